/*
 * Animates the value to zero using the default spec, suspending until it finishes.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun clearFloatCoroutine(controller: Animatable<Float, AnimationVector1D>) {

  controller.animateTo(0f)
}
