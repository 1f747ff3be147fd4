/*
 * Room entity storing one confirmed container row, with its items as a JSON string and the
 * confirmation time.
 */
package com.zallenex.wms.features.container.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "confirmed_container_rows")
data class ConfirmedContainerRow(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val rowNumber: Int,
    val itemsJson: String,
    val confirmedAt: Long,
)
