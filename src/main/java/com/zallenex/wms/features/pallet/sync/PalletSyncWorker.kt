/*
 * Uploads locally queued pallet creations to the server as a background job. doWork reads the
 * pending entries from the repository and passes each one to syncOne. syncOne moves an entry
 * through three steps: serial validation, filling in missing item config data, and submission. It
 * saves the new status before each network call. A 4xx response or missing data ends in
 * markPermanentlyFailed; 5xx responses and IO exceptions end in markForRetry, and FAILED_RETRY
 * entries start again at validation. Success and permanent failure each post a notification keyed
 * by the entry id.
 */
package com.zallenex.wms.features.pallet.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import com.zallenex.wms.R
import com.zallenex.wms.features.pallet.data.dto.PalletDto
import com.zallenex.wms.features.pallet.data.dto.PalletItemDto
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import java.io.IOException
import kotlinx.coroutines.withContext
import unnamed.ContainerStatus
import unnamed.FailureStage
import unnamed.ErrorMessages
import unnamed.NotificationKind
import unnamed.Notifier
import unnamed.PalletApi
import unnamed.PalletItemDto2
import unnamed.PendingPalletRepository
import kotlinx.coroutines.Dispatchers

class PalletSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: PendingPalletRepository,
    private val api: PalletApi,
    private val notifier: Notifier,
) : CoroutineWorker(context, params) {

    /**
     * One Gson instance both reads and rewrites itemsJson, so the stored item list stays in the
     * format it parses.
     */
    private val jsonMapper = com.google.gson.Gson()

    /**
     * Always returns success, even when entries were marked for retry, so those entries wait for
     * the worker's next run.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Entries are synced one at a time. A network exception from syncOne marks that entry
        // for retry, and the remaining entries are still processed.
        for (create in repository.getPending()) {
            try {
                syncOne(create)
            } catch (e: IOException) {
                // The stage comes from the status saved just before the failing call. For example,
                // an IOException inside getItemDetails leaves the status at ENRICHING, so the
                // stage is ENRICHMENT. Only IOException is caught here; any other exception leaves
                // doWork.
                val stage = when (create.status) {
                    ContainerStatus.VALIDATING -> FailureStage.VALIDATION
                    ContainerStatus.ENRICHING -> FailureStage.ENRICHMENT
                    else -> FailureStage.SUBMIT
                }
                markForRetry(create, stage, "Network error: ${e.message}")
            }
        }
        Result.success()
    }

    suspend fun syncOne(create: PendingPalletCreate) {
        // Only new or retryable entries need their serial validated against the server.
        when (create.status) {
            // Entries in any other status skip validation and go straight to item parsing.
            ContainerStatus.PENDING, ContainerStatus.FAILED_RETRY -> {
                create.status = ContainerStatus.VALIDATING
                repository.save(create)
                val lookup = api.lookupUCode(create.serial)
                if (!lookup.isSuccessful) {
                    val code = lookup.code()
                    // A 4xx response rejects the serial for good. Any other non-2xx code is
                    // treated as a server problem and retried.
                    if (code in 400..499) {
                        markPermanentlyFailed(create, FailureStage.VALIDATION, "Pallet serial ${create.serial} not found.")
                    } else {
                        markForRetry(create, FailureStage.VALIDATION, "Server error ($code)")
                    }
                    return
                }
                val serialExists = lookup.body() ?: run {
                    markPermanentlyFailed(create, FailureStage.VALIDATION, "Pallet serial ${create.serial} not found.")
                    return
                }
                // A serial that already has a parent document is treated as already used.
                if (serialExists.parentDocumentId != null) {
                    markPermanentlyFailed(create, FailureStage.ALREADY_EXISTS, "Pallet ${create.serial} already exists.")
                    return
                }
                create.status = ContainerStatus.VALIDATED
                repository.save(create)
            }
            else -> Unit
        }

        val itemsType = object : TypeToken<List<PalletItemDto2>>() {}.type
        // A null parse result is treated as an empty item list.
        var items: List<PalletItemDto2> = jsonMapper.fromJson(create.itemsJson, itemsType) ?: emptyList()

        // Items without a config id are completed from the item details lookup.
        if (items.isNotEmpty() && items.any { it.configId == null }) {
            create.status = ContainerStatus.ENRICHING
            repository.save(create)

            // Keeps the original item order. If any lookup fails, the method returns before
            // itemsJson is rewritten, so the stored items stay as they were.
            val enriched = ArrayList<PalletItemDto2>(items.size)
            for (item in items) {
                if (item.configId != null) {
                    enriched.add(item)
                    continue
                }
                val itemResponse = api.getItemDetails(item.code, item.detail)
                if (!itemResponse.isSuccessful) {
                    val code = itemResponse.code()
                    if (code in 400..499) {
                        markPermanentlyFailed(create, FailureStage.ENRICHMENT, "Item ${item.code} could not be found.")
                    } else {
                        markForRetry(create, FailureStage.ENRICHMENT, "Server error ($code)")
                    }
                    return
                }
                val itemData = itemResponse.body()
                // Only the first config returned for an item is used.
                val config = itemData?.configs?.firstOrNull()
                if (itemData == null || config == null) {
                    markPermanentlyFailed(create, FailureStage.ENRICHMENT, "Item ${item.code} could not be found.")
                    return
                }
                val enrichedItem = item.copy(
                    configId = config.id,
                    itemId = itemData.itemId,
                    production_floor = itemData.productionFloor,
                    marketplace = itemData.marketplace,
                    sku = itemData.sku
                )
                enriched.add(enrichedItem)
            }
            items = enriched
            // Persisting the enriched items means a later retry finds every configId set and skips
            // the lookups.
            create.itemsJson = jsonMapper.toJson(items)
            repository.save(create)
        }

        create.status = ContainerStatus.SUBMITTING
        repository.save(create)

        val doc = PalletDto(
            serial = create.serial,
            createdBy = create.createdBy,
            items = items.map {
                PalletItemDto(
                    palletSerial = create.serial,
                    serial = it.code,
                    configId = requireNotNull(it.configId) { "item ${it.code} missing configId after enrichment" },
                    quantity = it.quantity,
                    marketPlace = it.marketplace,
                    manufactureItemId = it.itemId ?: 0L,
                    productionFloor = it.production_floor,
                    sku = it.sku,
                    reason = "",
                )
            },
        )
        val response = api.createPallet(doc, add = false)
        // Success needs both a 2xx code and a body with a serial. A 200 with no serial falls
        // through: code 200 is not in 400..499, so the entry is retried with "Server error (200):
        // ...".
        if (response.isSuccessful && response.body()?.serial != null) {
            create.status = ContainerStatus.SUCCESS
            create.syncedAt = System.currentTimeMillis()
            repository.save(create)
            notifier.show(
                NotificationKind.PALLET,
                create.id,
                notifier.getString(R.string.sync_notify_pallet_synced_title),
                notifier.getString(R.string.sync_notify_pallet_synced_body, create.serial),
            )
            return
        }

        // The error body is read once here and reused in either failure message.
        val body = ErrorMessages.fromBody(response.errorBody()?.string(), "Pallet could not be created.")
        val code = response.code()
        if (code in 400..499) {
            markPermanentlyFailed(create, FailureStage.SUBMIT, body)
        } else {
            markForRetry(create, FailureStage.SUBMIT, "Server error ($code): $body")
        }
    }

    /**
     * Also increments retryCount, so the count covers every failed attempt, not just retryable
     * ones. The user is notified with the serial and the reason.
     */
    suspend fun markPermanentlyFailed(create: PendingPalletCreate, stage: FailureStage, reason: String) {
        create.status = ContainerStatus.FAILED_PERMANENT
        create.failureStage = stage
        create.failureReason = reason
        create.retryCount += 1
        repository.save(create)
        notifier.show(
            NotificationKind.PALLET,
            create.id,
            notifier.getString(R.string.sync_notify_pallet_sync_failed_title),
            notifier.getString(R.string.sync_notify_pallet_sync_failed_body, create.serial, reason),
        )
    }

    /**
     * Posts no notification. The FAILED_RETRY status sends the entry back through validation on
     * the next syncOne.
     */
    suspend fun markForRetry(create: PendingPalletCreate, stage: FailureStage, reason: String) {
        create.status = ContainerStatus.FAILED_RETRY
        create.failureStage = stage
        create.failureReason = reason
        create.retryCount += 1
        repository.save(create)
    }
}
