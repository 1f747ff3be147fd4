/*
 * Fetches the pallets for a storage code through the view model's state holder and turns the
 * result into one uiState update. An empty list marks NOT_FOUND, a non-empty list becomes pallet
 * rows, and an ErrorResult marks ERROR with its message.
 */
package unnamed

import kotlinx.coroutines.flow.update

/** Loads the pallets stored at [storageCode] and publishes the outcome through [PalletMoveViewModel.uiState]. */
internal suspend fun loadPalletDetailsCoroutine(
    viewModel: PalletMoveViewModel,
    storageCode: String,
) {
    when (val result = viewModel.stateHolder.fetchPalletDetails(storageCode)) {
        is PalletsLoadedResult -> {
            if (result.pallets.isEmpty()) {
                viewModel.uiState.update { current ->
                    current.copy(
                        status = LoadStatus.NOT_FOUND,
                        pallets = emptyList(),
                        isLoading = false,
                        errorMessage = "No pallets found at $storageCode"
                    )
                }
            } else {
                viewModel.uiState.update { current ->
                    val loadedPallets = result.pallets.map { dto ->
                        val items = dto.items ?: emptyList()
                        // Items with zero quantity are not shown
                        val filteredItems = items
                            .filter { item -> item.quantity != 0.0f }
                            .map { item ->
                                PalletItemRow(item, 0f)
                            }

                        // Each DTO is kept next to its filtered rows, so a null items list gives a
                        // pallet with no rows rather than being dropped.
                        PalletRow(dto, filteredItems)
                    }

                    // Status and errorMessage are copied unchanged from current, so a NOT_FOUND or
                    // ERROR left by an earlier load stays in place here.
                    current.copy(
                        pallets = loadedPallets,
                        isLoading = false
                    )
                }
            }
        }

        is ErrorResult -> {
            viewModel.uiState.update { current ->
                current.copy(status = LoadStatus.ERROR, errorMessage = result.message, isLoading = false)
            }
        }
    }
}
