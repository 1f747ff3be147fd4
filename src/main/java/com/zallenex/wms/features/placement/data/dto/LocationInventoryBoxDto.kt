/*
 * Gson-mapped box entry stored at a location, returned within a location inventory response.
 */
package com.zallenex.wms.features.placement.data.dto

import com.google.gson.annotations.SerializedName

/**
 * This JSON key is marketPlace with a capital P, unlike the lowercase marketplace key in the
 * outbound DTOs.
 */
data class LocationInventoryBoxDto(
    @SerializedName("locationSerial") val locationSerial: String,
    @SerializedName("inventorySerial") val inventorySerial: String,
    @SerializedName("inventoryType") val inventoryType: String,
    @SerializedName("configId") val configId: Long,
    @SerializedName("quantity") val quantity: Float,
    @SerializedName("placedBy") val placedBy: String,
    @SerializedName("placementDateTime") val placementDateTime: String,
    @SerializedName("marketPlace") val marketPlace: String?,
    @SerializedName("itemManufacturedId") val itemManufacturedId: Long,
)
