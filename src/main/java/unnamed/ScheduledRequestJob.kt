/*
 * Submits one task for the given transition state to the holder's scheduler.
 */
package unnamed

suspend fun scheduleRequest(holder: RequestHolder, state: TransitionState) {
    val scheduler = holder.scheduler
    scheduler.submit(RequestTask(state, 1))
}
