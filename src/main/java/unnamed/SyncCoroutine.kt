package unnamed

/**
 * Suspends for as long as the source keeps emitting into the collector.
 */
suspend fun syncCoroutine(collector: DispatcherRef, source: FlowSource) {
    source.collect(collector)
}
