/*
 * Suspend block that asks the controller how far away the target offset is. It then animates a
 * float from 0 to that distance, handing each step to AnimationCallbacks built with the tracker
 * and the session.
 */
package unnamed

class AnimateScrollJob(
    private val controller: ScrollController,
    private val targetOffset: Long,
    private val tracker: OffsetTracker
) : suspend (ScrollSession) -> Unit {
    override suspend fun invoke(scope: ScrollSession) {
        val distance = controller.distanceTo(targetOffset)
        val callbacks = AnimationCallbacks(tracker, controller, scope, 6)
        CoreFunctions.animate(0.0f, distance, block = callbacks)
    }
}
