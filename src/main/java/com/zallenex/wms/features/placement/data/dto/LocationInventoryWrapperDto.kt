package com.zallenex.wms.features.placement.data.dto

import unnamed.U70

/**
 * Only drNumber may be absent; the other three fields are non-null.
 */
data class LocationInventoryWrapperDto(
  @U70("inventoryType") val inventoryType: String,
  @U70("reason") val reason: String,
  @U70("drNumber") val drNumber: String?,
  @U70("locationInventories") val locationInventories: List<LocationInventoryDto>,
)
