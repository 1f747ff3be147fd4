/*
 * Records one pallet outbound action at a location, keeping the pallets as a JSON string beside
 * their count and total quantity.
 */
package com.zallenex.wms.features.inventoryout.pallet.data.local

import unnamed.ContainerStatus

data class PalletInventoryOutHistory(
    val id: Long = 0,
    val locationSerial: String,
    val reason: String,
    val parentDocumentId: String?,
    val remarks: String?,
    val performedBy: String,
    val palletsJson: String,
    val palletCount: Int,
    val totalQuantity: Float,
    val performedAt: Long,
    val status: ContainerStatus,
    val failureReason: String? = null
)
