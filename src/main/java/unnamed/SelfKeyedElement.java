package unnamed;

/**
 * Context element that is its own key, so the single INSTANCE serves as both key and element.
 */
public final class SelfKeyedElement implements CoroutineContextElement, CoroutineContextKey2 {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public final CoroutineContextElement get(CoroutineContextKey2 key) {
        return ContextOps.findElement(this, key);
    }

    @Override
    public final CoroutineContextKey2 getKey() {
        return this;
    }

    @Override
    public final ContextSet minusKey(CoroutineContextKey2 key) {
        return ContextOps.removeKey(this, key);
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation) {
        // Folding visits exactly one element, this one.
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextSet plus(ContextSet context) {
        return ContextOps.combine(this, context);
    }
}
