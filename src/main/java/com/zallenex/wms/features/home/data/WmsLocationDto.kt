package com.zallenex.wms.features.home.data

import unnamed.JsonName

/**
 * Warehouse location (slot / bin) response.
 */
data class WmsLocationDto(
    @JsonName("id") val id: Long = 0L,
    @JsonName("code") val code: String,
    @JsonName("title") val title: String? = null,
    @JsonName("description") val description: String? = null,
    @JsonName("siteId") val siteId: Long? = null,
) {
    /** UI-friendly label: prefer description, fall back to title, then code. */
    val displayLabel: String
        get() = description?.takeIf { it.isNotBlank() }
            ?: title?.takeIf { it.isNotBlank() }
            ?: code
}
