/*
 * Gson-mapped item of an outgoing pallet, keyed by id and linked to its pallet by palletSerial.
 */
package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Carries no SKU, production floor or manufacture item id.
 */
data class PalletOutItemDto(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("palletSerial") val palletSerial: String,
    @field:SerializedName("serial") val serial: String,
    @field:SerializedName("configId") val configId: Long,
    @field:SerializedName("quantity") val quantity: Float,
    @field:SerializedName("marketPlace") val marketPlace: String?
)
