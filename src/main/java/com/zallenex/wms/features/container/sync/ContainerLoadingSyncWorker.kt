/*
 * Submits saved container loading entries to the finalize endpoint as a background work job and
 * records the outcome of each attempt on the entry itself. doWork reads every unsynced entry, sets
 * its waiting status, then hands it to submitContainer. submitContainer parses the stored rows,
 * sends them, and on success sets SUCCESS and shows a notification. Failures go through
 * handleSubmitFailure, which retries until the third counted failure and then calls
 * markFailedPermanently. Each entry is changed in place and written back through
 * historyRepo.update after every status change.
 */
package com.zallenex.wms.features.container.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import com.zallenex.wms.R
import com.zallenex.wms.features.container.data.dto.ContainerFinalizeRequestDto
import com.zallenex.wms.features.container.data.dto.ContainerFinalizeRowDto
import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ContainerApi
import unnamed.ContainerLoadingHistoryStore
import unnamed.NotificationKind
import unnamed.NotificationHelper
import unnamed.PendingFlag
import unnamed.SyncStatus
import unnamed.getUnsynced

class ContainerLoadingSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val historyRepo: ContainerLoadingHistoryStore,
    private val api: ContainerApi,
    private val notifier: NotificationHelper
) : CoroutineWorker(context, params) {

    private val gson = com.google.gson.Gson()

    companion object {
        suspend fun markPendingOrRetry(
            worker: ContainerLoadingSyncWorker,
            history: ContainerLoadingHistory
        ) {
            // An entry that has already failed once shows FAILED_RETRY rather than PENDING. For
            // example, retryCount 1 gives FAILED_RETRY and retryCount 0 gives PENDING. The store
            // is written only when the status actually changes.
            val target = if (history.retryCount > 0) SyncStatus.FAILED_RETRY else SyncStatus.PENDING
            if (history.status != target) {
                history.status = target
                worker.historyRepo.update(history)
            }
        }

        suspend fun submitContainer(
            worker: ContainerLoadingSyncWorker,
            history: ContainerLoadingHistory
        ) {
            val type = object : TypeToken<List<ContainerFinalizeRowDto>>() {}.type
            // A parse exception or a null result both become an empty list. An empty list fails
            // the entry permanently with no retries, because the saved rows cannot be rebuilt.
            val rows = try {
                worker.gson.fromJson<List<ContainerFinalizeRowDto>>(history.rowsJson, type) ?: emptyList()
            } catch (_: Exception) {
                emptyList()
            }
            if (rows.isEmpty()) {
                worker.markFailedPermanently(history, "Saved container rows could not be read.", retryCounted = false)
                return
            }

            // SUBMITTING is saved before the network call, so the store shows the request in
            // flight while it runs.
            history.status = SyncStatus.SUBMITTING
            worker.historyRepo.update(history)

            // Only IOException is treated as a retryable failure here. Any other exception from
            // the call propagates out of doWork.
            val response = try {
                worker.api.submitFinalize(
                    containerNo = history.containerNo,
                    payload = ContainerFinalizeRequestDto(
                        containerNo = history.containerNo,
                        scannedBy = history.performedBy,
                        scannedTime = history.scannedTime,
                        totalScannedBoxes = history.totalQuantity,
                        requestId = history.requestId,
                        marketplace = history.marketplace,
                        sourceSiteId = history.sourceSiteId,
                        rows = rows
                    )
                )
            } catch (e: IOException) {
                worker.handleSubmitFailure(history, e.message ?: "Network error")
                return
            }

            if (response.isSuccessful) {
                history.status = SyncStatus.SUCCESS
                history.failureStage = PendingFlag.NONE
                history.failureReason = null
                history.syncedAt = System.currentTimeMillis()
                worker.historyRepo.update(history)
                worker.notifier.show(
                    channel = NotificationKind.CONTAINER_LOADING,
                    entityId = history.id,
                    title = worker.notifier.getString(R.string.sync_notify_container_finalized_title),
                    body = worker.notifier.getString(R.string.sync_notify_container_finalized_body, history.containerNo, history.rowCount)
                )
            } else {
                // The server's error body is used as the failure reason when it has text. When the
                // body is missing or blank, the reason is the status code, e.g. 500 gives "Server
                // error (500)".
                val msg = response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "Server error (${response.code()})"
                worker.handleSubmitFailure(history, msg)
            }
        }
    }

    /**
     * The worker returns Result.success() even when entries fail. Per-entry failures are recorded
     * on the history rows, not in the worker result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Submit every history entry that has not been synced yet.
        for (history in historyRepo.dao.getUnsynced()) {
            markPendingOrRetry(this@ContainerLoadingSyncWorker, history)
            submitContainer(this@ContainerLoadingSyncWorker, history)
        }
        Result.success()
    }

    private suspend fun handleSubmitFailure(
        history: ContainerLoadingHistory,
        message: String
    ) {
        // Worked count: starting from 0, the first failure gives 1 (FAILED_RETRY) and the second
        // gives 2 (FAILED_RETRY). The third gives 3, which makes the failure permanent.
        history.retryCount += 1
        if (history.retryCount >= 3) {
            markFailedPermanently(history, message, retryCounted = true)
        } else {
            history.status = SyncStatus.FAILED_RETRY
            history.failureStage = PendingFlag.SUBMIT
            history.failureReason = message
            historyRepo.update(history)
        }
    }

    private suspend fun markFailedPermanently(
        history: ContainerLoadingHistory,
        message: String,
        retryCounted: Boolean
    ) {
        // retryCounted is true when handleSubmitFailure has already incremented the count, so the
        // count is never raised twice for one failure.
        if (!retryCounted) history.retryCount += 1
        history.status = SyncStatus.FAILED_PERMANENT
        history.failureStage = PendingFlag.SUBMIT
        history.failureReason = message
        historyRepo.update(history)
        notifier.show(
            channel = NotificationKind.CONTAINER_LOADING,
            entityId = history.id,
            title = notifier.getString(R.string.sync_notify_container_failed_title),
            body = notifier.getString(R.string.sync_notify_container_failed_body, history.containerNo, message)
        )
    }
}
