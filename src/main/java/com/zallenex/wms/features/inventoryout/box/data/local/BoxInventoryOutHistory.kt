package com.zallenex.wms.features.inventoryout.box.data.local

import unnamed.ContainerStatus

/**
 * Record of a box inventory-out attempt, kept whether it succeeded or
 * failed; [failureReason] holds the cause of a failed one.
 */
data class BoxInventoryOutHistory(
    val id: Long = 0,
    val locationSerial: String,
    val reason: String,
    val parentDocumentId: String?,
    val remarks: String?,
    val performedBy: String,
    val itemsJson: String,
    val itemCount: Int,
    val totalQuantity: Float,
    val performedAt: Long,
    val status: ContainerStatus,
    val failureReason: String? = null,
)
