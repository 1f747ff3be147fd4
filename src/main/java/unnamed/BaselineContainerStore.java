package unnamed;

import androidx.room.RoomDatabase;

/** DAO of the baseline_container_rows table; its transactional bodies are in DatabaseTask (cases 2/3). */
public final class BaselineContainerStore {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public BaselineContainerStore(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 3);
    }
}
