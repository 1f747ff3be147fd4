package unnamed;

import androidx.room.RoomDatabase;
import com.zallenex.wms.features.inventoryout.pallet.data.local.PalletInventoryOutHistory;

/**
 * DAO of the pallet_inventory_out_history table. AppDatabase_Impl wires its fields after construction; its transactional bodies are in DatabaseTask (cases 13/14).
 */
public final class PalletInventoryOutStore {
    public StatusConverter mutabilityOwnership;
    public RoomDatabase database;
    public InsertAdapter insertAdapter;
    public WriteRunner writeRunner;

    /** The argument is unused; AppDatabase_Impl passes 0. */
    public PalletInventoryOutStore(int unused) {
    }

    /** Inserts the row and returns its id (DatabaseTask case 13). */
    public long insert(PalletInventoryOutHistory row) {
        return (Long) new DatabaseTask(13, this, row).call();
    }
}
