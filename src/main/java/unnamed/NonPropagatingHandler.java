package unnamed;

/**
 * Reports every throwable as unhandled, whatever its type.
 */
public final class NonPropagatingHandler extends CoroutineHandlerBase {
    @Override
    public final boolean isHandled(Throwable throwable) {
        return false;
    }

    public NonPropagatingHandler(CoroutineContextKey coroutineContextKey) {
        super(coroutineContextKey);
    }
}
