/*
 * Looks up the item for a scanned box in a container once, then applies the result to the screen
 * state. A found item adds a row or extends one, while not-found results and lookup errors set
 * scanError. Every branch clears scanLoading. A found item whose marketplace differs from the
 * container's locked marketplace is rejected with a mismatch error and is not added.
 */
package unnamed

import com.zallenex.wms.features.pallet.data.dto.ItemConfigDto

suspend fun itemContainerCoroutine(vm: ContainerListViewModel, containerId: String, boxId: String) {
    val state = vm.state
    // Each update retries until the compare-and-set succeeds.
    when (val result = vm.repository.lookupItem(containerId, boxId)) {
        is ItemFound -> {
            while (true) {
                val value = state.value
                val current = value as ContainerUiState
                // The check passes when either marketplace is null or both match; for example, a
                // lock of "A" with a scanned "B" takes the error branch, while a null lock accepts
                // any box.
                val runningMarketplace = current.lockedMarketplace()
                val scannedMarketplace = result.details.marketplace
                val next: ContainerUiState

                if (runningMarketplace == null || scannedMarketplace == null || scannedMarketplace == runningMarketplace) {
                    val details = result.details
                    // The sku comes from the details when it is not blank, else from the first
                    // config's sku; blank or missing in both gives null.
                    val sku = details.sku?.takeIf { it.isNotBlank() }
                        ?: details.configs.firstOrNull()?.sku?.takeIf { it.isNotBlank() }

                    var updatedItems = current.inProgressItems.map { it as ContainerRowItem }
                    // The first row whose boxCode equals containerId is extended, so count 2 with
                    // codes [x, y] plus box z becomes count 3 with [x, y, z]. A box already in
                    // codes leaves the row unchanged, so a rescan is not counted twice.
                    val existingIdx = updatedItems.indexOfFirst { it.boxCode == containerId }
                    if (existingIdx >= 0) {
                        val existing = updatedItems[existingIdx]
                        if (!existing.codes.contains(boxId)) {
                            val list = updatedItems.toMutableList()
                            updatedItems = list
                            list[existingIdx] = ContainerRowItem.copy(existing, existing.count + 1, existing.codes + boxId)
                        }
                    } else {
                        // A new row starts with count 1 and the box as its only code, plus the
                        // first config's title and the scanned marketplace, either of which may be
                        // null.
                        val title = details.configs.firstOrNull()?.title
                        updatedItems = updatedItems + (ContainerRowItem(
                            sku, containerId, 1,
                            listOf(boxId), title, scannedMarketplace
                        ))
                    }

                    next = current.copy(inProgressItems = updatedItems, scanLoading = false)
                } else {
                    val err = "Marketplace mismatch: this container is locked to \"$runningMarketplace\", but this box is \"$scannedMarketplace\"."
                    next = current.copy(scanError = err, scanLoading = false)
                }
                // When the compare-and-set fails, the loop rereads the state and rebuilds the rows
                // from it; the lookup result is reused, not fetched again.
                if (state.compareAndSet(value, next)) break
            }
        }
        is ItemNotFound -> {
            while (true) {
                val value = state.value
                val st = value as ContainerUiState
                if (state.compareAndSet(value, st.copy(scanError = "No item found for this box.", scanLoading = false))) break
            }
        }
        is ItemLookupError -> {
            while (true) {
                val value = state.value
                val st = value as ContainerUiState
                if (state.compareAndSet(value, st.copy(scanError = result.message, scanLoading = false))) break
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
