/*
 * Waits for the previous job, if one is given, and then sets the blink alpha to 1 and 0 in turn
 * every 500 ms until the coroutine is cancelled. The finally block always leaves the alpha at 0.
 */
package unnamed

class ProgressBlinkJob(
    private val previousJob: PendingJob?,
    private val state: BlinkState
) : suspend (TaskScope) -> Nothing {
    override suspend fun invoke(scope: TaskScope): Nothing {
        if (previousJob != null) {
            JobUtils.awaitCompletion(previousJob)
        }
        try {
            while (true) {
                state.alpha.set(1.0f)
                Timing.delay(500L)
                state.alpha.set(0.0f)
                Timing.delay(500L)
            }
        } finally {
            state.alpha.set(0.0f)
        }
    }
}
