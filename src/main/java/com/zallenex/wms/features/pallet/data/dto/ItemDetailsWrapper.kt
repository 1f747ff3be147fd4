package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

/**
 * 项目生产详细信息 (DTO)
 */
data class ItemDetailsWrapper(
    @SerializedName("sku") val sku: String?,
    @SerializedName("marketplace") val marketplace: String?,
    @SerializedName("boxPerPallet") val boxPerPallet: Long = 0,
    @SerializedName("configs") val configs: List<ItemConfigDto> = emptyList(),
    @SerializedName("productionFloor") val productionFloor: String?,
    @SerializedName("itemId") val itemId : Long = 0
)
