/*
 * Room access to the pending_box_placements table. Inserts run in a transaction and return the new
 * row id. Pending rows are read through readPending, filtered by status and ordered by scan time.
 * An update rewrites a row's mutable and sync columns by id.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement;
import java.util.List;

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

    public long insert(PendingBoxPlacement placement) {
        // The insert runs inside a transaction, and the adapter's generated row id is returned.
        return database.runInTransaction(() -> insertAdapter.insertAndReturnId(placement));
    }

    /** Rows still to send (not SUCCESS or FAILED_PERMANENT), in scan order. */
    public List<PendingBoxPlacement> getPendingBoxPlacements() {
        return TableFlowsKt.readPending(database, "pending_box_placements", PendingBoxPlacement.class, PendingBoxPlacement::getStatus, PendingBoxPlacement::getScannedAt);
    }

    public void updateBoxPlacement(PendingBoxPlacement p) {
        database.runInTransaction(() -> {
            // Only the listed columns are rewritten; every other column keeps its stored value.
            SupportSQLiteStatement st = database.compileStatement("UPDATE `pending_box_placements` SET `configId` = ?, `marketplace` = ?, "
                    + "`manufacturedItemId` = ?, `sku` = ?, `status` = ?, `failureStage` = ?, `failureReason` = ?, `retryCount` = ?, "
                    + "`syncedAt` = ?, `updatedAt` = ? WHERE `id` = ?");
            // Nullable fields are bound as SQL NULL, because bindLong and bindString need a value.
            if (p.getConfigId() == null) st.bindNull(1); else st.bindLong(1, p.getConfigId());
            if (p.getMarketplace() == null) st.bindNull(2); else st.bindString(2, p.getMarketplace());
            if (p.getManufacturedItemId() == null) st.bindNull(3); else st.bindLong(3, p.getManufacturedItemId());
            if (p.getSku() == null) st.bindNull(4); else st.bindString(4, p.getSku());
            // status and failureStage are stored by enum name and must be non-null, or name()
            // throws.
            st.bindString(5, p.getStatus().name());
            st.bindString(6, p.getFailureStage().name());
            if (p.getFailureReason() == null) st.bindNull(7); else st.bindString(7, p.getFailureReason());
            st.bindLong(8, p.getRetryCount());
            if (p.getSyncedAt() == null) st.bindNull(9); else st.bindLong(9, p.getSyncedAt());
            // updatedAt is stamped with the current time here, and any value on the entity is
            // ignored.
            st.bindLong(10, System.currentTimeMillis());
            st.bindLong(11, p.getId());
            // If no row has this id, nothing changes and no error is raised.
            st.executeUpdateDelete();
        });
    }
}
