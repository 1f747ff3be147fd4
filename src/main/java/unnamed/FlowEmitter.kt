package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class FlowEmitter(
    val upstream: Channel,
    val sequence: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.send(SequencedValue(sequence = sequence, value = value))
        // Yielding after each send lets other coroutines run between emissions.
        yield()
    }
}
