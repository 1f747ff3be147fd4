/*
 * Scrolls the list to index 0 through scrollListTo when the list held in pending has any items,
 * and does nothing otherwise.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// 대기 중인 항목이 있으면 목록을 처음으로 옮깁니다.
class PendingItemsContinuation(
    val collector: ListScrollState,
    val source: ScrollAnimation,
    val pending: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!(pending.value as PendingList).items.isEmpty()) {
            scrollListTo(0, 6, source, collector)
        }
    }
}
