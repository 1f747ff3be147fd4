/*
 * Resumption frame for SuspendingProducer.produce: on resume it stores the result, sets the top
 * bit of label, and calls produce again with null arguments and itself as the continuation.
 */
package unnamed;

public final class FuSuspendContinuation extends BaseContinuation {

    public Object result;
    public int label;
    public final SuspendingProducer owner;

    public FuSuspendContinuation(SuspendingProducer owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.produce(null, null, null, false, null, this);
    }
}
