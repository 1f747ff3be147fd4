package unnamed

/**
 * Suspends until flowSource has finished delivering values to collector.
 */
suspend internal fun collectFlowSource(collector: ValueCollector, flowSource: FlowSource) { flowSource.collect(collector) }
