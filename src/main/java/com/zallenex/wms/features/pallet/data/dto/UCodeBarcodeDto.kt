package com.zallenex.wms.features.pallet.data.dto

import unnamed.JsonName

/**
 * parentDocumentId is a Long here, unlike the String in PalletOutRequestDto.
 */
data class UCodeBarcodeDto(
    @JsonName("serial") val serial: String?,
    @JsonName("parentDocumentId") val parentDocumentId: Long?,
    @JsonName("parentDocumentType") val parentDocumentType: String?,
    @JsonName("isPlaced") val isPlaced: Boolean
)
