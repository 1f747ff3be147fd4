package unnamed;

import androidx.room.RoomDatabase;

/** DAO of the pending_pallet_creates table; its transactional bodies are in PendingCreateDatabaseTask. */
public final class PendingPalletCreateDaoImpl {
    public final RoomDatabase database;
    public final InsertAdapter insertionAdapter;
    public final DeleteAdapter deletionAdapter;

    public PendingPalletCreateDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(this, database, 6);
        this.deletionAdapter = new DeleteAdapter(this, database, 1);
    }
}
