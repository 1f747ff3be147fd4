package unnamed;

import androidx.room.RoomDatabase;
import com.zallenex.wms.features.inventoryout.box.data.local.BoxInventoryOutHistory;

/**
 * DAO of the box_inventory_out_history table. AppDatabase_Impl wires its fields after construction; its transactional bodies are in DatabaseTask (cases 4/5).
 */
public final class BoxInventoryOutStore {
    public StatusConverter mutabilityOwnership;
    public RoomDatabase database;
    public InsertAdapter insertAdapter;
    public WriteRunner writeRunner;

    /** The argument is unused; AppDatabase_Impl passes 0. */
    public BoxInventoryOutStore(int unused) {
    }

    /** Inserts the row and returns its id (DatabaseTask case 4). */
    public long insert(BoxInventoryOutHistory row) {
        return (Long) new DatabaseTask(4, this, row).call();
    }
}
