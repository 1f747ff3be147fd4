package unnamed;

/**
 * Subclasses decide how the CursorRect they return is obtained.
 */
public abstract class Provider {
    public abstract CursorRect provide();
}
