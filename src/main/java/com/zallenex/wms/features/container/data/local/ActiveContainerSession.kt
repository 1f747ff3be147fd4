package com.zallenex.wms.features.container.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Active container session, stored as a single row with a fixed id. */
@Entity(tableName = "active_container_session")
data class ActiveContainerSession(
    @PrimaryKey val id: Int = 1,
    val containerNumber: String,
    val requestId: String? = null,
    val marketplace: String?,
    val scannedBy: String,
    val warehouseSiteId: Long?,
    val createdAt: Long,
)
