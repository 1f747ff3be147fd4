/*
 * Looks up an item by sku and reference through the view model's repository and folds the outcome
 * into its UI state. A found item adds or increments a line in the item list, while a missing item
 * or a lookup error sets an error message. Every branch clears the loading flag.
 */
package unnamed

import com.zallenex.wms.features.pallet.data.dto.ItemConfigDto
import com.zallenex.wms.features.pallet.data.dto.ItemDetailsWrapper

internal suspend fun ItemConfigLoadCoroutine(
    viewModel: PalletCreateViewModel,
    sku: String,
    reference: String
) {
    val result = viewModel.repository.lookupItem(sku, reference)
    val state = viewModel.uiState
    if (result is ItemFound) {
        val details: ItemDetailsWrapper = result.details
        // The first config becomes the new line's default; with none, the line has no config id.
        val config: ItemConfigDto? = details.configs.firstOrNull()
        // Retry loop: if another writer changes the state between the read and compareAndSet, the
        // new list is rebuilt from the fresh value.
        while (true) {
            val current = state.value
            val items = current.items
            val index = items.indexOfFirst { it.code == sku }
            // A new code adds a line with quantity 1; a known code raises its quantity by one.
            val newItems = if (index < 0) {
                (items + PalletItemDto2(
                    sku,
                    sku,
                    1.0f,
                    reference,
                    config?.id,
                    details.configs,
                    details.marketplace,
                    details.itemId,
                    details.productionFloor,
                    details.sku
                )).toList()
            } else {
                val updated = items.toMutableList()
                // Example: an existing line for this code at quantity 2.0 becomes 3.0, and the
                // other lines stay as they are.
                updated[index] = updated[index].copy(quantity = 1 + updated[index].quantity)
                updated.toList()
            }
            if (state.compareAndSet(current, current.copy(items = newItems, isLoading = false))) {
                break
            }
        }
    } else if (result is ItemNotFound) {
        // Only the loading flag and the message change here; the item list is kept.
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(isLoading = false, errorMessage = "No items found."))) {
                break
            }
        }
    } else if (result is ItemLookupError) {
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(isLoading = false, errorMessage = result.message))) {
                break
            }
        }
    } else {
        throw NoWhenBranchMatchedException()
    }
}
