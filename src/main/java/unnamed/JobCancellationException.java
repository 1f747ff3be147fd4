/*
 * Cancellation exception that records the job it belongs to and compares by message, job and
 * cause. Stack capture is turned off, so creating and throwing it does not record frames. Its
 * toString output has the job appended.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient Job job;

    public JobCancellationException(String str, Throwable th, Job cancellable) {
        super(str);
        this.job = cancellable;
        // A null cause is left unset rather than passed to initCause.
        if (th != null) {
            initCause(th);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                JobCancellationException jobCancellationException = (JobCancellationException) obj;
                if (Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage()) && Intrinsics.areEqual(jobCancellationException.job, this.job) && Intrinsics.areEqual(jobCancellationException.getCause(), getCause())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Setting an empty trace instead of capturing one keeps every instance free of stack
        // frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String message = getMessage();
        // hashCode needs a non-null message, and checkNotNull throws when it is missing. The job
        // is dereferenced here as well.
        Intrinsics.checkNotNull(message);
        int hashCode = (message.hashCode() * 31) + this.job.hashCode();
        Throwable cause = getCause();
        // The result is cause + (message * 31 + job) * 31, where a null cause contributes 0.
        return (cause != null ? cause.hashCode() : 0) + (hashCode * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
