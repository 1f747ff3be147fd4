/*
 * Animates the controller's vertical offset to zero with the given tween; the cast throws if it is
 * not a float Animatable.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

suspend fun resetFloatCoroutine(controller: OffsetController, spec: TweenSpec<Float>) {
  val offsetY = controller.animatedOffsetY as Animatable<Float, AnimationVector1D>
  offsetY.animateTo(0f, spec)
}
