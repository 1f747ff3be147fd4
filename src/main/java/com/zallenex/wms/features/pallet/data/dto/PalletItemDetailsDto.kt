/*
 * Gson-mapped details of one item on a pallet, tied to its pallet through palletSerial and holding
 * nested configuration entries.
 */
package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

data class PalletItemDetailsDto(
    @field:SerializedName("id") val id: Long = 0,
    @field:SerializedName("palletSerial") val palletSerial: String,
    @field:SerializedName("serial") val serial: String,
    @field:SerializedName("configId") val configId: Long,
    @field:SerializedName("quantity") val quantity: Float,
    @field:SerializedName("marketPlace") val marketPlace: String?,
    @field:SerializedName("manufactureItemId") val manufactureItemId: Long = 0,
    @field:SerializedName("productionFloor") val productionFloor: String?,
    @field:SerializedName("sku") val sku: String?,
    @field:SerializedName("configTitleFormatted") val configTitleFormatted: String? = null,
    @field:SerializedName("configurations") val configurations: List<ItemConfigDto> = emptyList()
)
