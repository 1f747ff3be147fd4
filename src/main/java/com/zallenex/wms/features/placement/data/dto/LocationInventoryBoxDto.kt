package com.zallenex.wms.features.placement.data.dto

import unnamed.U70

data class LocationInventoryBoxDto(
    @U70("locationSerial") val locationSerial: String,
    @U70("inventorySerial") val inventorySerial: String,
    @U70("inventoryType") val inventoryType: String,
    @U70("configId") val configId: Long,
    @U70("quantity") val quantity: Float,
    @U70("placedBy") val placedBy: String,
    @U70("placementDateTime") val placementDateTime: String,
    @U70("marketPlace") val marketPlace: String?,
    @U70("itemManufacturedId") val itemManufacturedId: Long,
)
