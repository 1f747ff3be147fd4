/*
 * Gson-mapped warehouse record; every field is nullable, so keys missing from the JSON arrive as
 * null.
 */
package com.zallenex.wms.features.home.data

import com.google.gson.annotations.SerializedName

data class WarehouseDto(
    @SerializedName("username") val username: String?,
    @SerializedName("warehouseCode") val warehouseCode: String?,
    @SerializedName("marketplace") val marketplace: String?,
    @SerializedName("siteId") val siteId: Long?,
)
