/*
 * Continuation frame: invokeSuspend stores the resumed value in result, sets label's top bit, and
 * passes this frame to ie0.a.
 */
package unnamed;

public final class SuspendResultHolder extends BaseContinuation {
    public Object result;
    public dd0 flow;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return ie0.a(null, this);
    }

    public SuspendResultHolder(sn $completion) {
        super($completion);
    }
}
