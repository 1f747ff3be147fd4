package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.placement.sync.PlacementSyncWorker

/** Builds the sync workers with their DAOs, APIs and notifier. */
class WmsWorkerFactory(private val app: WmsApplication) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            PlacementSyncWorker::class.java.name -> PlacementSyncWorker(
                appContext,
                workerParameters,
                AppDatabase.getInstance(app).pendingPalletPlacementDao(),
                AppDatabase.getInstance(app).pendingBoxPlacementDao(),
                ApiClient.getService().create(PalletApi::class.java),
                ApiClient.getService().create(LocationInventoryApi::class.java),
                Notifier(app),
            )
            else -> null
        }
}

/** Queues one run of the placement sync worker (once the network is up); a run already queued is kept. */
fun enqueuePlacementSync(context: Context) {
    androidx.work.WorkManager.getInstance(context).enqueueUniqueWork(
        "placement_sync",
        androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE,
        androidx.work.OneTimeWorkRequest.Builder(PlacementSyncWorker::class.java)
            .setConstraints(androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build())
            .build(),
    )
}
