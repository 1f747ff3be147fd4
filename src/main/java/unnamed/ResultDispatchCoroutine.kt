/*
 * Handles one press gesture. It launches an await coroutine, waits for and consumes the press, and
 * launches the press handler with it when one was supplied. A missing release launches the
 * null-result coroutine. A release is consumed instead, a result coroutine is launched, and
 * favorClosure receives the release position.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun PointerEventReader.dispatchTimestamp(
    scope: CoroutineScope,
    outcomeEmitter: RenderState,
    buildResult: suspend RenderState.(TimestampValue) -> Unit,
    favorClosure: OneArgFunction,
) {
    LaunchHelper.launch(scope, null, 0, AwaitCoroutine(outcomeEmitter, null), 3)
    val runningInstant = awaitPress()
    runningInstant.consume()

    // The press handler only runs when one was supplied.
    if (buildResult !== NoPressHandler)
        LaunchHelper.launch(scope, null, 0, TimestampEmitter(buildResult, outcomeEmitter, runningInstant, null), 3)

    val completedInstant = awaitRelease(EventPass.Main)
    // A null release leaves favorClosure uninvoked.
    if (completedInstant == null) {
        LaunchHelper.launch(scope, null, 0, ResultNullCoroutine(outcomeEmitter, null), 3)
    } else {
        completedInstant.consume()
        LaunchHelper.launch(scope, null, 0, ResultCoroutine(outcomeEmitter, null), 3)
        favorClosure.invoke(TimestampValue(completedInstant.position))
    }
}
