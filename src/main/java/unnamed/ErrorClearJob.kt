package unnamed

class ErrorClearJob(
    private val listState: ScrollableListState,
    private val scroller: ListScroller,
    private val screenState: ObservableState,
    private val queryText: ObservableState
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        if ((screenState.value as ScreenState).error != null) {
            queryText.value = ""
            CoreIntrinsics.scrollTo(0, scroller, listState)
        }
    }
}
