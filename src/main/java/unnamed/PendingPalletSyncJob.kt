/*
 * Syncs every pending pallet creation that still needs work, one at a time, through the worker.
 * Rows with status SUCCESS or FAILED_PERMANENT are skipped, and the rest run oldest scan first.
 */
package unnamed

import android.os.CancellationSignal
import com.zallenex.wms.core.database.AppDatabase_Impl
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import com.zallenex.wms.features.pallet.sync.PalletSyncWorker

internal suspend fun PendingPalletSyncJob(
    worker: PalletSyncWorker
): SuccessResult {
    val dao = worker.repository.dao
    val query = SqlQuery.acquire(
        "\n        SELECT * FROM pending_pallet_creates\n        WHERE status NOT IN ('SUCCESS', 'FAILED_PERMANENT')\n        ORDER BY scannedAt ASC\n    ",
        0
    )
    val cancellationSignal = CancellationSignal()
    val pending: List<PendingPalletCreate> = executeQuery(
        dao.database as AppDatabase_Impl,
        cancellationSignal,
        PendingCreatesCallable(dao, query, 0)
    )
    for (pendingCreate in pending) {
        try {
            PalletSyncWorker.syncPendingCreate(worker, pendingCreate)
        } catch (e: Exception) {
            // A failed item is recorded and the remaining items are still synced.
            val stage = if (pendingCreate.status == PendingStatus.VALIDATING) SyncStage.VALIDATION else SyncStage.SUBMIT
            val message = e.message ?: "Network error"
            worker.recordFailure(pendingCreate, stage, message)
        }
    }
    return SuccessResult(OutputData.EMPTY)
}
