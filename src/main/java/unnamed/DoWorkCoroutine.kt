package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the block that completes [pending] with the worker's foreground info.
 */
internal fun CoroutineWorker.doTimeSensitiveWork(
    pending: PendingForegroundInfo,
): suspend CoroutineScope.() -> Unit = {
    pending.delegate.set(getForegroundInfo())
}
