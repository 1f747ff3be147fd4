package unnamed

import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory

// Container loading history access: resets an entry for another attempt and saves changes.
class ContainerLoadingHistoryStore(
    val dao: ContainerLoadingHistoryDao,
) {
    /**
     * Resets status, failure fields and retry count together; save then refreshes updatedAt.
     */
    suspend fun retry(id: Long) {
        // An id with no stored entry is ignored.
        val row = dao.getByIdOnce(id) ?: return
        row.status = SyncStatus.PENDING
        row.failureStage = PendingFlag.NONE
        row.failureReason = null
        row.retryCount = 0
        save(row)
    }

    suspend fun save(history: ContainerLoadingHistory) {
        history.updatedAt = System.currentTimeMillis()
        dao.upsert(history)
    }

    /** Saves an entry's status and failure fields as the worker sets them. */
    suspend fun update(history: ContainerLoadingHistory) = save(history)
}
