package unnamed

import androidx.compose.ui.Modifier.Element
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Parks callers one after another.
 *
 * [await] returns at once while [isOpen] is set. Otherwise the caller stores its continuation
 * in [waiter] and, once resumed, resumes the caller that was waiting before it.
 */
class SuspendGate : Element {
  var isOpen = false
  var waiter: Continuation<Unit>? = null

  /** Suspends until [waiter] is resumed, then resumes the previous waiter. Returns at once if [isOpen]. */
  suspend fun await() {
    if (isOpen) return
    val existing = waiter
    // Replaces any earlier waiter; this caller becomes the only stored continuation.
    suspendCoroutine<Unit> { waiter = it }
    // Once woken, wake the caller parked before, so all wake newest first.
    existing?.resume(Unit)
  }
}
