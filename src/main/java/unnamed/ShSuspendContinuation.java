/*
 * Resumption frame for FlowEmitter.emit: on resume it saves the result, sets label's top bit and
 * calls emit again with a null value and itself as the continuation.
 */
package unnamed;

public final class ShSuspendContinuation extends BaseContinuation {

    public Object result;
    public int label;
    public final FlowEmitter owner;

    public ShSuspendContinuation(FlowEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
