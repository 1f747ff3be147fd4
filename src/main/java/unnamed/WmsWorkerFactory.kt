package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.pallet.sync.PalletSyncWorker

/** Builds the sync workers with their repositories, API and notifier. */
class WmsWorkerFactory(private val app: WmsApplication) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            PalletSyncWorker::class.java.name -> PalletSyncWorker(
                appContext,
                workerParameters,
                PendingPalletRepository(AppDatabase.getInstance(app).getPalletDao()),
                ApiClient.getService().create(PalletApi::class.java),
                Notifier(app),
            )
            else -> null
        }
}

/** Queues one run of the pallet sync worker (once the network is up); a run already queued is kept. */
fun enqueuePalletSync(context: Context) {
    androidx.work.WorkManager.getInstance(context).enqueueUniqueWork(
        "pallet_sync",
        androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE,
        androidx.work.OneTimeWorkRequest.Builder(PalletSyncWorker::class.java)
            .setConstraints(androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build())
            .build(),
    )
}
