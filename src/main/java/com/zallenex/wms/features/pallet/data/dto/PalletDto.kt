package com.zallenex.wms.features.pallet.data.dto

import unnamed.U70

/**
 * Items carry their own palletSerial, which nothing here checks against serial.
 */
data class PalletDto(
    @field:U70("serial") val serial: String,
    @field:U70("createdBy") val createdBy: String,
    @field:U70("items") val items: List<PalletItemDto>
)
