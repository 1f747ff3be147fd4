/*
 * Wraps the action in a CollectBlock. It then runs a FlowCollectTask that joins the source with
 * the holder's channel and dispatcher, ignoring the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(
    val holder: FlowHolder,
    val source: FlowSource,
    val action: (Any?, Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val channel = holder.channel
        val dispatcher = holder.dispatcher
        val collector = CollectBlock(holder, action, null)
        runInScope(FlowCollectTask(source, channel, collector, dispatcher, null))
    }
}
