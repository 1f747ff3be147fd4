/*
 * One location entry of a lookup, read by Gson; quantity defaults to zero.
 */
package com.zallenex.wms.features.lookup.model.data.dto

import com.google.gson.annotations.SerializedName

data class ModelLookupLocationDto(
    @SerializedName("locationSerial") val locationSerial: String,
    @SerializedName("inventorySerial") val inventorySerial: String,
    @SerializedName("configTitleFormatted") val configTitleFormatted: String? = null,
    @SerializedName("quantity") val quantity: Float = 0f
) {

    /**
     * Joins three fields with hyphens; a null title yields the text null, e.g. A1-B2-null.
     */
    val key: String get() = "$locationSerial-$inventorySerial-$configTitleFormatted"
}
