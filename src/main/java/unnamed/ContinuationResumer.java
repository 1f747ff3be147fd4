/*
 * Completion node that links a job to its owner. Invoking it with a cause hands its job to the
 * owner's parent-cancelled handler, and a cancel request forwards the cause to the job's
 * child-cancelled handler and returns that handler's answer.
 */
package unnamed;

public final class ContinuationResumer extends CompletionNode implements ChildLink {
    public final JobCore owner;

    public ContinuationResumer(JobCore owner) {
        this.owner = owner;
    }

    @Override
    public final boolean cancelWith(Throwable cause) {
        return getJob().onChildCancelled(cause);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so a null cause passes on as null.
        resumeWith((Throwable) obj);
        return UnitResult.INSTANCE;
    }

    @Override
    public final void resumeWith(Throwable cause) {
        JobCore job = getJob();
        this.owner.onParentCancelled(job);
    }
}
