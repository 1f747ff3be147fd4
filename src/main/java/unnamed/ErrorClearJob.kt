/*
 * Suspend block that checks the lookup screen state once. If it holds an error, the block empties
 * the query text and scrolls the list back to its start with the focus requester.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.zallenex.wms.features.lookup.model.scrollToStart
import kotlinx.coroutines.CoroutineScope

class ErrorClearJob(
    private val listState: LazyListState,
    private val scroller: FocusRequester,
    private val screenState: State<LookupState>,
    private val queryText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no error nothing changes: the query text and the scroll position stay as they are.
        if ((screenState.value as LookupState).error != null) {
            queryText.value = ""
            scrollToStart(listState, scroller)
        }
    }
}
