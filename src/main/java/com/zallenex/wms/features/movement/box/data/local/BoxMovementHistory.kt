/*
 * Record of one box move between two location serials, with its items held as a JSON string.
 */
package com.zallenex.wms.features.movement.box.data.local

import unnamed.ContainerStatus

/**
 * id defaults to 0, and failureReason stays null unless one is given.
 */
data class BoxMovementHistory(
    val id: Long = 0,
    val oldLocationSerial: String,
    val newLocationSerial: String,
    val performedBy: String,
    val itemsJson: String,
    val itemCount: Int,
    val totalQuantity: Float,
    val performedAt: Long,
    val status: ContainerStatus,
    val failureReason: String? = null
)
