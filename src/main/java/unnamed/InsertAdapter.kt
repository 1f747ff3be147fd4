/*
 * Builds and binds the single-row insert statements Room runs for thirteen entity tables. A kind
 * from 0 to 12 selects a table name and its column list from TABLE_COLUMNS. createQuery turns that
 * choice into SQL, and bind then walks the entity's values in the same order, binding each one by
 * its runtime type. The column list and the values list must stay in step for every table, because
 * nothing matches them by name.
 */
package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zallenex.wms.features.container.data.local.ActiveContainerSession
import com.zallenex.wms.features.container.data.local.BaselineContainerRow
import com.zallenex.wms.features.container.data.local.ConfirmedContainerRow
import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory
import com.zallenex.wms.features.home.data.local.CachedWarehouse
import com.zallenex.wms.features.inventoryout.box.data.local.BoxInventoryOutHistory
import com.zallenex.wms.features.inventoryout.pallet.data.local.PalletInventoryOutHistory
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement

/**
 * The DAOs' insert statements; kind picks the table. An id of 0 is bound as NULL so that SQLite
 * assigns the key (Room's nullif(?, 0)); the session and warehouse rows carry their own ids and
 * replace an existing row.
 */
class InsertAdapter(val dao: Any, database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Any>(database) {

    /**
     * Room prepares this text once and reuses the statement for later inserts, so it depends only
     * on kind and never on an entity. For kind 3 it gives: INSERT OR ABORT INTO
     * `baseline_container_rows` (`id`,`rowNumber`,`itemsJson`,`capturedAt`) VALUES (nullif(?,
     * 0),?,?,?).
     */
    override fun createQuery(): String {
        // getValue throws NoSuchElementException for a kind outside 0..12, so an unknown kind
        // fails as soon as the query is built rather than producing SQL.
        val (table, columns) = TABLE_COLUMNS.getValue(kind)
        // Kinds 1 and 7 overwrite any row with the same key. Every other kind aborts the insert on
        // a constraint conflict, which reaches the caller as an exception from the insert.
        val verb = if (kind == 1 || kind == 7) "INSERT OR REPLACE" else "INSERT OR ABORT"
        // Backquotes keep each column name exactly as written, for example `failureReason`.
        val names = columns.joinToString(",") { "`$it`" }
        // Only the first column, which is id in every list, gets nullif(?, 0), and only for the
        // aborting kinds. The two replacing kinds bind their id as given, so an id of 0 there is
        // stored as 0; kind 7 gives VALUES (?,?,?,?,?).
        val values = columns.indices.joinToString(",") { if (it == 0 && kind != 1 && kind != 7) "nullif(?, 0)" else "?" }
        return "$verb INTO `$table` ($names) VALUES ($values)"
    }

    /**
     * Placeholders are numbered from 1, so list position i binds to index i + 1. values picks its
     * list by the entity's class while the SQL came from kind, so the caller must pass an entity
     * whose class matches kind.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        values(entity).forEachIndexed { i, value ->
            val index = i + 1
            // Float and Double are tested before the general Number branch so that fractional
            // values keep their fraction. Int, Long and other numbers go through toLong, so 3
            // binds as the integer 3. A Boolean or any other type reaches the else branch and
            // stops the bind with an exception.
            when (value) {
                // A null field binds SQL NULL, whatever the column.
                null -> statement.bindNull(index)
                is String -> statement.bindString(index, value)
                is Float -> statement.bindDouble(index, value.toDouble())
                is Double -> statement.bindDouble(index, value)
                is Number -> statement.bindLong(index, value.toLong())
                is Enum<*> -> statement.bindString(index, value.name)
                else -> throw IllegalArgumentException("Cannot bind ${value.javaClass}")
            }
        }
    }

    /**
     * Returns the entity's fields in exactly the order of its TABLE_COLUMNS list. Adding, removing
     * or reordering a field here without the same change there binds values into the wrong
     * columns. An object of any other class throws.
     */
    private fun values(e: Any): List<Any?> = when (e) {
        is BoxInventoryOutHistory -> listOf(e.id, e.locationSerial, e.reason, e.parentDocumentId, e.remarks,
            e.performedBy, e.itemsJson, e.itemCount, e.totalQuantity, e.performedAt, e.status, e.failureReason)
        is ActiveContainerSession -> listOf(e.id, e.containerNumber, e.requestId, e.marketplace, e.scannedBy,
            e.warehouseSiteId, e.createdAt)
        is ContainerLoadingHistory -> listOf(e.id, e.containerNo, e.marketplace, e.sourceSiteId, e.performedBy,
            e.rowsJson, e.rowCount, e.totalQuantity, e.performedAt, e.requestId, e.scannedTime, e.status,
            e.failureStage, e.failureReason, e.retryCount, e.syncedAt, e.updatedAt)
        is BaselineContainerRow -> listOf(e.id, e.rowNumber, e.itemsJson, e.capturedAt)
        is PalletInventoryOutHistory -> listOf(e.id, e.locationSerial, e.reason, e.parentDocumentId, e.remarks,
            e.performedBy, e.palletsJson, e.palletCount, e.totalQuantity, e.performedAt, e.status, e.failureReason)
        is BoxMovementHistory -> listOf(e.id, e.oldLocationSerial, e.newLocationSerial, e.performedBy, e.itemsJson,
            e.itemCount, e.totalQuantity, e.performedAt, e.status, e.failureReason)
        is PendingPalletCreate -> listOf(e.id, e.serial, e.createdBy, e.itemsJson, e.action, e.scannedAt, e.status,
            e.failureStage, e.failureReason, e.retryCount, e.syncedAt, e.updatedAt)
        is CachedWarehouse -> listOf(e.id, e.code, e.title, e.description, e.siteId)
        is ConfirmedContainerRow -> listOf(e.id, e.rowNumber, e.itemsJson, e.confirmedAt)
        is PalletBoxMovementHistory -> listOf(e.id, e.sourcePalletSerial, e.oldLocationCode, e.destinationCode,
            e.targetType, e.performedBy, e.itemsJson, e.itemCount, e.totalQuantity, e.performedAt, e.status,
            e.failureReason)
        is PalletMovementHistory -> listOf(e.id, e.oldLocationSerial, e.newLocationSerial, e.performedBy,
            e.palletsJson, e.palletCount, e.totalQuantity, e.performedAt, e.status, e.failureReason)
        is PendingPalletPlacement -> listOf(e.id, e.locationSerial, e.palletSerial, e.selectedReason, e.drNumber,
            e.placedBy, e.scannedAt, e.status, e.failureStage, e.failureReason, e.retryCount, e.cachedPalletJson,
            e.syncedAt, e.updatedAt)
        is PendingBoxPlacement -> listOf(e.id, e.locationSerial, e.modelNumber, e.boxId, e.quantity,
            e.selectedReason, e.drNumber, e.placedBy, e.scannedAt, e.configId, e.marketplace, e.manufacturedItemId,
            e.sku, e.status, e.failureStage, e.failureReason, e.retryCount, e.syncedAt, e.updatedAt)
        else -> throw IllegalArgumentException("Not an entity: ${e.javaClass}")
    }

    companion object {
        /**
         * The seven trailing columns shared by box_inventory_out_history, box_movement_history and
         * pallet_box_movement_history. Joined with +, they give those tables 12, 10 and 12
         * columns, matching the lengths of their values lists.
         */
        private val HISTORY = listOf("performedBy", "itemsJson", "itemCount", "totalQuantity", "performedAt", "status", "failureReason")

        /** kind to (table, columns in bind order). */
        val TABLE_COLUMNS: Map<Int, Pair<String, List<String>>> = mapOf(
            0 to ("box_inventory_out_history" to listOf("id", "locationSerial", "reason", "parentDocumentId", "remarks") + HISTORY),
            1 to ("active_container_session" to listOf("id", "containerNumber", "requestId", "marketplace", "scannedBy",
                "warehouseSiteId", "createdAt")),
            2 to ("container_loading_history" to listOf("id", "containerNo", "marketplace", "sourceSiteId", "performedBy",
                "rowsJson", "rowCount", "totalQuantity", "performedAt", "requestId", "scannedTime", "status",
                "failureStage", "failureReason", "retryCount", "syncedAt", "updatedAt")),
            3 to ("baseline_container_rows" to listOf("id", "rowNumber", "itemsJson", "capturedAt")),
            4 to ("pallet_inventory_out_history" to listOf("id", "locationSerial", "reason", "parentDocumentId", "remarks",
                "performedBy", "palletsJson", "palletCount", "totalQuantity", "performedAt", "status", "failureReason")),
            5 to ("box_movement_history" to listOf("id", "oldLocationSerial", "newLocationSerial") + HISTORY),
            6 to ("pending_pallet_creates" to listOf("id", "serial", "createdBy", "itemsJson", "action", "scannedAt",
                "status", "failureStage", "failureReason", "retryCount", "syncedAt", "updatedAt")),
            7 to ("cached_warehouses" to listOf("id", "code", "title", "description", "siteId")),
            8 to ("confirmed_container_rows" to listOf("id", "rowNumber", "itemsJson", "confirmedAt")),
            9 to ("pallet_box_movement_history" to listOf("id", "sourcePalletSerial", "oldLocationCode",
                "destinationCode", "targetType") + HISTORY),
            10 to ("pallet_movement_history" to listOf("id", "oldLocationSerial", "newLocationSerial", "performedBy",
                "palletsJson", "palletCount", "totalQuantity", "performedAt", "status", "failureReason")),
            11 to ("pending_pallet_placements" to listOf("id", "locationSerial", "palletSerial", "selectedReason",
                "drNumber", "placedBy", "scannedAt", "status", "failureStage", "failureReason", "retryCount",
                "cachedPalletJson", "syncedAt", "updatedAt")),
            12 to ("pending_box_placements" to listOf("id", "locationSerial", "modelNumber", "boxId", "quantity",
                "selectedReason", "drNumber", "placedBy", "scannedAt", "configId", "marketplace",
                "manufacturedItemId", "sku", "status", "failureStage", "failureReason", "retryCount", "syncedAt",
                "updatedAt")),
        )
    }
}
