package unnamed;

/**
 * Supplies a packed size and a shape, both read through the given composer.
 */
public interface SizeShapeProvider {
    long getSize(UiComposerImpl composer);

    Spacing getShape(UiComposerImpl composer);
}
