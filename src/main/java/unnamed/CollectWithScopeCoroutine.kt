/*
 * Runs the collector once with a ScopedCollector over upstream and this context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.collectWithScope(upstream: MutableState<*>, collector: suspend (ScopedCollector) -> Unit) {
    collector(ScopedCollector(upstream, coroutineContext))
}
