package unnamed;

import androidx.room.RoomDatabase;

/** DAO of the pending_pallet_placements table; its transactional bodies are in PlacementCallable. */
public final class PlacementDataSource {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;

    public PlacementDataSource(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 11);
        this.deleteAdapter = new DeleteAdapter(this, database, 2);
    }
}
