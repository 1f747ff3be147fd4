/*
 * Runs a Room query for confirmed container rows on the DAO's database, mapping the id, row
 * number, items JSON and confirmation time columns by name. Kind 0 collects every cursor row into
 * a list and leaves releasing the query to finalization. Any other kind reads only the first row,
 * returns null when there is none, and releases the query as soon as the cursor is closed. Column
 * lookups throw when a named column is missing from the result.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zallenex.wms.core.database.AppDatabase_Impl;
import com.zallenex.wms.features.container.data.local.ConfirmedContainerRow;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int kind;
    /**
     * Holds the DAO whose database is queried, despite the field name.
     */
    public final ContainerDaoImpl query;
    /**
     * Holds the SQL query statement that is run and released, despite the field name.
     */
    public final RoomSQLiteQuery database;

    public QueryCallable(ContainerDaoImpl containerDaoImpl, RoomSQLiteQuery roomSqlQuery, int kind) {
        this.kind = kind;
        this.query = containerDaoImpl;
        this.database = roomSqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The false argument is passed through to DBUtil.query unchanged.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.query.database, this.database, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int rowNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rowNumber");
                    int itemsJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "itemsJson");
                    int confirmedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "confirmedAt");
                    // The list is sized from the cursor's row count, so it needs no growth while
                    // filling.
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        rows.add(new ConfirmedContainerRow(cursor.getLong(idColumn), cursor.getInt(rowNumberColumn), cursor.getString(itemsJsonColumn), cursor.getLong(confirmedAtColumn)));
                    }
                    return rows;
                } finally {
                    // The cursor closes even when a column lookup or read throws, but the query
                    // itself stays unreleased in this branch.
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.query.database, this.database, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int rowNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rowNumber");
                    int itemsJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "itemsJson");
                    int confirmedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "confirmedAt");
                    // Only the first row is read; for example three matching rows still yield one
                    // object.
                    if (cursor.moveToFirst()) {
                        return new ConfirmedContainerRow(cursor.getLong(idColumn), cursor.getInt(rowNumberColumn), cursor.getString(itemsJsonColumn), cursor.getLong(confirmedAtColumn));
                    }
                    // An empty result gives null rather than an exception.
                    return null;
                } finally {
                    cursor.close();
                    // Released right after closing because this kind runs its query only once.
                    this.database.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 releases its query here, matching call, which does not release it for that
        // kind.
        switch (this.kind) {
            case 0:
                this.database.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
