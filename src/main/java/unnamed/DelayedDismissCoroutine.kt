/*
 * Clears the text value, then only if the visible InventoryState has a selection waits via
 * TextSource.delay, calls KtHelpers.dismiss for the request and completes onDone when given.
 */
package unnamed

suspend fun delayedDismissCoroutine(
    request: DismissTarget,
    controller: DismissController,
    onDone: DoneCallback?,
    text: ObservableValue,
    visible: ObservableValue
) {
    text.value = ""
    val current = visible.value as InventoryState
    if (current.selected == null) return
    TextSource.delay(100L)
    KtHelpers.dismiss(0, 6, controller, request)
    if (onDone != null) (onDone as DoneCallbackImpl).complete()
}
