/*
 * Acts like a supervisor job: childCancelled returns false, so a failing child does not cancel
 * this job.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class NonPropagatingHandler extends JobImpl {
    @Override
    public final boolean childCancelled(Throwable throwable) {
        return false;
    }

    public NonPropagatingHandler(Job coroutineContextKey) {
        super(coroutineContextKey);
    }
}
