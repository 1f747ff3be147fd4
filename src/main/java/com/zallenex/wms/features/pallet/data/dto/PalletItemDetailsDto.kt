package com.zallenex.wms.features.pallet.data.dto

import unnamed.U70

/**
 * Unlike PalletItemDto, id and manufactureItemId default to 0 and configurations to an empty list,
 * so callers may omit them.
 */
data class PalletItemDetailsDto(
    @field:U70("id") val id: Long = 0,
    @field:U70("palletSerial") val palletSerial: String,
    @field:U70("serial") val serial: String,
    @field:U70("configId") val configId: Long,
    @field:U70("quantity") val quantity: Float,
    @field:U70("marketPlace") val marketPlace: String?,
    @field:U70("manufactureItemId") val manufactureItemId: Long = 0,
    @field:U70("productionFloor") val productionFloor: String?,
    @field:U70("sku") val sku: String?,
    @field:U70("configTitleFormatted") val configTitleFormatted: String? = null,
    @field:U70("configurations") val configurations: List<ItemConfigDto> = emptyList()
)
