/*
 * Suspends until the deferred completes, discarding its result; a failure is rethrown by await.
 */
package unnamed

import kotlinx.coroutines.Deferred

suspend fun awaitCoroutine(resource: Deferred<*>) {
  resource.await()
}
