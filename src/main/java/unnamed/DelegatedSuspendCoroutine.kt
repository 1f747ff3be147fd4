package unnamed

import kotlinx.coroutines.Deferred

/** Runs the suspending action of [source]. */
internal suspend fun delegatedSuspendCoroutine(source: Deferred<*>) {
    source.join()
}
