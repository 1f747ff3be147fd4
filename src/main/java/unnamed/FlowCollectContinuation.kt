package unnamed

// 받은 [EventScope]에서 [action]을 감싼 [EventHandler]로 이벤트를 기다립니다.
class FlowCollectContinuation(
    val action: (Any?) -> Any?
) : suspend (EventScope) -> Unit {
    override suspend fun invoke(scope: EventScope) {
        // A new EventHandler wraps action on each call, and this call suspends until awaitEvents
        // returns.
        scope.awaitEvents(EventHandler(action, null))
    }
}
