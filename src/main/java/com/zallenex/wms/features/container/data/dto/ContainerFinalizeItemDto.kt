/*
 * Describes one model within a finalize row, carrying its scanned box count and box identifiers;
 * sourceSiteId defaults to null when omitted.
 */
package com.zallenex.wms.features.container.data.dto

import com.google.gson.annotations.SerializedName

data class ContainerFinalizeItemDto(
    @SerializedName("sku") val sku: String?,
    @SerializedName("modelNumber") val modelNumber: String,
    @SerializedName("scannedBoxes") val scannedBoxes: Int,
    @SerializedName("boxIds") val boxIds: List<String>,
    @SerializedName("sourceSiteId") val sourceSiteId: Long? = null,  // site the goods came from
)
