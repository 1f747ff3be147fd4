package com.zallenex.wms.features.pallet.data.dto

import unnamed.U70

/**
 * Item form used by PalletOutPalletDto, holding fewer fields than PalletItemDto.
 */
data class PalletOutItemDto(
    @field:U70("id") val id: Long,
    @field:U70("palletSerial") val palletSerial: String,
    @field:U70("serial") val serial: String,
    @field:U70("configId") val configId: Long,
    @field:U70("quantity") val quantity: Float,
    @field:U70("marketPlace") val marketPlace: String?
)
