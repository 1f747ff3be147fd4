/*
 * Coroutine body that writes its timestamp into a property scope under
 * ModifierSupport.timestampKey. create makes a fresh copy bound to a receiver scope, and invoke
 * does that and runs it at once with the unit value. invokeSuspend first throws if given a failure
 * result, then completes without suspending.
 */
package unnamed;

public final class TimestampCoroutine extends CoroutineBody implements BinaryFunction {
    public Object receiver;
    public final long timestamp;

    public TimestampCoroutine(long timestamp, ContinuationRef completion) {
        super(2, completion);
        this.timestamp = timestamp;
    }

    @Override
    public final ContinuationRef create(Object receiver, ContinuationRef completion) {
        TimestampCoroutine coroutine = new TimestampCoroutine(timestamp, completion);
        coroutine.receiver = receiver;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a PropertyScope or this cast fails.
        TimestampCoroutine coroutine = (TimestampCoroutine) create((PropertyScope) o, (ContinuationRef) o1);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        PropertyScope scope = (PropertyScope) this.receiver;
        PropertyKey baseKey = ModifierSupport.baseKey;
        scope.put(ModifierSupport.timestampKey, new Long(timestamp));
        return UnitValue.INSTANCE;
    }
}
