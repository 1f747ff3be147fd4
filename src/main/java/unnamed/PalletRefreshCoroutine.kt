/*
 * Waits one frame, then refreshes the view on each emission; a null observable means no refresh.
 */
package unnamed

import androidx.compose.runtime.withFrameMillis

suspend fun palletRefreshCoroutine(updater: ViewScope, deferredResult: ViewRef) {
  withFrameMillis { }
  val observable = updater.observedState()
  observable?.collect { deferredResult.refresh() }
}
