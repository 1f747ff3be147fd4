/*
 * Local copy of WmsLocationDto's fields; title, description and siteId may be null.
 */
package com.zallenex.wms.features.home.data.local

data class CachedWarehouse(
    val id: Long,
    val code: String,
    val title: String?,
    val description: String?,
    val siteId: Long?,
)
