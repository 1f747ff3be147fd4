/*
 * Invokes the block once and returns its result unchanged.
 */
package unnamed

suspend fun runSuspendCoroutine(block: suspend () -> Any?): Any? = block()
