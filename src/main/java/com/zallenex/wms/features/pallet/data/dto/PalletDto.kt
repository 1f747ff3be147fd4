/*
 * Gson-mapped pallet payload: its serial, who created it, and its items as PalletItemDto entries.
 */
package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

data class PalletDto(
    @field:SerializedName("serial") val serial: String,
    @field:SerializedName("createdBy") val createdBy: String,
    @field:SerializedName("items") val items: List<PalletItemDto>
)
