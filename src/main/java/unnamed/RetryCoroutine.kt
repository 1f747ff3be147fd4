@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

// Runs the block again and again while the context is active; after each round,
// finished or cancelled, it waits on the scope before the next one.
suspend fun retryCoroutine(ctx: CoroutineContext, block: suspend (PointerInputScope) -> Unit, scope: PointerInputScope) {
  while (ctx.isActive) {
    try {
      block(scope)
      scope.awaitAllPointersUp()
    } catch (e: CancellationException) {
      // Only cancellation of the outer context ends the loop; any other cancellation starts the
      // next round.
      if (!ctx.isActive) {
        throw e
      }
      scope.awaitAllPointersUp()
    }
  }
}
