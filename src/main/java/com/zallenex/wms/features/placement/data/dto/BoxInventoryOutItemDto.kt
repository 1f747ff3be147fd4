package com.zallenex.wms.features.placement.data.dto

import unnamed.U70

/**
 * Quantity is a Float, so fractional amounts pass through; marketplace may be null.
 */
data class BoxInventoryOutItemDto(
    @U70("serial") val serial: String,
    @U70("inventoryType") val inventoryType: String,
    @U70("configId") val configId: Long,
    @U70("quantity") val quantity: Float,
    @U70("marketplace") val marketplace: String?
)
