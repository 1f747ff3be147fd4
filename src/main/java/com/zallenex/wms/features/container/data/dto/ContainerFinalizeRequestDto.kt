package com.zallenex.wms.features.container.data.dto

import unnamed.U70

/**
 * Body for finalizing a container scan; every header field is nullable except totalScannedBoxes
 * and rows.
 */
data class ContainerFinalizeRequestDto(
    @U70("containerNo") val containerNo: String?,
    @U70("requestId") val requestId: String?,
    @U70("totalScannedBoxes") val totalScannedBoxes: Int,
    @U70("scannedTime") val scannedTime: String?,
    @U70("scannedBy") val scannedBy: String?,
    @U70("marketplace") val marketplace: String?,
    @U70("sourceSiteId") val sourceSiteId: Long?,   // site from which the goods were received
    @U70("rows") val rows: List<ContainerFinalizeRowDto>
)
