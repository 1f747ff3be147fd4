/*
 * Tags each emitted value with this collector's sequence number, sends it to the channel, then
 * yields.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class FlowEmitter(
    val upstream: Channel<Any?>,
    val sequence: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.send(IndexedValue(index = sequence, value = value))
        yield()
    }
}
