package com.zallenex.wms.features.movement.pallet.data.local

import unnamed.ContainerStatus

/**
 * Local movement history row for pallet movement.
 */
data class PalletMovementHistory(
    val id: Long = 0,
    val oldLocationSerial: String,
    val newLocationSerial: String,
    val performedBy: String,
    val palletsJson: String,
    val palletCount: Int,
    val totalQuantity: Float,
    val performedAt: Long,
    val status: ContainerStatus,
    val failureReason: String? = null
)
