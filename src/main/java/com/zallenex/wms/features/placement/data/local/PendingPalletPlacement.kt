/*
 * Records one pallet placement scan. Status starts as PENDING and failureStage as NONE, while the
 * failure, retry, cache and sync fields can change later. updatedAt defaults to scannedAt.
 */
package com.zallenex.wms.features.placement.data.local

import unnamed.ContainerStatus
import unnamed.FailureStage

data class PendingPalletPlacement(
    val id: Long = 0,
    val locationSerial: String,
    val palletSerial: String,
    val selectedReason: String,
    val drNumber: String?,
    val placedBy: String,
    val scannedAt: Long,
    var status: ContainerStatus = ContainerStatus.PENDING,
    var failureStage: FailureStage = FailureStage.NONE,
    var failureReason: String? = null,
    var retryCount: Int = 0,
    var cachedPalletJson: String? = null,
    var syncedAt: Long? = null,
    var updatedAt: Long = scannedAt
)
