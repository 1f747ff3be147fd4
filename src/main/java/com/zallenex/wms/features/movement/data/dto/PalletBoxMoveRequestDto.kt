package com.zallenex.wms.features.movement.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Move request payload for pallet movement.
 */
data class PalletBoxMoveRequestDto(
    @SerializedName("sourcePalletSerial") val sourcePalletSerial: String,
    @SerializedName("oldLocationCode") val oldLocationCode: String,
    @SerializedName("destinationCode") val destinationCode: String,
    @SerializedName("targetType") val targetType: PalletMoveTargetType,
    @SerializedName("items") val items: List<InventoryMoveOutItemDto>,
    @SerializedName("user") val user: String,
    @SerializedName("remarks") val remarks: String? = null
)
