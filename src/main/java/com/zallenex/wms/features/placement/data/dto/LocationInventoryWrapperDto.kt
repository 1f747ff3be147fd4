/*
 * Gson-mapped payload that sends a list of location inventory entries under one shared inventory
 * type, reason and optional DR number.
 */
package com.zallenex.wms.features.placement.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only drNumber is nullable, so it may be omitted.
 */
data class LocationInventoryWrapperDto(
  @SerializedName("inventoryType") val inventoryType: String,
  @SerializedName("reason") val reason: String,
  @SerializedName("drNumber") val drNumber: String?,
  @SerializedName("locationInventories") val locationInventories: List<LocationInventoryDto>,
)
