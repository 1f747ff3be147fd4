/*
 * Sends each pallet in the sync state to the placement API one at a time. Every request carries
 * the same timestamp and warehouse code. A success is stored as a local placement record and
 * announced through the notifier with the inserted row id. A failure records the pallet serial and
 * its message. Afterwards the shared sync state stops loading. If any pallet failed, the list
 * keeps only those pallets and shows their messages.
 */
package unnamed

import com.google.gson.Gson
import com.zallenex.wms.R
import com.zallenex.wms.features.placement.data.dto.LocationInventoryDto
import com.zallenex.wms.features.placement.data.dto.LocationInventoryWrapperDto
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update

suspend internal fun syncPalletPlacements(repository: PalletPlacementViewModel, locationInput: PalletSyncState, locationSourceInput: LocationSource, locationCodeInput: String?) { // Obtener un warehouse code
        // A missing value becomes an empty string, which is then sent as the inventory warehouse
        // and stored as placedBy.
        val warehouseCode = repository.warehouse.fetchUserValue() as String? ?: ""
        // Taken once before the loop, so every request and stored record in one run shares this
        // time.
        val timestamp = System.currentTimeMillis()
        // Only serials whose placement failed are added here; they decide which pallets stay
        // listed afterwards.
        val processedCodes = mutableSetOf<String>()
        val failureMessages = mutableListOf<String>()
        val locationSource = locationSourceInput
        val locationCode = locationCodeInput

        locationInput.pallets.forEach { pallet ->
            val formattedTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(timestamp))
            val request = LocationInventoryWrapperDto(
                "PALLET",
                locationSource.name,
                locationCode,
                listOf(
                    LocationInventoryDto(
                        locationInput.locationCode,
                        pallet.palletSerial,
                        "PALLET",
                        warehouseCode,
                        formattedTime,
                        pallet.cachedPallet,
                        null
                    )
                )
            )
            // Pallets are sent one after another; each call suspends until its result arrives
            // before the next pallet is built.
            val result = repository.placementApi.placePallet(request)
            when (result) {
                is PlacementSuccess -> {
                    // Guardar registro local con detalles del pallet
                    val placement = PendingPalletPlacement(
                        selectedReason = locationSource.name,
                        locationSerial = locationInput.locationCode,
                        palletSerial = pallet.palletSerial,
                        drNumber = locationCode,
                        placedBy = warehouseCode,
                        scannedAt = timestamp,
                        status = ContainerStatus.SUCCESS,
                        failureStage = FailureStage.NONE,
                        failureReason = null,
                        cachedPalletJson = pallet.cachedPallet?.let { Gson().toJson(it) },
                        updatedAt = timestamp
                    )
                    // The inserted row id is passed on to the notifier together with the kind,
                    // title and body.
                    val rowId = repository.placementStore.insert(placement)

                    val notifier = repository.notifier
                    val title = notifier.getString(R.string.sync_notify_pallet_placed_title)
                    notifier.show(
                        NotificationKind.PALLET_PLACEMENT,
                        rowId,
                        title,
                        repository.notifier.getString(R.string.sync_notify_pallet_placed_body, pallet.palletSerial, locationInput.locationCode)
                    )
                }
                is PlacementFailure -> { processedCodes.add(pallet.palletSerial); failureMessages.add("${pallet.palletSerial}: ${result.message}") }
            }
        }
        // syncState.update: fold+copy on the current value; re-evaluates filter against the latest list (CAS under the hood).
        if (processedCodes.isEmpty()) { repository.syncState.update { it.copy(isLoading = false) } }
        else {
            // Example: pallets A, B and C with only B failing leave just B listed and errorMessage
            // "B: " followed by B's message; several failures are joined one per line.
            repository.syncState.update {
                it.copy(
                    pallets = it.pallets.filter { it.palletSerial in processedCodes },
                    isLoading = false,
                    errorMessage = failureMessages.joinToString("\n")
                )
            }
        }
}
