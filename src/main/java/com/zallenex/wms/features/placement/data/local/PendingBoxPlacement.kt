package com.zallenex.wms.features.placement.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import unnamed.ContainerStatus
import unnamed.FailureStage

/**
 * Locally stored box placement with an auto-generated primary key.
 *
 * The enrichment columns (`configId`, `marketplace`, etc.) are
 * *mutable*.
 */
@Entity(
  tableName = "pending_box_placements",
  indices = [
    Index("boxId"),
    Index("locationSerial"),
    Index("status"),
    Index("sku"),
  ],
)
/**
 * Leaving id at 0 lets Room assign the key on insert. The boxId index is not unique, so one box
 * can have several rows. updatedAt defaults to the scannedAt passed in at construction.
 */
data class PendingBoxPlacement(
  @PrimaryKey(autoGenerate = true) val id: Long = 0L,

  /** Serial of the scanned location. */
  val locationSerial: String,

  /** Model number of the box. */
  val modelNumber: String,

  /** Id of the box. */
  val boxId: String,

  /** Quantity in the box. */
  val quantity: Float,

  /** Worker-selected reason. */
  val selectedReason: String,

  /** Optional DR number. */
  val drNumber: String?,

  /** User who placed the box. */
  val placedBy: String,

  /** Scan time; also the default for [updatedAt]. */
  val scannedAt: Long,

  // ── Enrichment (mutable) ───────────────────────────────────────────────
  var configId: Long? = null,
  var marketplace: String? = null,
  var manufacturedItemId: Long? = null,
  var sku: String? = null,

  // ── Lifecycle ──────────────────────────────────────────────────────────
  var status: ContainerStatus = ContainerStatus.PENDING,
  var failureStage: FailureStage = FailureStage.NONE,
  var failureReason: String? = null,
  var retryCount: Int = 0,
  var syncedAt: Long? = null,
  var updatedAt: Long = scannedAt,
) {
  /**
   * Only configId decides this, so it can be true while marketplace, manufacturedItemId or sku are
   * still null.
   */
  val isEnriched: Boolean get() = configId != null
}
