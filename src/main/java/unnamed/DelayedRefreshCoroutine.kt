/*
 * Always clears the success message. Only when partial errors exist does it wait 100 ms, collect
 * the source into the collector and then release the settle handle.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedRefreshCoroutine(
  collector: DispatcherRef,
  source: FlowSource,
  settleJob: SettleHandle?,
  successMessageHatch: MutableState<String>,
  lastPartialErrorsHatch: MutableState<BulkMoveOutState>,
) {
  successMessageHatch.value = ""
  val errors = lastPartialErrorsHatch.value
  if (errors.partialErrors == null) return
  delay(100)

  source.collect(collector)

  settleJob?.release()
}
