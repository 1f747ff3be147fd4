/*
 * Resumes a continuation with the outcome of one dispatched task. run() casts c() to
 * DispatchedContinuation, takes the state from g(), maps it to an exception through d() or to a
 * value through e(), and passes that to the continuation's resumeWith. Around the resume it sets a
 * context value with qq.S and restores it with qq.K. A Throwable from this path, together with any
 * after-task failure, goes to handleFatalException, which reports it through yn0.F.
 */
package unnamed

import java.util.concurrent.CancellationException

internal abstract class DispatchedTask(@JvmField var f: Int) : le0(0L, qe0.g) {

    abstract fun g(): Any?

    open fun d(state: Any?): Throwable? {
        // Any state that is not a ki, null included, yields null, which run() takes to mean the
        // task has no exception.
        val ex = state as? ki
        return ex?.a
    }

    open fun e(state: Any?): Any? {
        return state
    }

    abstract fun c(): sn

    abstract fun b(state: Any?, cause: CancellationException)

    final override fun run() {
        var afterTaskResult: Any? = zi0.a
        val taskContext = e
        try {
            // c() must return a DispatchedContinuation; any other result throws
            // ClassCastException, which the outer catch reports as fatal.
            val dispatched = c() as DispatchedContinuation
            val cont = dispatched.h
            val countOrElement = dispatched.j
            val originalContext = cont.context
            val oldValue = qq.S(originalContext, countOrElement)
            // No si0 is made when qq.S returns the same object as qq.x.
            val contextInstance: si0? = if (oldValue !== qq.x) {
                K00.J(cont, originalContext, oldValue)
            } else {
                null
            }
            try {
                val currentThreadContext = cont.context
                val takenState = g()
                val exception = d(takenState)
                // The job is looked up only when the state carries no exception and qq.D(f) holds;
                // an exceptional state therefore resumes with its own exception.
                val job: MF? = if (exception == null && qq.D(f)) {
                    currentThreadContext.e(Jd.D) as MF?
                } else {
                    null
                }
                if (job != null && !job.b()) {
                    val cause: CancellationException = job.i()
                    // b() receives the taken state before the continuation resumes with the
                    // cancellation cause.
                    b(takenState, cause)
                    cont.resumeWith(X2.c(cause))
                } else if (exception != null) {
                    cont.resumeWith(X2.c(exception))
                } else {
                    cont.resumeWith(e(takenState))
                }
            } finally {
                if (contextInstance == null || contextInstance.h0()) {
                    qq.K(originalContext, oldValue)
                }
            }
        } catch (exception: Throwable) {
            // Only a null check of the task context is left of the after-task step.
            try {
                taskContext.javaClass
            } catch (failure: Throwable) {
                afterTaskResult = X2.c(failure)
            }
            handleFatalException(exception, r30.a(afterTaskResult))
            return
        }
        try {
            taskContext.javaClass
        } catch (failure: Throwable) {
            afterTaskResult = X2.c(failure)
        }
        handleFatalException(null, r30.a(afterTaskResult))
    }

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // Both null means the task finished normally, so nothing is reported.
        if (exception == null && finallyException == null) {
            return
        }
        if (exception != null && finallyException != null) {
            // When both exist, both go to Cn0.r and the task's own exception stays the reported
            // cause.
            Cn0.r(exception, finallyException)
        }
        val cause = exception ?: finallyException

        val message = "Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"

        // The early return guarantees at least one is non-null, so the !! cannot fail.
        val finalException = vo(message, cause!!)

        yn0.F(c().context, finalException)
    }
}
