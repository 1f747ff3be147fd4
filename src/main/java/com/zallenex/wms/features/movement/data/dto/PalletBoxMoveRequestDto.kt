package com.zallenex.wms.features.movement.data.dto

import unnamed.U70

/**
 * Move request payload for pallet movement.
 */
data class PalletBoxMoveRequestDto(
    @U70("sourcePalletSerial") val sourcePalletSerial: String,
    @U70("oldLocationCode") val oldLocationCode: String,
    @U70("destinationCode") val destinationCode: String,
    @U70("targetType") val targetType: PalletMoveTargetType,
    @U70("items") val items: List<InventoryMoveOutItemDto>,
    @U70("user") val user: String,
    @U70("remarks") val remarks: String? = null
)
