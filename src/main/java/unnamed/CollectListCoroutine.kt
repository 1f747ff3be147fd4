/*
 * Collects the flow into a growing list and publishes an immutable copy to the state after each
 * item.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.ArrayList

suspend fun collectListCoroutine(
  flowsHolder: FlowsHolder,
  deferredResult: MutableState<List<Any?>>,
) {
  val list = ArrayList<Any?>()
  flowsHolder.flow.collect { item ->
    list.add(item)
    deferredResult.value = list.toList()
  }
}
