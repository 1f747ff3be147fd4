package com.zallenex.wms.features.movement.data.dto

import unnamed.U70

/**
 * Wrapper for move-out items.
 */
data class InventoryMoveOutItemWrapperDto(
    @U70("items") val items: List<InventoryMoveOutItemDto>
)
