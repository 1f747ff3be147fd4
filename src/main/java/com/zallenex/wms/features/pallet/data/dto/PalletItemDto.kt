/*
 * Gson-mapped item entry inside PalletDto.items; unlike PalletItemDetailsDto it has no id or
 * configuration list but adds a reason.
 */
package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is required, and reason is non-nullable, while quantity is a Float.
 */
data class PalletItemDto(
    @field:SerializedName("palletSerial") val palletSerial: String,
    @field:SerializedName("serial") val serial: String,
    @field:SerializedName("configId") val configId: Long,
    @field:SerializedName("quantity") val quantity: Float,
    @field:SerializedName("marketPlace") val marketPlace: String?,
    @field:SerializedName("manufactureItemId") val manufactureItemId: Long,
    @field:SerializedName("productionFloor") val productionFloor: String?,
    @field:SerializedName("sku") val sku: String?,
    @field:SerializedName("reason") val reason: String
)
