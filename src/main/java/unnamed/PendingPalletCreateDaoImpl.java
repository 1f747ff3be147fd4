/*
 * Room access to the pending_pallet_creates table. Rows are inserted through
 * PendingCreateDatabaseTask, rewritten by id inside a transaction, and read back through a single
 * query helper. That helper maps each cursor row into a PendingPalletCreate and turns the stored
 * enum names back into enums. Reads return the rows still pending (oldest first), all rows (newest
 * first), or a single row by id.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate;
import java.util.ArrayList;
import java.util.List;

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

    public long insert(PendingPalletCreate create) {
        return (Long) new PendingCreateDatabaseTask(this, create, 0).call();
    }

    public void update(PendingPalletCreate e) {
        // Unlike the placement DAOs, this update writes the entity's own updatedAt, so callers
        // must set it first; PendingPalletRepository.save does so.
        database.runInTransaction(() -> {
            SupportSQLiteStatement st = database.compileStatement("UPDATE `pending_pallet_creates` SET `itemsJson` = ?, `status` = ?, "
                    + "`failureStage` = ?, `failureReason` = ?, `retryCount` = ?, `syncedAt` = ?, `updatedAt` = ? WHERE `id` = ?");
            // itemsJson is bound without a null check, so it has to be non-null.
            st.bindString(1, e.getItemsJson());
            st.bindString(2, e.getStatus().name());
            st.bindString(3, e.getFailureStage().name());
            if (e.getFailureReason() == null) st.bindNull(4); else st.bindString(4, e.getFailureReason());
            st.bindLong(5, e.getRetryCount());
            if (e.getSyncedAt() == null) st.bindNull(6); else st.bindLong(6, e.getSyncedAt());
            st.bindLong(7, e.getUpdatedAt());
            st.bindLong(8, e.getId());
            st.executeUpdateDelete();
        });
    }

    public List<PendingPalletCreate> getPending() {
        // Rows whose status is SUCCESS or FAILED_PERMANENT are left out; the oldest scan comes
        // first.
        return query("SELECT * FROM pending_pallet_creates WHERE status NOT IN ('SUCCESS', 'FAILED_PERMANENT') ORDER BY scannedAt ASC");
    }

    public List<PendingPalletCreate> getAll() {
        // Every row, with the newest scan first.
        return query("SELECT * FROM pending_pallet_creates ORDER BY scannedAt DESC");
    }

    public PendingPalletCreate getById(long id) {
        List<PendingPalletCreate> rows = query("SELECT * FROM pending_pallet_creates WHERE id = ?", id);
        // Returns null when no row has the id, otherwise the first row found.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<PendingPalletCreate> query(String sql, Object... args) {
        List<PendingPalletCreate> rows = new ArrayList<>();
        // The arguments are bound to the "?" placeholders in order. The cursor is closed by
        // try-with-resources, even if mapping a row throws.
        try (Cursor c = database.query(new SimpleSQLiteQuery(sql, args), null)) {
            while (c.moveToNext()) {
                // Nullable columns are checked with isNull, because getLong would read NULL as 0.
                int syncedAt = c.getColumnIndexOrThrow("syncedAt");
                int reason = c.getColumnIndexOrThrow("failureReason");
                rows.add(new PendingPalletCreate(c.getLong(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("serial")),
                        c.getString(c.getColumnIndexOrThrow("createdBy")), c.getString(c.getColumnIndexOrThrow("itemsJson")),
                        PalletAction.valueOf(c.getString(c.getColumnIndexOrThrow("action"))), c.getLong(c.getColumnIndexOrThrow("scannedAt")),
                        ContainerStatus.valueOf(c.getString(c.getColumnIndexOrThrow("status"))),
                        FailureStage.valueOf(c.getString(c.getColumnIndexOrThrow("failureStage"))),
                        c.isNull(reason) ? null : c.getString(reason), c.getInt(c.getColumnIndexOrThrow("retryCount")),
                        c.isNull(syncedAt) ? null : c.getLong(syncedAt), c.getLong(c.getColumnIndexOrThrow("updatedAt"))));
            }
        }
        // Returns an empty list when no row matches.
        return rows;
    }
}
