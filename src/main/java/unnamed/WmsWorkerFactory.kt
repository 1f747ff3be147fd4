/*
 * Creates the app's sync workers with their dependencies and queues the pallet and placement syncs
 * as unique, network-bound work. WorkManager calls createWorker with a class name, and the factory
 * builds that worker from the database singleton, API services from ApiClient and a notifier.
 * enqueuePalletSync and enqueuePlacementSync both go through enqueueSync, which fixes the unique
 * name, the append policy and the network constraint.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.container.sync.ContainerLoadingSyncWorker
import com.zallenex.wms.features.pallet.sync.PalletSyncWorker
import com.zallenex.wms.features.placement.sync.PlacementSyncWorker

/** Builds the sync workers with their repositories, DAOs, APIs and notifier. */
class WmsWorkerFactory(private val app: WmsApplication) : WorkerFactory() {
    /**
     * Each call builds fresh repositories, API services and notifiers, taking the database from
     * the application rather than from appContext. Returning null for any other class lets
     * WorkManager fall back to its default reflective creation.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            PalletSyncWorker::class.java.name -> PalletSyncWorker(
                appContext,
                workerParameters,
                PendingPalletRepository(AppDatabase.getInstance(app).getPalletDao()),
                ApiClient.getService().create(PalletApi::class.java),
                Notifier(app),
            )
            PlacementSyncWorker::class.java.name -> PlacementSyncWorker(
                appContext,
                workerParameters,
                AppDatabase.getInstance(app).pendingPalletPlacementDao(),
                AppDatabase.getInstance(app).pendingBoxPlacementDao(),
                ApiClient.getService().create(PalletApi::class.java),
                ApiClient.getService().create(LocationInventoryApi::class.java),
                Notifier(app),
            )
            // The container loading worker gets a NotificationHelper rather than a Notifier, and
            // no enqueue helper for it is defined here.
            ContainerLoadingSyncWorker::class.java.name -> ContainerLoadingSyncWorker(
                appContext, workerParameters,
                ContainerLoadingHistoryStore(AppDatabase.getInstance(app).getPalletBoxMovementDao()),
                ApiClient.getService().create(ContainerApi::class.java),
                NotificationHelper(app),
            )
            else -> null
        }
}

/** Queues a run of the pallet sync worker (once the network is up), after any run already queued or running. */
fun enqueuePalletSync(context: Context) = enqueueSync(context, "pallet_sync", PalletSyncWorker::class.java)

/** Queues a run of the placement sync worker (once the network is up), after any run already queued or running. */
fun enqueuePlacementSync(context: Context) = enqueueSync(context, "placement_sync", PlacementSyncWorker::class.java)

private fun enqueueSync(context: Context, name: String, worker: Class<out ListenableWorker>) {
    // APPEND_OR_REPLACE chains the new run after an existing one of the same name, but starts a
    // new chain if that one failed or was cancelled, so one failure doesn't block later syncs. The
    // CONNECTED constraint holds the run until a network is up.
    androidx.work.WorkManager.getInstance(context).enqueueUniqueWork(
        name,
        androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE,
        androidx.work.OneTimeWorkRequest.Builder(worker)
            .setConstraints(androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build())
            .build(),
    )
}
