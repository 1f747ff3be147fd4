package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO of the container_loading_history table. AppDatabase_Impl wires its fields after construction; writeRunner clears the table.
 */
public final class ContainerLoadingHistoryDao {
    public StatusConverter mutabilityOwnership;
    public RoomDatabase database;
    public InsertAdapter insertAdapter;
    public DeleteAdapter deleteAdapter;
    public WriteRunner writeRunner;

    /** The argument is unused; AppDatabase_Impl passes 0. */
    public ContainerLoadingHistoryDao(int unused) {
    }
}
