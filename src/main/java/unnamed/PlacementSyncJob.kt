/*
 * Work block that first pushes the worker's pending data and then pulls the latest. It reports
 * success with empty output data.
 */
package unnamed

import com.zallenex.wms.features.placement.sync.PlacementSyncWorker

class PlacementSyncJob(
    private val worker: PlacementSyncWorker,
) : suspend (TaskScope) -> WorkSuccess {

    override suspend fun invoke(scope: TaskScope): WorkSuccess {
        PlacementSyncWorker.pushPending(worker)
        PlacementSyncWorker.pullLatest(worker)
        return WorkSuccess(WorkData.EMPTY)
    }
}
