/*
 * Gson-mapped item carried in the items list of a box inventory-out request.
 */
package com.zallenex.wms.features.placement.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Quantity is a Float, allowing fractional amounts.
 */
data class BoxInventoryOutItemDto(
    @SerializedName("serial") val serial: String,
    @SerializedName("inventoryType") val inventoryType: String,
    @SerializedName("configId") val configId: Long,
    @SerializedName("quantity") val quantity: Float,
    @SerializedName("marketplace") val marketplace: String?
)
