/*
 * Forwards tracker listener callbacks into the producer scope, keeping the listener registered
 * until the channel closes, then removing it.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun observeStateCoroutine(holder: StateController, deferredResult: ProducerScope<Any?>) {
  val adapter = TrackerListener(holder, deferredResult)
  holder.tracker.addListener(adapter)
  deferredResult.awaitClose { holder.tracker.removeListener(adapter) }
}
