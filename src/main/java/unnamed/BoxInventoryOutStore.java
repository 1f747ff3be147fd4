package unnamed;

import androidx.room.RoomDatabase;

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
}
