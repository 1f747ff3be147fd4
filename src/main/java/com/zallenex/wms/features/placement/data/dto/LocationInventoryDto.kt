/*
 * Gson-mapped snapshot of a location's inventory with last-update audit fields and optional pallet
 * details or box list.
 */
package com.zallenex.wms.features.placement.data.dto

import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import com.google.gson.annotations.SerializedName

/**
 * Pallet and boxes both default to null, so readers must handle either being absent.
 */
data class LocationInventoryDto(
    @SerializedName("locationSerial") val locationSerial: String,
    @SerializedName("inventorySerial") val inventorySerial: String,
    @SerializedName("inventoryType") val inventoryType: String,
    @SerializedName("lastUpdatedBy") val lastUpdatedBy: String,
    @SerializedName("lastUpdatedDateTime") val lastUpdatedDateTime: String,
    @SerializedName("pallet") val pallet: PalletDetailsDto? = null,
    @SerializedName("boxes") val boxes: List<LocationInventoryBoxDto>? = null,
)
