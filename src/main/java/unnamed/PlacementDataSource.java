/*
 * Room access to the pending_pallet_placements table. Rows are inserted through PlacementCallable,
 * and pending rows are read through readPending by status and scan time. A row's sync fields,
 * including the cached pallet JSON, are rewritten by id inside a transaction.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement;
import java.util.List;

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

    public long insert(PendingPalletPlacement placement) {
        // Returns the row id that the callable produces.
        return (Long) new PlacementCallable(this, placement, 0).call();
    }

    /** Rows still to send (not SUCCESS or FAILED_PERMANENT), in scan order. */
    public List<PendingPalletPlacement> getPendingPalletPlacements() {
        return TableFlowsKt.readPending(database, "pending_pallet_placements", PendingPalletPlacement.class, PendingPalletPlacement::getStatus, PendingPalletPlacement::getScannedAt);
    }

    public void updatePalletPlacement(PendingPalletPlacement p) {
        database.runInTransaction(() -> {
            // Only the status, failure, retry, cache and timestamp columns change; the other
            // columns keep their values.
            SupportSQLiteStatement st = database.compileStatement("UPDATE `pending_pallet_placements` SET `status` = ?, `failureStage` = ?, "
                    + "`failureReason` = ?, `retryCount` = ?, `cachedPalletJson` = ?, `syncedAt` = ?, `updatedAt` = ? WHERE `id` = ?");
            // Enums are stored by name and must be non-null, or name() throws.
            st.bindString(1, p.getStatus().name());
            st.bindString(2, p.getFailureStage().name());
            if (p.getFailureReason() == null) st.bindNull(3); else st.bindString(3, p.getFailureReason());
            st.bindLong(4, p.getRetryCount());
            // A null cache is stored as SQL NULL, which clears any earlier JSON.
            if (p.getCachedPalletJson() == null) st.bindNull(5); else st.bindString(5, p.getCachedPalletJson());
            if (p.getSyncedAt() == null) st.bindNull(6); else st.bindLong(6, p.getSyncedAt());
            // updatedAt is always the current time, not the entity's value.
            st.bindLong(7, System.currentTimeMillis());
            st.bindLong(8, p.getId());
            // An id with no matching row changes nothing.
            st.executeUpdateDelete();
        });
    }
}
