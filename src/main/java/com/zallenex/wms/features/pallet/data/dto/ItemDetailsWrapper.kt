package com.zallenex.wms.features.pallet.data.dto

import unnamed.JsonName

/**
 * 项目生产详细信息 (DTO)
 */
data class ItemDetailsWrapper(
    @JsonName("sku") val sku: String?,
    @JsonName("marketplace") val marketplace: String?,
    @JsonName("boxPerPallet") val boxPerPallet: Long = 0,
    @JsonName("configs") val configs: List<ItemConfigDto> = emptyList(),
    @JsonName("productionFloor") val productionFloor: String?,
    @JsonName("itemId") val itemId : Long = 0
)
