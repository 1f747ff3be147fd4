/*
 * Sets up a conflated signal channel and an observer over the keys, launches runCallableFetch on
 * the chosen dispatcher, and forwards each value it sends on a rendezvous channel to the collector
 * through emitAllFrom.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

public suspend fun <R> CoroutineScope.callableFetchCoroutine(repository: RoomDatabase, dispatcherContext: FlowCollector<R>, keys: Array<String>, fetchCallable: Callable<R>) {
    val invalidationChannel = Channel<Unit>(Channel.CONFLATED)
    val observer = ViewRef(keys, invalidationChannel)
    // One signal is queued before the fetch coroutine starts, and further signals collapse into a
    // single pending item.
    invalidationChannel.trySend(Unit)
    // an open transaction keeps its own dispatcher; otherwise the database's query dispatcher is used
    val transactionElement = coroutineContext[TransactionElement]
    val dispatcher = transactionElement?.transactionDispatcher ?: ComposeHelpers.queryDispatcher(repository)
    val fetchChannel = Channel<R>(Channel.RENDEZVOUS)
    launch(dispatcher) {
        runCallableFetch(repository, observer, invalidationChannel, fetchCallable, fetchChannel)
    }
    emitAllFrom(dispatcherContext, fetchChannel, true)
}
