/*
 * Runs as a one-shot coroutine body that sets flag to true when the ItemState in source has a null
 * selection. It never suspends, and it leaves flag untouched when a selection exists.
 */
package unnamed;

public final class MissingSelectionFlagTask extends SuspendLambda implements SuspendFunction2 {
    public final MutableState source;
    public final MutableState flag;

    public MissingSelectionFlagTask(MutableState source, MutableState flag, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MissingSelectionFlagTask(this.source, this.flag, continuation);
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh task through create and runs invokeSuspend directly. It returns Unit, not
        // a suspension marker, because the body never suspends.
        MissingSelectionFlagTask task = (MissingSelectionFlagTask) create((CoroutineScope2) scope, (Continuation) continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        task.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure, before source is read.
        QueuedIconCache.throwOnFailure(result);
        if (((ItemState) this.source.getValue()).selection == null) {
            this.flag.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
