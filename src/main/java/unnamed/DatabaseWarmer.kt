package unnamed

import com.zallenex.wms.core.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens the database once at start-up, off the main thread, so the first screen does not pay for it. */
object DatabaseWarmer {
    suspend fun warmUp(db: AppDatabase) {
        withContext(Dispatchers.IO) {
            // Opening the writable database creates or migrates the schema.
            db.openHelper.writableDatabase
        }
    }
}
