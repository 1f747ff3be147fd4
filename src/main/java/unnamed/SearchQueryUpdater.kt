/*
 * Loads a pair from the query store and, unless it is null, writes both strings into the filter
 * state, with the third copy argument set to true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * [FilterHolder]에서 검색 쿼리를 읽어 와, 있으면 [FilterState]를 갱신합니다.
 */
class SearchQueryUpdater(
    val holder: FilterHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val queryToApply = holder.queryStore.load() ?: return

        val searchQuery = queryToApply.first as String
        val currentQuery = queryToApply.second as String

        holder.state.update {
            it.copy(searchQuery, currentQuery, true)
        }
    }
}
