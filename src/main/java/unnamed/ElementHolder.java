package unnamed;

/**
 * Holds a mutable Element reference that may be reassigned after construction.
 */
public final class ElementHolder extends LayoutModifierNodeBase {
    public Element element;
}
