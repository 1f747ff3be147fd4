package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

// Booleans are stored as 0 or 1.
private val booleanColumn = JsonDeserializer { json, _, _ ->
    json.asJsonPrimitive.let { if (it.isNumber) it.asInt != 0 else it.asBoolean }
}
private val rowGson = GsonBuilder()
    .registerTypeAdapter(Boolean::class.javaObjectType, booleanColumn)
    .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanColumn)
    .create()

/** The rows of [table], newest first, read again each time the table changes. */
fun <T> observeTable(db: RoomDatabase, table: String, type: Class<T>): Flow<List<T>> =
    db.invalidationTracker.createFlow(table).map { readTable(db, table, type) }.flowOn(Dispatchers.IO)

/** The rows of [table] as [type]; the columns are named after the entity's fields. */
fun <T> readTable(db: RoomDatabase, table: String, type: Class<T>): List<T> =
    db.query("SELECT * FROM `$table` ORDER BY id DESC", null).use { cursor ->
        val rows = ArrayList<T>()
        while (cursor.moveToNext()) {
            val row = JsonObject()
            for (i in 0 until cursor.columnCount) {
                val name = cursor.getColumnName(i)
                when (cursor.getType(i)) {
                    Cursor.FIELD_TYPE_INTEGER -> row.addProperty(name, cursor.getLong(i))
                    Cursor.FIELD_TYPE_FLOAT -> row.addProperty(name, cursor.getDouble(i))
                    Cursor.FIELD_TYPE_STRING -> row.addProperty(name, cursor.getString(i))
                }
            }
            rows.add(rowGson.fromJson(row, type))
        }
        rows
    }

/** The rows of [table] still to send (not SUCCESS or FAILED_PERMANENT), in scan order. */
fun <T> readPending(db: RoomDatabase, table: String, type: Class<T>, status: (T) -> ContainerStatus, scannedAt: (T) -> Long): List<T> =
    readTable(db, table, type)
        .filter { status(it) != ContainerStatus.SUCCESS && status(it) != ContainerStatus.FAILED_PERMANENT }
        .sortedBy(scannedAt)
