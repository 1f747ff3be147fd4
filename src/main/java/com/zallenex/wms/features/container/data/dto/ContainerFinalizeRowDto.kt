package com.zallenex.wms.features.container.data.dto

import unnamed.U70

/**
 * One numbered row of the container, with the items scanned in it.
 */
data class ContainerFinalizeRowDto(
    @U70("rowNumber") val rowNumber: Int,
    @U70("items") val items: List<ContainerFinalizeItemDto>
)
