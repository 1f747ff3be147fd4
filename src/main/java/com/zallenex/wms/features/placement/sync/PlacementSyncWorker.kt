/*
 * Sends locally queued pallet and box placements to the location-inventory service, one entry at a
 * time: all pending pallets first, then all pending boxes. A box is first enriched from its item
 * details and a pallet is validated from its pallet details, which are cached as JSON on the
 * entry. Then a one-entry wrapper is submitted. Before each network call, the entry's status is
 * written back to its store, so an interrupted run leaves the stage visible. Each entry ends as
 * SUCCESS, FAILED_PERMANENT (4xx or missing data, both notified) or FAILED_RETRY (other codes or
 * thrown exceptions, not notified).
 */
package com.zallenex.wms.features.placement.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.zallenex.wms.R
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import com.zallenex.wms.features.placement.data.dto.LocationInventoryBoxDto
import com.zallenex.wms.features.placement.data.dto.LocationInventoryDto
import com.zallenex.wms.features.placement.data.dto.LocationInventoryWrapperDto
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ContainerStatus
import unnamed.FailureStage
import com.google.gson.Gson
import unnamed.ErrorMessages
import unnamed.PendingBoxPlacementDao
import unnamed.LocationInventoryApi
import unnamed.NotificationKind
import unnamed.Notifier
import unnamed.PalletApi
import unnamed.PlacementDataSource

/**
 * WorkManager's default worker creation only supplies Context and WorkerParameters, so the extra
 * stores, APIs and notifier must come from a custom factory.
 */
class PlacementSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val palletPlacementRepo: PlacementDataSource,
    private val boxPlacementRepo: PendingBoxPlacementDao,
    private val palletApi: PalletApi,
    private val locationInventoryApi: LocationInventoryApi,
    private val notifier: Notifier,
) : CoroutineWorker(context, params) {

    /**
     * Used only to turn PalletDetailsDto into and out of the entry's cachedPalletJson.
     */
    private val jsonCodec = Gson()

    /**
     * Per-entry outcomes are stored on the entries rather than in the Result, so success is
     * returned once both passes finish. An exception from loading either pending list is not
     * caught here.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        syncPendingPallets()
        syncPendingBoxes()
        Result.success()
    }

    private suspend fun syncPendingBoxes() {
        val pending = boxPlacementRepo.getPendingBoxPlacements()

        // Each entry has its own try block, so one failing entry does not stop the rest of the
        // pass.
        pending.forEach { placement ->
            try {
                syncBoxPlacement(placement)
            } catch (e: CancellationException) {
                // Rethrown so that a stopped worker ends the loop instead of marking the entry as
                // failed.
                throw e
            } catch (e: Exception) {
                // Treated as transient; picked up again on the next run
                val stage = if (placement.status == ContainerStatus.ENRICHING)
                    // The stage comes from the status at the moment of the throw. ENRICHING is set
                    // before the item-details call, so a timeout there records ENRICHMENT. A throw
                    // after SUBMITTING is set, including the configId check, records SUBMIT.
                    FailureStage.ENRICHMENT else FailureStage.SUBMIT
                markBoxFailedRetry(placement, stage, e.message ?: "Network error")
            }
        }
    }

    private suspend fun syncPendingPallets() {
        val pending = palletPlacementRepo.getPendingPalletPlacements()

        pending.forEach { placement ->
            try {
                syncPalletPlacement(placement)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Treated as transient; picked up again on the next run
                val stage = if (placement.status == ContainerStatus.VALIDATING)
                    // VALIDATING is only set just before the pallet-details call. A throw while
                    // the status is PENDING, VALIDATED or SUBMITTING is therefore recorded as
                    // SUBMIT.
                    FailureStage.VALIDATION else FailureStage.SUBMIT
                markPalletFailedRetry(placement, stage, e.message ?: "Network error")
            }
        }
    }

    // ─────────────────────────────────────────────
    // Failure state helpers
    // ─────────────────────────────────────────────

    private suspend fun markBoxFailedPermanently(
        placement: PendingBoxPlacement,
        stage: FailureStage,
        reason: String
    ) {
        placement.status = ContainerStatus.FAILED_PERMANENT
        placement.failureStage = stage
        placement.failureReason = reason
        // The count also goes up on a permanent failure, so it counts every failed attempt, not
        // only retries.
        placement.retryCount++
        boxPlacementRepo.updateBoxPlacement(placement)
        notifier.show(
            NotificationKind.BOX_PLACEMENT,
            placement.id,
            notifier.getString(R.string.sync_notify_box_placement_failed_title),
            notifier.getString(R.string.sync_notify_box_placement_failed_body, placement.modelNumber, reason)
        )
    }

    private suspend fun markPalletFailedPermanently(
        placement: PendingPalletPlacement,
        stage: FailureStage,
        reason: String
    ) {
        placement.status = ContainerStatus.FAILED_PERMANENT
        placement.failureStage = stage
        placement.failureReason = reason
        placement.retryCount++
        palletPlacementRepo.updatePalletPlacement(placement)
        notifier.show(
            NotificationKind.PALLET_PLACEMENT,
            placement.id,
            notifier.getString(R.string.sync_notify_pallet_placement_failed_title),
            notifier.getString(R.string.sync_notify_pallet_placement_failed_body, placement.palletSerial, reason)
        )
    }

    /**
     * Unlike the permanent variants, the retry helpers post no notification.
     */
    private suspend fun markBoxFailedRetry(
        placement: PendingBoxPlacement,
        stage: FailureStage,
        reason: String
    ) {
        placement.status = ContainerStatus.FAILED_RETRY
        placement.failureStage = stage
        placement.failureReason = reason
        placement.retryCount++
        boxPlacementRepo.updateBoxPlacement(placement)
    }

    private suspend fun markPalletFailedRetry(
        placement: PendingPalletPlacement,
        stage: FailureStage,
        reason: String
    ) {
        placement.status = ContainerStatus.FAILED_RETRY
        placement.failureStage = stage
        placement.failureReason = reason
        placement.retryCount++
        palletPlacementRepo.updatePalletPlacement(placement)
    }

    // ─────────────────────────────────────────────
    // Enrichment + Single Box Sync
    // ─────────────────────────────────────────────

    private suspend fun syncBoxPlacement(placement: PendingBoxPlacement) {
        // Step 1: Enrich if not yet done
        if (!placement.isEnriched) {
            placement.status = ContainerStatus.ENRICHING
            // Saved before the network call, so the store shows ENRICHING while the lookup is in
            // flight.
            boxPlacementRepo.updateBoxPlacement(placement)

            val detailsResult = palletApi.getItemDetails(
                modelNumber = placement.modelNumber,
                boxId = placement.boxId
            )

            if (!detailsResult.isSuccessful) {
                val code = detailsResult.code()
                // Only 4xx is final. For example, 404 gives FAILED_PERMANENT with the not-found
                // text, while 503, or any other non-success code, gives FAILED_RETRY with "Server
                // error (503)".
                if (code in 400..499)
                    markBoxFailedPermanently(placement, FailureStage.ENRICHMENT, "Item details not found for ${placement.modelNumber}.")
                else
                    markBoxFailedRetry(placement, FailureStage.ENRICHMENT, "Server error ($code)")
                return
            }

            val details = detailsResult.body()
            // Only the first config is used. A null body or an empty or missing configs list is
            // treated as not found.
            val config = details?.configs?.firstOrNull()

            if (details == null || config == null) {
                markBoxFailedPermanently(placement, FailureStage.ENRICHMENT, "Item details not found for ${placement.modelNumber}.")
                return
            }

            placement.configId = config.id
            placement.marketplace = details.marketplace
            placement.manufacturedItemId = details.itemId
            placement.sku = details.sku
            // The enriched fields are persisted before the submit step begins.
            boxPlacementRepo.updateBoxPlacement(placement)
        }

        // Step 2: Submit
        placement.status = ContainerStatus.SUBMITTING
        boxPlacementRepo.updateBoxPlacement(placement)

        // If configId is still null, requireNotNull throws IllegalArgumentException.
        // syncPendingBoxes catches it and records FAILED_RETRY at SUBMIT. A null manufactured item
        // id is sent as 0.
        val dto = LocationInventoryBoxDto(
            locationSerial = placement.locationSerial,
            inventorySerial = placement.modelNumber,
            inventoryType = "BOX",
            configId = requireNotNull(placement.configId) {
                "box ${placement.modelNumber} missing configId after enrichment"
            },
            quantity = placement.quantity,
            placedBy = placement.placedBy,
            placementDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(placement.scannedAt)),
            marketPlace = placement.marketplace,
            itemManufacturedId = placement.manufacturedItemId ?: 0L,
        )

        // The box goes inside the single LocationInventoryDto's boxes list, with pallet left null.
        // The pallet path does the reverse.
        val wrapper = LocationInventoryWrapperDto(
            inventoryType = "BOX",
            reason = placement.selectedReason,
            drNumber = placement.drNumber,
            locationInventories = listOf(
                LocationInventoryDto(
                    locationSerial = placement.locationSerial,
                    inventorySerial = placement.modelNumber,
                    inventoryType = "BOX",
                    lastUpdatedBy = placement.placedBy,
                    lastUpdatedDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                        .format(Date(placement.scannedAt)),
                    pallet = null,
                    boxes = listOf(dto)
                )
            )
        )

        val result = locationInventoryApi.editLocationInventory(wrapper)

        if (result.isSuccessful) {
            placement.status = ContainerStatus.SUCCESS
            placement.syncedAt = System.currentTimeMillis()
            boxPlacementRepo.updateBoxPlacement(placement)
            notifier.show(
                NotificationKind.BOX_PLACEMENT,
                placement.id,
                notifier.getString(R.string.sync_notify_box_placed_title),
                notifier.getString(R.string.sync_notify_box_placed_body, placement.modelNumber, placement.quantity.toInt(), placement.locationSerial)
            )
        } else {
            // The error body is read once here. The fallback text applies when
            // ErrorMessages.fromBody gives no message.
            val msg = ErrorMessages.fromBody(result.errorBody()?.string(), "Something went wrong")
            val code = result.code()
            // A 4xx keeps the server message as the reason. Other codes prefix it with the code,
            // for example "Server error (502): …".
            if (code in 400..499) markBoxFailedPermanently(placement, FailureStage.SUBMIT, msg)
            else markBoxFailedRetry(placement, FailureStage.SUBMIT, "Server error ($code): $msg")
        }
    }

    // ─────────────────────────────────────────────
    // Pallet Validation + Submit
    // ─────────────────────────────────────────────

    private suspend fun syncPalletPlacement(placement: PendingPalletPlacement) {
        // Step 1: Validate if not yet done
        var validatedPallet: PalletDetailsDto? = placement.cachedPalletJson?.let {
            // Unreadable cached JSON becomes null instead of throwing, which sends a PENDING or
            // FAILED_RETRY entry back through the pallet lookup.
            runCatching { jsonCodec.fromJson(it, PalletDetailsDto::class.java) }.getOrNull()
        }

        // Validation runs only for PENDING or FAILED_RETRY. Any other stored status goes straight
        // to submit with whatever the cache parsed, which may be null.
        if (placement.status == ContainerStatus.PENDING || placement.status == ContainerStatus.FAILED_RETRY) {
            // A cached pallet skips the network call. For example, a FAILED_RETRY entry that
            // failed at SUBMIT reuses the pallet it stored earlier.
            if (validatedPallet == null) {
                placement.status = ContainerStatus.VALIDATING
                palletPlacementRepo.updatePalletPlacement(placement)

                val details = palletApi.fetchPalletDetails(placement.palletSerial)

                if (!details.isSuccessful) {
                    val code = details.code()
                    if (code in 400..499)
                        markPalletFailedPermanently(placement, FailureStage.VALIDATION, "The scanned pallet does not exist.")
                    else
                        markPalletFailedRetry(placement, FailureStage.VALIDATION, "Server error ($code)")
                    return
                }
                val pallet = details.body()
                // A body whose id is 0 is treated the same as a missing pallet.
                if (pallet == null || pallet.id == 0L) {
                    markPalletFailedPermanently(placement, FailureStage.VALIDATION, "The scanned pallet does not exist.")
                    return
                }

                validatedPallet = pallet
                // This only sets the field in memory. The update after VALIDATED is what stores
                // it.
                placement.cachedPalletJson = jsonCodec.toJson(validatedPallet)
            }
            placement.status = ContainerStatus.VALIDATED
            palletPlacementRepo.updatePalletPlacement(placement)
        }

        // Step 2: Submit
        placement.status = ContainerStatus.SUBMITTING
        palletPlacementRepo.updatePalletPlacement(placement)

        // The validated pallet details travel inside the request, with boxes left null.
        val wrapper = LocationInventoryWrapperDto(
            inventoryType = "PALLET",
            reason = placement.selectedReason,
            drNumber = placement.drNumber,
            locationInventories = listOf(
                LocationInventoryDto(
                    locationSerial = placement.locationSerial,
                    inventorySerial = placement.palletSerial,
                    inventoryType = "PALLET",
                    lastUpdatedBy = placement.placedBy,
                    lastUpdatedDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                        .format(Date(placement.scannedAt)),
                    pallet = validatedPallet,
                    boxes = null
                )
            )
        )

        val result = locationInventoryApi.editLocationInventory(wrapper)

        if (result.isSuccessful) {
            placement.status = ContainerStatus.SUCCESS
            placement.syncedAt = System.currentTimeMillis()
            palletPlacementRepo.updatePalletPlacement(placement)
            notifier.show(
                NotificationKind.PALLET_PLACEMENT,
                placement.id,
                notifier.getString(R.string.sync_notify_pallet_placed_title),
                notifier.getString(R.string.sync_notify_pallet_placed_body, placement.palletSerial, placement.locationSerial)
            )
        } else {
            val msg = ErrorMessages.fromBody(result.errorBody()?.string(), "Something went wrong")
            val code = result.code()
            // The message check runs before the code check, so a 500 whose message says the pallet
            // is already placed elsewhere becomes FAILED_PERMANENT instead of a retry. The check
            // ignores case.
            when {
                // Pallet already placed elsewhere
                msg.contains("already placed at another location", ignoreCase = true) ->
                    markPalletFailedPermanently(placement, FailureStage.SUBMIT, msg)
                // Other 4xx responses are final with the server message. Every remaining code
                // retries with the code in the reason.
                code in 400..499 ->
                    markPalletFailedPermanently(placement, FailureStage.SUBMIT, msg)
                else ->
                    markPalletFailedRetry(placement, FailureStage.SUBMIT, "Server error ($code): $msg")
            }
        }
    }
}
