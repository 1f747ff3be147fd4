package com.zallenex.wms.features.pallet.data.dto

import unnamed.U70

/**
 * Used as PalletDto items; it has no id, and reason must be non-null text.
 */
data class PalletItemDto(
    @field:U70("palletSerial") val palletSerial: String,
    @field:U70("serial") val serial: String,
    @field:U70("configId") val configId: Long,
    @field:U70("quantity") val quantity: Float,
    @field:U70("marketPlace") val marketPlace: String?,
    @field:U70("manufactureItemId") val manufactureItemId: Long,
    @field:U70("productionFloor") val productionFloor: String?,
    @field:U70("sku") val sku: String?,
    @field:U70("reason") val reason: String
)
