package com.zallenex.wms.features.container.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Baseline snapshot of a container row; the row's items are kept as JSON.
 */
@Entity(tableName = "baseline_container_rows")
data class BaselineContainerRow(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val rowNumber: Int,
    val itemsJson: String,
    val capturedAt: Long,
)
