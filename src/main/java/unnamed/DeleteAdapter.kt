/*
 * Supplies Room with a delete-by-id statement for one of three tables chosen by kind, and binds
 * the entity's id into it.
 */
package unnamed

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement

/** The DAOs' delete-by-primary-key statements; kind picks the table. */
class DeleteAdapter(val dao: Any, database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * getValue throws for a kind outside 0 to 2; kind 1, for example, gives DELETE FROM
     * pending_pallet_creates WHERE id = ?.
     */
    override fun createQuery(): String = "DELETE FROM `${TABLES.getValue(kind)}` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Only these three entity types can be bound; any other type throws.
        val id = when (entity) {
            is ContainerLoadingHistory -> entity.id
            is PendingPalletCreate -> entity.id
            is PendingPalletPlacement -> entity.id
            else -> throw IllegalArgumentException("Cannot delete ${entity.javaClass}")
        }
        // The id fills the single placeholder, at index 1.
        statement.bindLong(1, id)
    }

    companion object {
        val TABLES = mapOf(0 to "container_loading_history", 1 to "pending_pallet_creates", 2 to "pending_pallet_placements")
    }
}
