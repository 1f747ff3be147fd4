/*
 * Looks up a box's inventory, using the session's user value as the token, and folds the outcome
 * into the store's state flow. Each outcome clears the loading flag.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun loadBoxInventory(store: InventoryStore, boxCode: String) {
    val token = store.session.fetchUserValue() as String?
    when (val result = store.api.lookupBoxInventory(boxCode, token)) {
        is BoxInventoryFound -> {
            // An empty success is reported as NOT_FOUND and also clears any boxes left from an
            // earlier lookup.
            if (result.boxes.isEmpty()) {
                store.stateFlow.update {
                    it.copy(
                        isLoading = false,
                        boxes = emptyList(),
                        message = "No Box inventory found at $boxCode",
                        messageType = MessageType.NOT_FOUND,
                    )
                }
            } else {
                // Each found box starts with a zero quantity, and any existing message is left as
                // it was.
                store.stateFlow.update {
                    it.copy(
                        boxes = result.boxes.map { BoxLine(it, 0f) },
                        isLoading = false,
                    )
                }
            }
        }
        is BoxInventoryFailed -> {
            // A failure keeps the current boxes and only sets the error message and type.
            store.stateFlow.update {
                it.copy(
                    isLoading = false,
                    message = result.message,
                    messageType = MessageType.ERROR,
                )
            }
        }
    }
}
