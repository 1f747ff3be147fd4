package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a suspend lambda that takes a [CoroutineScope].
 */
class CollectSuspendLambda(private val block: suspend (CoroutineScope) -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the scope through unchanged and adds no behaviour of its own.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        block(scope)
    }
}
