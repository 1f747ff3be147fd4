package unnamed;

import androidx.room.RoomDatabase;
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory;

/** DAO of the pallet_box_movement_history table; its transactional bodies are in DatabaseTask (cases 11/12). */
public final class HistoryDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 9);
    }

    public long insert(PalletBoxMovementHistory row) {
        return (Long) new DatabaseTask(11, this, row).call();
    }
}
