/*
 * Holds the resume state for iq.b. invokeSuspend saves the result, sets the top bit of label to
 * mark a resumption, and calls iq.b again with this object as the continuation.
 */
package unnamed;

public final class SuspendRetryState extends tn {

    public Object result;

    public int label;

    public iq spilledOwner;

    public CodedBase isFlushing;

    public boolean isDelayed;

    public final iq this$0;

    public SuspendRetryState(iq owner, sn continuation) {
        this.this$0 = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return iq.b(this.this$0, false, this);
    }
}
