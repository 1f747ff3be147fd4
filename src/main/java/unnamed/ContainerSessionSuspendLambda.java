/*
 * Suspend lambda that combines an active container session, an item list and a row list into one
 * session data object. invoke creates a fresh instance bound to the caller's continuation, stores
 * the three arguments in its fields and runs it at once. invokeSuspend never suspends and returns
 * the combined data directly.
 */
package unnamed;

import com.zallenex.wms.features.container.data.local.ActiveContainerSession;

import java.util.List;

public final class ContainerSessionSuspendLambda extends SuspendBlock implements Lambda4 {
    public ActiveContainerSession session;
    public List items;
    public List rows;

    public ContainerSessionSuspendLambda(int arity, ResumeHandle continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ActiveContainerSession session = (ActiveContainerSession) obj;
        List items = (List) obj2;
        List rows = (List) obj3;
        ResumeHandle continuation = (ResumeHandle) obj4;
        // A new instance per call keeps the captured arguments of concurrent invocations apart.
        ContainerSessionSuspendLambda lambda = new ContainerSessionSuspendLambda(4, continuation);
        lambda.session = session;
        lambda.items = items;
        lambda.rows = rows;
        return lambda.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result passed in on resumption is rethrown here, before the fields are read.
        ResultChecks.throwOnFailure(obj);
        ActiveContainerSession session = this.session;
        List items = this.items;
        List rows = this.rows;
        return new ContainerSessionData(session, items, rows);
    }
}
