/*
 * Continuation for owner.handle: resuming stores the result, sets the top bit of label, and
 * re-enters owner.handle with zero arguments and this continuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public long savedValue;
    public Object result;
    public int label;
    public final PairedValueHandler owner;

    public SuspendContinuation(PairedValueHandler owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.handle(0L, 0L, this);
    }
}
