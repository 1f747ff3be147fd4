package com.zallenex.wms.features.pallet.data.dto

import unnamed.JsonName

/**
 * Every field may be null, but only createdDateTime can be left out.
 */
data class PalletTransactionDto(
    @JsonName("inventorySerial") val inventorySerial: String?,
    @JsonName("locationSerial") val locationSerial: String?,
    @JsonName("type") val type: String?,
    @JsonName("remarks") val remarks: String?,
    @JsonName("createdBy") val createdBy: String?,
    @JsonName("createdDateTime") val createdDateTime: String? = null
)
