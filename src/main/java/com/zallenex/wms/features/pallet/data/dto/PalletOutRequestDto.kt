package com.zallenex.wms.features.pallet.data.dto

import unnamed.JsonName

/**
 * Only parentDocumentId and remarks may be omitted; marketplace is nullable but must still be
 * passed, even as null.
 */
data class PalletOutRequestDto(
    @JsonName("locationLabel") val locationLabel: String,
    @JsonName("reason") val reason: String,
    @JsonName("parentDocumentId") val parentDocumentId: String? = null,
    @JsonName("remarks") val remarks: String? = null,
    @JsonName("username") val username: String,
    @JsonName("marketplace") val marketplace: String?,
    @JsonName("dateTime") val dateTime: String,
    @JsonName("pallets") val pallets: List<PalletOutPalletDto>
)
