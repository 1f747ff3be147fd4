package com.zallenex.wms.features.pallet.data.local

import unnamed.ContainerStatus
import unnamed.FailureStage
import unnamed.PalletAction

/**
 * A pallet create queued locally until it is synced.
 */
data class PendingPalletCreate(
    val id: Long = 0,

    val serial: String,

    val createdBy: String,

    var itemsJson: String,

    val action: PalletAction = PalletAction.CREATE,

    val scannedAt: Long,

    var status: ContainerStatus = ContainerStatus.PENDING,

    var failureStage: FailureStage = FailureStage.NONE,

    var failureReason: String? = null,

    var retryCount: Int = 0,

    var syncedAt: Long? = null,

    var updatedAt: Long = scannedAt
)
