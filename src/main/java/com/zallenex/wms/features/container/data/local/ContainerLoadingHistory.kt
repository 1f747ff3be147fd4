package com.zallenex.wms.features.container.data.local

import unnamed.PendingFlag
import unnamed.SyncStatus

/**
 * Durable history entry for a container loading submission.
 *
 * Only the submit lifecycle leg is tracked. The row is updated on every sync
 * attempt, successful or not.
 */
data class ContainerLoadingHistory(
    val id: Long = 0,
    val containerNo: String,
    val marketplace: String?,
    val sourceSiteId: Long?,
    val performedBy: String,
    val rowsJson: String,
    val rowCount: Int,
    val totalQuantity: Int,
    val performedAt: Long,
    /** Request id sent with the finalize request. */
    val requestId: String? = null,
    /** Scanned time sent with the finalize request. */
    val scannedTime: String = "",
    var status: SyncStatus,
    var failureStage: PendingFlag = PendingFlag.NONE,
    var failureReason: String? = null,
    var retryCount: Int = 0,
    var syncedAt: Long? = null,
    var updatedAt: Long = 0L
)
