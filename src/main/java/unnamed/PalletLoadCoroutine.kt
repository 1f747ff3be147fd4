/*
 * Fetches the pallets for an id once and writes the outcome to the UI state, clearing isScanning
 * in every branch. An empty success clears the inventory list and sets a NOT_FOUND error naming
 * the id. A non-empty success wraps each pallet in an InventorySelection with false. A failure
 * keeps the list and sets ERROR with the service message.
 */
package unnamed

import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto

suspend fun palletLoadCoroutine(vm: PalletMovementViewModel, palletId: String) {
    val found = vm.service.lookupPallet(palletId)
    val state = vm.uiState
    // Each update retries until the compare-and-set succeeds.
    when (found) {
        is PalletLookupSuccess -> {
            if (found.pallets.isEmpty()) {
                while (true) {
                    val value = state.value
                    val st = value
                    if (state.compareAndSet(value, st.copy(inventoryItems = emptyList(), isScanning = false, errorMessage = "No pallets found at $palletId", errorKind = ErrorKind.NOT_FOUND))) break
                }
            } else {
                while (true) {
                    val value = state.value
                    val st = value
                    val pallets = found.pallets
                    val rows = ArrayList<InventorySelection>(pallets.size)
                    for (dto in pallets as Iterable<PalletDetailsDto>) {
                        rows.add(InventorySelection(dto, false))
                    }
                    // The non-empty path leaves errorMessage and errorKind as they were.
                    if (state.compareAndSet(value, st.copy(inventoryItems = rows, isScanning = false))) break
                }
            }
        }
        is PalletLookupFailure -> {
            while (true) {
                val value = state.value
                val st = value
                if (state.compareAndSet(value, st.copy(isScanning = false, errorMessage = found.message, errorKind = ErrorKind.ERROR))) break
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
