/*
 * Emits the first value read from the store, then forwards later values from the store's state
 * flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<Any?>.readDataStore(store: DataStoreHolder) {
    val prefs = withContext(
        store.contextHolder.context(),
        FetchWithRetryCoroutine(store, null)
    )
    // A value is emitted and a failure rethrows its error. An uninitialized result throws, and a
    // final result returns without emitting.
    when (prefs) {
        is ValueResult -> emit(prefs.value)
        is UninitializedResult -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is FailureResult -> throw prefs.error
        is FinalResult -> return
    }

    // Continue with the later state updates after the first read
    val upstream = FilteredFlow(2, store.stateHolder.stateFlow, SkipPredicate(2, null))
    val transform = ReadUpstream(prefs, null)
    // A collector that is already failed rethrows its error before subscribing.
    if (this is FailedCollector) {
        throw this.error
    }
    upstream.collect(
        FlowOperator(
            CollectState(),
            StatusFlowMapper(this, 0),
            transform,
        )
    )
}
