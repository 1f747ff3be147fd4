/*
 * Does nothing without a selection. Otherwise it clears the message, scrolls to index 0 and then
 * clears the selection.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// 선택된 항목이 있으면 메시지를 비우고 목록을 처음으로 옮긴 뒤 선택을 해제합니다.
class ResetStateContinuation(
    val collector: ListScrollState,
    val source: ScrollAnimation,
    val owner: ViewModelHolder,
    val stateFlow: MutableState<*>,
    val messageFlow: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((stateFlow.value as UiState).selection == null) return

        messageFlow.value = ""
        scrollListTo(0, 6, source, collector)

        // update retries the copy until its compare-and-set succeeds, so concurrent changes to
        // other fields are kept.
        owner.uiState.update {
            it.copy(selection = null)
        }
    }
}
