package com.zallenex.wms.features.movement.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for move-out items.
 */
data class InventoryMoveOutItemWrapperDto(
    @SerializedName("items") val items: List<InventoryMoveOutItemDto>
)
