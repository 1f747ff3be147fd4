/*
 * Gson request body carrying a location label, reason, username, timestamp string and the list of
 * pallets it applies to.
 */
package com.zallenex.wms.features.pallet.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only parentDocumentId and remarks default to null; marketplace is nullable but must still be
 * passed.
 */
data class PalletOutRequestDto(
    @SerializedName("locationLabel") val locationLabel: String,
    @SerializedName("reason") val reason: String,
    @SerializedName("parentDocumentId") val parentDocumentId: String? = null,
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("username") val username: String,
    @SerializedName("marketplace") val marketplace: String?,
    @SerializedName("dateTime") val dateTime: String,
    @SerializedName("pallets") val pallets: List<PalletOutPalletDto>
)
