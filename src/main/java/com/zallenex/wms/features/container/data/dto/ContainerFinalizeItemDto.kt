package com.zallenex.wms.features.container.data.dto

import unnamed.U70

/**
 * sourceSiteId defaults to null, so callers may leave it out per item.
 */
data class ContainerFinalizeItemDto(
    @U70("sku") val sku: String?,
    @U70("modelNumber") val modelNumber: String,
    @U70("scannedBoxes") val scannedBoxes: Int,
    @U70("boxIds") val boxIds: List<String>,
    @U70("sourceSiteId") val sourceSiteId: Long? = null,  // site the goods came from
)
