/*
 * Supplies StorageLoader objects through the CachedLoader base: create builds a new one from the
 * parent handle and options, and getCached narrows the base's cached loader to StorageLoader.
 */
package unnamed;

public final class StorageLoaderProvider extends CachedLoader {
    public final StorageHandle parent;
    public final LoaderOptions options;

    public StorageLoaderProvider(final StorageHandle parent, final String actorName, final LoaderOptions options) {
        super(parent, actorName);
        this.parent = parent;
        this.options = options;
    }

    @Override
    public final Loader getCached() {
        return (StorageLoader) super.getCached();
    }

    @Override
    public final Loader create() {
        return new StorageLoader(parent, options);
    }
}
