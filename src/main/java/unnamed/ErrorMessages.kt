package unnamed

/** The message a failed call shows. */
object ErrorMessages {
    /** The server's error text, or [fallback] when it sent none. */
    @JvmStatic
    fun fromBody(body: String?, fallback: String): String = if (body.isNullOrBlank()) fallback else body

    /** The exception's own message, or [fallback] when it has none. */
    @JvmStatic
    fun fromException(e: Throwable, fallback: String): String = e.message?.takeIf { it.isNotBlank() } ?: fallback
}
