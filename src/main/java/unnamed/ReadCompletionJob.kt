/*
 * Scrolls the list state held by the model so that the item at the given index is shown.
 */
package unnamed

class ReadCompletionJob(
    private val model: ListScreenModel,
    private val index: Int
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        ScrollableListState.scrollToItem(model.listHolder.state, index)
    }
}
