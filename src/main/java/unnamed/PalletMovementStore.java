package unnamed;

import androidx.room.RoomDatabase;
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory;

/** DAO of the pallet_movement_history table; its transactional bodies are in DatabaseTask (cases 15/16). */
public final class PalletMovementStore {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public PalletMovementStore(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 10);
    }

    public long insert(PalletMovementHistory row) {
        return (Long) new DatabaseTask(15, this, row).call();
    }
}
