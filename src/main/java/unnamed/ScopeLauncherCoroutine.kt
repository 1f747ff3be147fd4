/*
 * Waits for a pointer release in the Main pass. A release is consumed and launches
 * ReleasedCoroutine. Otherwise it launches CancelledCoroutine and updates the repository's
 * listener.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLauncherCoroutine(
    val scope: CoroutineScope,
    val repository: GestureHandler,
    val preferences: SerializableValueHolder,
    val dispatcher: RenderState
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(input: PointerScope) {
        val released = input.awaitRelease(EventPass.Main)
        // Only a null release result takes the cancel path below.
        if (released != null) {
            released.consume()
            scope.launch(block = ReleasedCoroutine(dispatcher, null))
            // this path ends after launching release handling
            return
        }
        scope.launch(block = CancelledCoroutine(dispatcher, null))
        val c = (preferences.value as TimeSource).mark
        repository.listener.update()
    }
}
