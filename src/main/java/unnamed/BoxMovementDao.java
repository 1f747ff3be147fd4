package unnamed;

import androidx.room.RoomDatabase;
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory;

/** DAO of the box_movement_history table; its transactional bodies are in DatabaseTask (cases 6/7). */
public final class BoxMovementDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public BoxMovementDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 5);
    }

    public long insert(BoxMovementHistory row) {
        return (Long) new DatabaseTask(6, this, row).call();
    }
}
