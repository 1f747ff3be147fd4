/*
 * Builds a receiver from source and the scope's context, then runs block with it.
 */
package unnamed

suspend fun scopedActionCoroutine(
    scope: LaunchScope,
    source: ObservableValue,
    block: suspend (ScopedActionReceiver) -> Unit
) {
    val receiver = ScopedActionReceiver(source, scope.context())
    block(receiver)
}
