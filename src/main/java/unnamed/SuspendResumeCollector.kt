/*
 * Feeds every value of the flow to the collector, suspending until the flow completes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend internal fun collectFlowSource(collector: FlowCollector<Any?>, flowSource: Flow<*>) { flowSource.collect(collector) }
