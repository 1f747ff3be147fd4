package com.zallenex.wms.features.placement.data.dto

import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import unnamed.U70

data class LocationInventoryDto(
    @U70("locationSerial") val locationSerial: String,
    @U70("inventorySerial") val inventorySerial: String,
    @U70("inventoryType") val inventoryType: String,
    @U70("lastUpdatedBy") val lastUpdatedBy: String,
    @U70("lastUpdatedDateTime") val lastUpdatedDateTime: String,
    @U70("pallet") val pallet: PalletDetailsDto? = null,
    @U70("boxes") val boxes: List<LocationInventoryBoxDto>? = null,
)
