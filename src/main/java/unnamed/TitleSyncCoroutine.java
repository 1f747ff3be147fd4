/*
 * Coroutine body that copies the text of a UiState held in one state into another. It never
 * suspends: invoke creates a fresh copy bound to the given continuation, runs its body directly
 * with Unit and returns Unit.
 */
package unnamed;

public final class TitleSyncCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final MutableState source;
    public final MutableState target;

    public TitleSyncCoroutine(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.source = mutableState;
        this.target = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TitleSyncCoroutine(this.source, this.target, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TitleSyncCoroutine coroutine = (TitleSyncCoroutine) create((CoroutineScope2) p1, (Continuation) p2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before any state is touched.
        QueuedIconCache.throwOnFailure(p);
        // Copy a present text from the source state into the target state.
        String str = ((UiState) this.source.getValue()).text;
        // A null text leaves the target unchanged rather than clearing it.
        if (str != null) {
            this.target.setValue(str);
        }
        return UnitValue.INSTANCE;
    }
}
