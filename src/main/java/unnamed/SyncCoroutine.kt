package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends for as long as the source keeps emitting into the collector.
 */
suspend fun syncCoroutine(collector: FlowCollector<Any?>, source: Flow<*>) {
    source.collect(collector)
}
