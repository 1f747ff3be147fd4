package unnamed

import kotlinx.coroutines.CancellationException

/** The message a failed call shows. */
object ErrorMessages {
    /** The server's error text, or [fallback] when it sent none. */
    @JvmStatic
    fun fromBody(body: String?, fallback: String): String = if (body.isNullOrBlank()) fallback else body

    /** The exception's own message, or [fallback] when it has none. A cancellation is thrown on, so it still ends the coroutine. */
    @JvmStatic
    fun fromException(e: Throwable, fallback: String): String {
        if (e is CancellationException) throw e
        return e.message?.takeIf { it.isNotBlank() } ?: fallback
    }
}
