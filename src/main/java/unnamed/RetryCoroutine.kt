package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

// Runs the block again and again while the context is active; after each round,
// finished or cancelled, it waits on the scope before the next one.
suspend fun retryCoroutine(ctx: CoroutineContext, block: suspend (EventScope) -> Unit, scope: EventScope) {
  while (ctx.isActive) {
    try {
      block(scope)
      scope.awaitIdle()
    } catch (e: CancellationException) {
      // Only cancellation of the outer context ends the loop; any other cancellation starts the
      // next round.
      if (!ctx.isActive) {
        throw e
      }
      scope.awaitIdle()
    }
  }
}
