/*
 * Gson-mapped outgoing pallet listing PalletOutItemDto entries, with an isFull flag beside them.
 */
package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

data class PalletOutPalletDto(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("serial") val serial: String,
    @field:SerializedName("items") val items: List<PalletOutItemDto>,
    @field:SerializedName("isFull") val isFull: Boolean
)
