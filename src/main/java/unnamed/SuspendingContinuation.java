/*
 * Resumption state for SuspendOperation.run. invokeSuspend records the value it is resumed with,
 * sets the sign bit of label, and calls run again with this object as its continuation.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public final SuspendOperation owner;
    public SuspendOperation receiver;
    public OperationState next;
    public int label;
    public Object result;
    public Object value;

    public SuspendingContinuation(SuspendOperation owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // owner, set once in the constructor, goes first, and the second argument is null on every
        // resume.
        return SuspendOperation.run(this.owner, null, this);
    }
}
