package unnamed

import android.os.CancellationSignal
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.core.database.AppDatabase_Impl
import com.zallenex.wms.features.container.data.local.ConfirmedContainerRow
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.google.gson.Gson
import java.util.concurrent.Callable

/**
 * 확정된 컨테이너 행을 다루는 클래스입니다.
 *
 * [AppDatabase]로 만들면 DAO와 JSON 변환기를 사용해 행을 갱신하거나 새로 삽입하고,
 * [AppDatabase_Impl]로 만들면 Room 어댑터들을 보관합니다.
 */
class ConfirmedContainerDao {
    val database: AppDatabase
    val insertHelper: ContainerSessionStore
    val updateHelper: ContainerDaoImpl
    val deleteHelper: BaselineContainerStore
    val sqlConverter: Gson

    /**
     * upsertRow casts to JsonConverter and ConfirmedRowDao, so it needs an instance built by this
     * constructor.
     */
    constructor(database: AppDatabase) {
        this.database = database
        insertHelper = database.getInventoryDao()
        updateHelper = database.getLoadingHistoryDao()
        deleteHelper = database.getMovementHistoryDao()
        sqlConverter = Gson()
    }

    /* The constructor of the pending_pallet_creates DAO merged into this class (PendingPalletCreateDaoImpl, which is built): its adapters (InsertAdapter kind 6, DeleteAdapter kind 1) don't fit this class's fields, and ValueConverter and SharedStatement exist nowhere: not built, see README.
    constructor(database: AppDatabase_Impl) {
        updateHelper = ValueConverter(5)
        this.database = database
        insertHelper = InsertionAdapter(this, database, 6)
        deleteHelper = EntityDeletionAdapter(this, database, 1)
        sqlConverter = SharedStatement(database, 11)
    }
    */

    // 같은 rowNumber의 행이 있으면 내용과 시각을 갱신하고, 없으면 새로 삽입합니다.
    suspend fun upsertRow(rowNumber: Int, uiItems: List<*>) {
        val vatProducts = sqlConverter.toJson(uiItems)
        val dao = updateHelper
        // Only existence matters here, and LIMIT 1 stops at the first match.
        val sql = "SELECT * FROM confirmed_container_rows WHERE rowNumber = ? LIMIT 1"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // This binds rowNumber at placeholder 1, the only one the query has.
        statement.bindLong(1, rowNumber.toLong())
        val cancellationSignal = CancellationSignal()
        val sqlAction = QueryCallable(dao, statement, 1)

        if (CoroutinesRoom.execute(dao.database, false, cancellationSignal, sqlAction) as ConfirmedContainerRow? == null) {
            // This throws if the JSON conversion returned null, which happens after the lookup has
            // already run.
            val itemsJson = vatProducts!!
            val nowMs = System.currentTimeMillis()
            val row = ConfirmedContainerRow(
                rowNumber = rowNumber,
                itemsJson = itemsJson,
                confirmedAt = nowMs
            )
            val task = DatabaseTask(10, dao, row)
            CoroutinesRoom.execute(dao.database, true, task)
        } else {
            val itemsJson = vatProducts!!
            val nowMs = System.currentTimeMillis()
            // For an existing row, only its JSON and timestamp change, and the row is matched by
            // rowNumber.
            val sk1 = Callable { dao.database.openHelper.writableDatabase.execSQL("UPDATE confirmed_container_rows SET itemsJson = ?, confirmedAt = ? WHERE rowNumber = ?", arrayOf<Any>(itemsJson, nowMs, rowNumber)) }
            CoroutinesRoom.execute(dao.database, true, sk1)
        }
    }
}
