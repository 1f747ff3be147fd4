/*
 * Fetches an item's details by id and barcode and merges them into the repository's state flow, so
 * a repeated scan adds to a quantity. Found details either bump a matching entry or append a new
 * one built from the details. Not-found and error outcomes only set a message, and every outcome
 * clears the busy flag.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun loadItemDetails(repository: BoxPlacementSync, itemId: String, barcode: String) {
    val flow = repository.stateFlow
    when (val result = repository.api.fetchItemDetails(itemId, barcode)) {
        is ItemDetailsFound -> {
            val details = result.details
            // firstOrNull() gives null if configs is empty, and the new entry then has a null id.
            val firstConfig = details.configs.firstOrNull()
            flow.update { current ->
                val items = current.items.toMutableList()
                // Only entries with a non-null id can match, so an entry appended with a null id
                // is never incremented, and a repeat scan of that item appends another entry.
                val existingIdx = items.indexOfFirst {
                    it.key == itemId && it.id != null
                }

                if (existingIdx >= 0) {
                    // For example, a matching entry at quantity 2 becomes 3, and its other fields,
                    // including the stored configurations, are kept.
                    items[existingIdx] = items[existingIdx].let {
                        it.copy(quantity = it.quantity + 1f)
                    }
                } else {
                    items.add(
                        ItemEntry(
                            key = itemId,
                            name = itemId,
                            barcode = barcode,
                            quantity = 1f,
                            id = firstConfig?.id,
                            marketplace = details.marketplace,
                            itemId = details.itemId,
                            sku = details.sku,
                            configurations = details.configs.toList(),
                        ),
                    )
                }

                // The edited buffer is copied into a read-only list, so the state does not keep a
                // reference to the mutable list.
                current.copy(
                    items = items.toList(),
                    isBusy = false,
                )
            }
        }

        is ItemDetailsNotFound -> {
            // The not-found message names the requested item id, not the barcode.
            flow.update { current ->
                current.copy(
                    message = "No items found for ${itemId}.",
                    isBusy = false,
                )
            }
        }

        is ItemDetailsError -> {
            flow.update { current ->
                current.copy(
                    message = result.message,
                    isBusy = false,
                )
            }
        }
    }
}
