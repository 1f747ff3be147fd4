package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** The DAOs' clear-table statements ("DELETE FROM table"); kind picks the table. */
class WriteRunner(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM `${TABLES.getValue(kind)}`"

    companion object {
        val TABLES = mapOf(
            2 to "box_inventory_out_history",
            4 to "pending_box_placements",
            7 to "container_loading_history",
            9 to "pallet_inventory_out_history",
        )
    }
}
