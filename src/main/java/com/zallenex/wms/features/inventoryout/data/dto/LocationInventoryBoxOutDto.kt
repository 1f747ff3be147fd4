/*
 * Gson maps each JSON field of one outbound box into this record, and a derived key combines four
 * of those fields.
 */
package com.zallenex.wms.features.inventoryout.data.dto

import com.google.gson.annotations.SerializedName

data class LocationInventoryBoxOutDto(
    @SerializedName("inventorySerial") val inventorySerial: String,
    @SerializedName("inventoryType") val inventoryType: String,
    @SerializedName("configId") val configId: Long,
    @SerializedName("quantity") val quantity: Float,
    @SerializedName("configTitleFormatted") val configTitleFormatted: String? = null,
    @SerializedName("marketPlace") val marketPlace: String? = null
) {
    /**
     * The key is rebuilt on every read, and a null marketPlace prints as the text null, e.g.
     * A1-7-BOX-null.
     */
    val key: String get() = "${inventorySerial}-${configId}-${inventoryType}-${marketPlace}"
}
