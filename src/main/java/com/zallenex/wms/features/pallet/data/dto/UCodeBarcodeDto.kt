/*
 * Gson-mapped barcode record with a serial, its parent document id and type, and a placed flag.
 */
package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

data class UCodeBarcodeDto(
    @SerializedName("serial") val serial: String?,
    @SerializedName("parentDocumentId") val parentDocumentId: Long?,
    @SerializedName("parentDocumentType") val parentDocumentType: String?,
    @SerializedName("isPlaced") val isPlaced: Boolean
)
