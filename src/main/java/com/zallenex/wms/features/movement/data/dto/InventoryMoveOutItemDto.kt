package com.zallenex.wms.features.movement.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Item used in pallet-box move-out.
 */
data class InventoryMoveOutItemDto(
    @SerializedName("serial") val serial: String,
    @SerializedName("inventoryType") val inventoryType: String,
    @SerializedName("configId") val configId: Long,
    @SerializedName("quantity") val quantity: Float,
    @SerializedName("marketplace") val marketplace: String?
)
