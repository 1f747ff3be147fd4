/*
 * Animates the controller's offset back to zero over 150 ms with the standard easing.
 */
package unnamed

import androidx.compose.animation.core.tween

suspend fun floatAnimationCoroutine(controller: PanelAnimator) {
  val offset = controller.offset
  offset.animateTo(
    targetValue = 0f,
    animationSpec = tween(
      durationMillis = 150,
      easing = AppEasing.standard,
    ),
  )
}
