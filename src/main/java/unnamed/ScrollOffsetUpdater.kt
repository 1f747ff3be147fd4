/*
 * Shifts the animatable's value by delta at once, without animating.
 */
package unnamed

import androidx.compose.animation.core.Animatable

internal suspend fun scrollOffsetTo(animatable: Animatable<Float, *>, delta: Float, maxOffset: Float) {
    val current = animatable.value
    // Example: -10 plus delta -30 with maxOffset 20 clamps to -20.
    val target = (current + delta).coerceIn(-maxOffset, 0f)
    animatable.snapTo(target)
}
