package unnamed;

import androidx.room.RoomDatabase;

/** DAO of the cached_warehouses table; its transactional bodies are in DatabaseTask (cases 8/9). */
public final class WarehouseDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public WarehouseDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 7);
    }
}
