/*
 * Container DAO calls built as extension functions. Writes go through write(), which runs its
 * block in a Room transaction; reads either run a DatabaseTask or QueryCallable, or bind arguments
 * to raw SQL and map the cursor. The active session and the baseline and confirmed rows are
 * cleared with raw DELETEs, while the loading history is read through history(), which maps every
 * column by name.
 */
package unnamed

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import com.zallenex.wms.features.container.data.local.ActiveContainerSession
import com.zallenex.wms.features.container.data.local.BaselineContainerRow
import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory
import java.util.concurrent.Callable

/*
 * The container DAOs' calls: inserts and reads through their DatabaseTask cases and adapters, and
 * the statements the tree does not hold (clear, update, pending history), with bound parameters.
 */

private suspend fun <T> write(db: androidx.room.RoomDatabase, block: () -> T): T =
    CoroutinesRoom.execute(db, true, Callable { block() })

/**
 * Arguments bind in order to 1-based placeholders. A String binds as text, and anything else must
 * be a Number and binds as a long. The cursor is closed and the query released in finally, even
 * when map throws.
 */
private suspend fun <T> read(db: androidx.room.RoomDatabase, sql: String, vararg args: Any, map: (Cursor) -> T): T =
    CoroutinesRoom.execute(db, false, Callable {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, a -> if (a is String) query.bindString(i + 1, a) else query.bindLong(i + 1, (a as Number).toLong()) }
        val cursor = dbQuery(db, query, false)
        try { map(cursor) } finally { cursor.close(); query.release() }
    })

/**
 * The table name is put straight into the SQL, so callers here pass only fixed table names. This
 * runs inside write()'s transaction.
 */
private fun clear(db: androidx.room.RoomDatabase, table: String) {
    db.openHelper.writableDatabase.execSQL("DELETE FROM `$table`")
}

suspend fun ContainerSessionStore.insert(session: ActiveContainerSession) { write(database) { DatabaseTask(0, this, session).call() } }
suspend fun ContainerSessionStore.clearAll() = write(database) { clear(database, "active_container_session") }
suspend fun ContainerSessionStore.get(): ActiveContainerSession? = CoroutinesRoom.execute(database, false, Callable {
    // The session is stored as one row with id 1, so this returns that row or null.
    DatabaseTask(1, this, RoomSQLiteQuery.acquire("SELECT * FROM active_container_session WHERE id = 1 LIMIT 1", 0)).call() as ActiveContainerSession?
})

/**
 * The rows are copied into a new ArrayList before being handed to DatabaseTask case 2.
 */
suspend fun BaselineContainerStore.insertAll(rows: List<BaselineContainerRow>) { write(database) { DatabaseTask(2, this, ArrayList(rows)).call() } }
suspend fun BaselineContainerStore.clearAll() = write(database) { clear(database, "baseline_container_rows") }
@Suppress("UNCHECKED_CAST")
suspend fun BaselineContainerStore.getAll(): List<BaselineContainerRow> = CoroutinesRoom.execute(database, false, Callable {
    // Rows come back in rowNumber order, lowest first.
    DatabaseTask(3, this, RoomSQLiteQuery.acquire("SELECT * FROM baseline_container_rows ORDER BY rowNumber ASC", 0)).call() as List<BaselineContainerRow>
})

suspend fun ContainerDaoImpl.clearAll() = write(database) { clear(database, "confirmed_container_rows") }
@Suppress("UNCHECKED_CAST")
suspend fun ContainerDaoImpl.getAll() = CoroutinesRoom.execute(database, false,
    QueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM confirmed_container_rows ORDER BY rowNumber ASC", 0), 0)) as List<com.zallenex.wms.features.container.data.local.ConfirmedContainerRow>

suspend fun ContainerLoadingHistoryDao.insert(history: ContainerLoadingHistory): Long = write(database) { insertAdapter.insertAndReturnId(history) }

/** Saves every field of an existing entry, keeping its id. */
suspend fun ContainerLoadingHistoryDao.upsert(history: ContainerLoadingHistory) {
    // The delete and the re-insert run in one transaction, so a failure leaves the old row in
    // place rather than neither row.
    write(database) { deleteAdapter.handle(history); insertAdapter.insert(history) }
}

suspend fun ContainerLoadingHistoryDao.getByIdOnce(id: Long): ContainerLoadingHistory? =
    read(database, "SELECT * FROM container_loading_history WHERE id = ? LIMIT 1", id) { if (it.moveToFirst()) history(it) else null }

/**
 * This selects every row not in SUCCESS or FAILED_PERMANENT, oldest performedAt first, so rows are
 * returned in the order they were performed.
 */
suspend fun ContainerLoadingHistoryDao.getUnsynced(): List<ContainerLoadingHistory> =
    read(database, "SELECT * FROM container_loading_history WHERE status NOT IN (?, ?) ORDER BY performedAt ASC",
        SyncStatus.SUCCESS.name, SyncStatus.FAILED_PERMANENT.name) { c -> buildList { while (c.moveToNext()) add(history(c)) } }

/**
 * This returns the full history, newest first.
 */
suspend fun ContainerLoadingHistoryDao.getAll(): List<ContainerLoadingHistory> =
    read(database, "SELECT * FROM container_loading_history ORDER BY performedAt DESC") { c -> buildList { while (c.moveToNext()) add(history(c)) } }

/**
 * Columns are looked up by name, and getColumnIndexOrThrow throws when one is missing. Nullable
 * columns read as null, except scannedTime, which becomes an empty string. status and failureStage
 * go through valueOf, which throws on a name the enum does not have.
 */
private fun history(c: Cursor): ContainerLoadingHistory {
    fun i(n: String) = c.getColumnIndexOrThrow(n)
    fun s(n: String) = if (c.isNull(i(n))) null else c.getString(i(n))
    fun l(n: String) = if (c.isNull(i(n))) null else c.getLong(i(n))
    return ContainerLoadingHistory(
        c.getLong(i("id")), c.getString(i("containerNo")), s("marketplace"), l("sourceSiteId"), c.getString(i("performedBy")),
        c.getString(i("rowsJson")), c.getInt(i("rowCount")), c.getInt(i("totalQuantity")), c.getLong(i("performedAt")),
        s("requestId"), s("scannedTime") ?: "", SyncStatus.valueOf(c.getString(i("status"))),
        PendingFlag.valueOf(c.getString(i("failureStage"))), s("failureReason"), c.getInt(i("retryCount")), l("syncedAt"),
        c.getLong(i("updatedAt")),
    )
}
