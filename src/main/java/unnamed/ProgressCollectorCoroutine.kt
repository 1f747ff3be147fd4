package unnamed

internal suspend fun ProgressCollectorCoroutine(
    handlerState: HandlerState,
    onProgress: suspend (CompletionNotifyingFlow) -> Unit,
    channelHolder: ChannelHolder
) {
    // A disabled handler never receives a flow.
    if (!handlerState.enabled) {
        return
    }
    val tracker = CollectionTracker()
    val source = ChannelBackedFlow(channelHolder.channel, true)
    val progressFlow = CompletionNotifyingFlow(source, MarkCollectedLambda(tracker, null, 1))
    onProgress(progressFlow)
    // The handler must have collected the flow before it returns.
    if (!tracker.collected) {
        throw IllegalStateException("You must collect the progress flow")
    }
}
