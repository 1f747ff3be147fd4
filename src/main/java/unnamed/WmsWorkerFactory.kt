package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.container.sync.ContainerLoadingSyncWorker

/** Builds the app's workers with their repositories, APIs and notifier. */
class WmsWorkerFactory(private val app: WmsApplication) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            ContainerLoadingSyncWorker::class.java.name -> ContainerLoadingSyncWorker(
                appContext, workerParameters,
                ContainerLoadingHistoryStore(AppDatabase.getInstance(app).getPalletBoxMovementDao()),
                ApiClient.getService().create(ContainerApi::class.java),
                NotificationHelper(app),
            )
            else -> null
        }
}
