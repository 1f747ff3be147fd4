/*
 * Gson-mapped request body that takes boxes out of one location, pairing its item list with a
 * reason, user and timestamp string.
 */
package com.zallenex.wms.features.placement.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only parentDocumentId, remarks and machineId default to null; every other field must be passed.
 */
data class BoxInventoryOutRequestDto(
    @SerializedName("locationSerial") val locationSerial: String,
    @SerializedName("reason") val reason: String,
    @SerializedName("parentDocumentId") val parentDocumentId: String? = null,
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("machineId") val machineId: Long? = null,
    @SerializedName("username") val username: String,
    @SerializedName("marketplace") val marketplace: String?,
    @SerializedName("dateTime") val dateTime: String,
    @SerializedName("items") val items: List<BoxInventoryOutItemDto>
)
