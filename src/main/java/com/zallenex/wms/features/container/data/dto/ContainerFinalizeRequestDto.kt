/*
 * Top-level JSON body for finalizing a container scan: header fields plus rows, which nest row
 * objects that in turn hold per-model items.
 */
package com.zallenex.wms.features.container.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every header field except totalScannedBoxes and rows is nullable, and none has a default, so
 * callers must pass each one.
 */
data class ContainerFinalizeRequestDto(
    @SerializedName("containerNo") val containerNo: String?,
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("totalScannedBoxes") val totalScannedBoxes: Int,
    @SerializedName("scannedTime") val scannedTime: String?,
    @SerializedName("scannedBy") val scannedBy: String?,
    @SerializedName("marketplace") val marketplace: String?,
    @SerializedName("sourceSiteId") val sourceSiteId: Long?,   // site from which the goods were received
    @SerializedName("rows") val rows: List<ContainerFinalizeRowDto>
)
