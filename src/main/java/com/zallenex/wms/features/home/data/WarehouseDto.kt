package com.zallenex.wms.features.home.data

import unnamed.JsonName

/**
 * Every field is nullable, so callers must handle any one being absent.
 */
data class WarehouseDto(
    @JsonName("username") val username: String?,
    @JsonName("warehouseCode") val warehouseCode: String?,
    @JsonName("marketplace") val marketplace: String?,
    @JsonName("siteId") val siteId: Long?,
)
