/*
 * Moves a seekable transition toward nextEffects. When the target differs, it animates to it under
 * the state's mutex; otherwise it winds the progress back down to zero.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun StateSyncCoroutine(
    coroutineScope: CoroutineScope,
    currentEffects: TransitionSeekState,
    nextEffects: TransitionTarget,
    currentClock: TimedTransition
) {
    if (currentEffects.targetState.value != nextEffects) {
        val transition = currentEffects.transition
        if (transition != null) {
            // With no transition attached, a changed target starts no animation at all.
            runExclusive(currentEffects.mutex, AnimateToTargetBlock(null, currentEffects, transition, nextEffects))
        }
    } else {
        // Animate the remaining progress back to zero over the matching share of the total duration.
        val clockMilliseconds = currentClock.totalDurationNanos.value / 1000000
        val progress = currentEffects.progress
        val startValue = progress.floatValue()
        val spec = tweenSpec((progress.floatValue() * clockMilliseconds).toInt())
        animateFloat(
            startValue,
            0.0f,
            animationSpec = spec,
            block = CapturedLambda(coroutineScope, currentEffects, nextEffects, 5)
        )
    }
}
