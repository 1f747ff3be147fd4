package com.zallenex.wms.features.pallet.data.dto

import unnamed.U70

/**
 * isFull is stored as given; nothing here derives it from items.
 */
data class PalletOutPalletDto(
    @field:U70("id") val id: Long,
    @field:U70("serial") val serial: String,
    @field:U70("items") val items: List<PalletOutItemDto>,
    @field:U70("isFull") val isFull: Boolean
)
