package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

/**
 * 项目配置数据 (DTO)
 */
data class ItemConfigDto(
    @SerializedName("id") val id: Long,
    @SerializedName("itemId") val itemId: Long,
    @SerializedName("configurationUnits") val configurationUnits: Float = 0f,
    @SerializedName("configurationUom") val configurationUom: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("sku") val sku: String?
)
