/*
 * Wraps the transform in a ConsumerReceiver message and sends it to the buffer's actor queue. The
 * first pending message launches the actor loop. The caller then suspends until that message's
 * Signal yields the result.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChannelConsumerCoroutine(
    val buffer: ChannelBuffer,
    val transform: suspend (Any?) -> Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val signal = Signal(true)
        signal.reset(null)
        val message = ConsumerReceiver(transform, signal, buffer.state.current(), scope.coroutineContext)
        val actor = buffer.actor
        val result = (actor.queue as MessageQueue).trySend(message)
        // If the channel is closed, its cause is rethrown, or a ClosedSendException when it has no
        // cause.
        if (result is ChannelClosed) {
            throw result.cause ?: ClosedSendException("Channel was closed normally")
        }
        check(result !is ChannelFailed)
        // only the first pending message starts the consumer loop
        if (((actor.pending as PendingCounter).count as AtomicInteger).getAndIncrement() == 0) {
            (actor.scope as CoroutineScope).launch(block = ActorLoopCoroutine(actor, null))
        }
        // The returned value comes from the signal handed to the message, not from trySend.
        return signal.await()
    }
}
