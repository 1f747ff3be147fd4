package unnamed

import android.os.CancellationSignal
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.core.database.AppDatabase_Impl
import com.zallenex.wms.features.container.data.local.ConfirmedContainerRow

/**
 * 확정된 컨테이너 행을 다루는 클래스입니다.
 *
 * [AppDatabase]로 만들면 DAO와 JSON 변환기를 사용해 행을 갱신하거나 새로 삽입하고,
 * [AppDatabase_Impl]로 만들면 Room 어댑터들을 보관합니다.
 */
class ConfirmedContainerDao {
    val database: AppDatabase
    val insertHelper: Any
    val updateHelper: Any
    val deleteHelper: Any
    val sqlConverter: Any

    /**
     * upsertRow casts to JsonConverter and ConfirmedRowDao, so it needs an instance built by this
     * constructor.
     */
    constructor(database: AppDatabase) {
        this.database = database
        insertHelper = database.insertDao()
        updateHelper = database.confirmedRowDao()
        deleteHelper = database.deleteDao()
        sqlConverter = JsonConverter()
    }

    constructor(database: AppDatabase_Impl) {
        updateHelper = ValueConverter(5)
        this.database = database
        insertHelper = InsertionAdapter(this, database, 6)
        deleteHelper = EntityDeletionAdapter(this, database, 1)
        sqlConverter = SharedStatement(database, 11)
    }

    // 같은 rowNumber의 행이 있으면 내용과 시각을 갱신하고, 없으면 새로 삽입합니다.
    suspend fun upsertRow(rowNumber: Int, uiItems: List<*>) {
        val vatProducts = (sqlConverter as JsonConverter).toJson(uiItems)
        val dao = updateHelper as ConfirmedRowDao
        // Only existence matters here, and LIMIT 1 stops at the first match.
        val sql = "SELECT * FROM confirmed_container_rows WHERE rowNumber = ? LIMIT 1"
        val statement = RoomSqlQuery.acquire(sql, 1)
        // This binds rowNumber at placeholder 1, the only one the query has.
        statement.bind(rowNumber, 1)
        val cancellationSignal = CancellationSignal()
        val sqlAction = AdditionalKeywords(dao, statement, 1)

        if (RoomCalls.query(dao.database as AppDatabase_Impl, cancellationSignal, sqlAction) as ConfirmedContainerRow? == null) {
            // This throws if the JSON conversion returned null, which happens after the lookup has
            // already run.
            val itemsJson = vatProducts!!
            val nowMs = System.currentTimeMillis()
            val row = ConfirmedContainerRow(
                rowNumber = rowNumber,
                itemsJson = itemsJson,
                confirmedAtMs = nowMs
            )
            val task = ExponentialDecay(10, dao, row)
            RoomCalls.execute(dao.database as AppDatabase_Impl, task)
        } else {
            val itemsJson = vatProducts!!
            val nowMs = System.currentTimeMillis()
            // For an existing row, only its JSON and timestamp change, and the row is matched by
            // rowNumber.
            val sk1 = GuideRevision(dao, itemsJson, nowMs, rowNumber)
            RoomCalls.execute(dao.database as AppDatabase_Impl, sk1)
        }
    }
}
