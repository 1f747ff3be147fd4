/*
 * Gson-mapped record of one pallet transaction: serials, type, remarks, creator and creation time.
 */
package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must handle absent values.
 */
data class PalletTransactionDto(
    @SerializedName("inventorySerial") val inventorySerial: String?,
    @SerializedName("locationSerial") val locationSerial: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("createdBy") val createdBy: String?,
    @SerializedName("createdDateTime") val createdDateTime: String? = null
)
