package com.zallenex.wms.features.placement.data.dto

import unnamed.U70

/**
 * Only parentDocumentId, remarks and machineId default to null; marketplace is nullable but must
 * be passed explicitly.
 */
data class BoxInventoryOutRequestDto(
    @U70("locationSerial") val locationSerial: String,
    @U70("reason") val reason: String,
    @U70("parentDocumentId") val parentDocumentId: String? = null,
    @U70("remarks") val remarks: String? = null,
    @U70("machineId") val machineId: Long? = null,
    @U70("username") val username: String,
    @U70("marketplace") val marketplace: String?,
    @U70("dateTime") val dateTime: String,
    @U70("items") val items: List<BoxInventoryOutItemDto>
)
