package unnamed;

import androidx.room.RoomDatabase;

/** DAO of the pending_box_placements table; its query and write bodies are not in any file yet. */
public final class PendingBoxPlacementDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final WriteRunner writeRunner;

    public PendingBoxPlacementDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 12);
        this.writeRunner = new WriteRunner(database, 4);
    }
}
