/*
 * Warms up the application's shared database instance.
 */
package unnamed

import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase

suspend fun initAppDatabase(
    application: WmsApplication,
) {
    DatabaseWarmer.warmUp(
        AppDatabase.getInstance(application)
    )
}
