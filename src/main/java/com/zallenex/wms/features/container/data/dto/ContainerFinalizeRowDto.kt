/*
 * Groups the items scanned for one numbered row of a container finalize request.
 */
package com.zallenex.wms.features.container.data.dto

import com.google.gson.annotations.SerializedName

data class ContainerFinalizeRowDto(
    @SerializedName("rowNumber") val rowNumber: Int,
    @SerializedName("items") val items: List<ContainerFinalizeItemDto>
)
