package com.zallenex.wms.features.home.data

import com.google.gson.annotations.SerializedName

/**
 * Warehouse location (slot / bin) response.
 */
data class WmsLocationDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("siteId") val siteId: Long? = null,
) {
    /** UI-friendly label: prefer description, fall back to title, then code. */
    val displayLabel: String
        get() = description?.takeIf { it.isNotBlank() }
            ?: title?.takeIf { it.isNotBlank() }
            ?: code
}
