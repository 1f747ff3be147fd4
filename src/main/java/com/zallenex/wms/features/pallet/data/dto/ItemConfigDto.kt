package com.zallenex.wms.features.pallet.data.dto

import unnamed.JsonName

/**
 * 项目配置数据 (DTO)
 */
data class ItemConfigDto(
    @JsonName("id") val id: Long,
    @JsonName("itemId") val itemId: Long,
    @JsonName("configurationUnits") val configurationUnits: Float = 0f,
    @JsonName("configurationUom") val configurationUom: String?,
    @JsonName("title") val title: String?,
    @JsonName("sku") val sku: String?
)
