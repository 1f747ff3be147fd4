package unnamed

import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto

/**
 * Publishes the fetch result into vm.state. Every outcome sets isScanning to false.
 */
suspend fun palletLoadCoroutine(vm: PalletMovementViewModel, palletId: String) {
    val found = vm.service.fetchPallets(palletId)
    val state = vm.state
    // Each update retries until the compare-and-set succeeds.
    when (found) {
        is PalletsFound -> {
            // An empty result empties the list and reports NOT_FOUND, with palletId in the
            // message.
            if (found.pallets.isEmpty()) {
                while (true) {
                    val value = state.value
                    val st = value as PalletSearchState
                    if (state.compareAndSet(value, st.copy(pallets = ListDefaults.empty, isScanning = false, errorMessage = "No pallets found at $palletId", errorKind = ErrorKind.NOT_FOUND))) break
                }
            } else {
                // Rows are rebuilt on every retry from the same fetched pallets.
                while (true) {
                    val value = state.value
                    val st = value as PalletSearchState
                    val pallets = found.pallets
                    val rows = ArrayList<PalletItemRow>(IterableUtils.sizeOrDefault(pallets, 10))
                    for (dto in pallets as Iterable<PalletDetailsDto>) {
                        // Every row starts with its flag set to false.
                        rows.add(PalletItemRow(dto, false))
                    }
                    if (state.compareAndSet(value, st.copy(pallets = InventoryLabels.toStateList(rows), isScanning = false))) break
                }
            }
        }
        is PalletError -> {
            while (true) {
                val value = state.value
                val st = value as PalletSearchState
                // On a fetch error the previous pallet list is kept, and only the message and kind
                // change.
                if (state.compareAndSet(value, st.copy(isScanning = false, errorMessage = found.message, errorKind = ErrorKind.ERROR))) break
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
