package com.zallenex.wms.features.movement.data.dto

import unnamed.U70

/**
 * Item used in pallet-box move-out.
 */
data class InventoryMoveOutItemDto(
    @U70("serial") val serial: String,
    @U70("inventoryType") val inventoryType: String,
    @U70("configId") val configId: Long,
    @U70("quantity") val quantity: Float,
    @U70("marketplace") val marketplace: String?
)
