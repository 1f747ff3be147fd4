package com.zallenex.wms.features.container.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One entry of the container list. `rows` stays empty when none are sent.
 */
data class ContainerListItemDto(
    @SerializedName("containerNo")         val containerNo: String = "",
    @SerializedName("isPartiallyFilled")   val isPartiallyFilled: Boolean = false,
    @SerializedName("requestId")           val requestId: String? = null,
    @SerializedName("totalScannedBoxes")   val totalScannedBoxes: Int? = null,
    @SerializedName("scannedTime")         val scannedTime: String? = null,
    @SerializedName("scannedBy")           val scannedBy: String? = null,
    @SerializedName("marketplace")         val marketplace: String? = null,
    @SerializedName("rows")                val rows: List<ContainerFinalizeRowDto> = emptyList(),
)
