/*
 * Serves as the continuation object passed to PlacementSyncWorker.syncPendingPlacements. Resuming
 * it stores the result, sets the sign bit of label and calls that method again with this object.
 */
package unnamed;

import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement;
import com.zallenex.wms.features.placement.sync.PlacementSyncWorker;

import java.util.Iterator;

public final class PlacementSyncWorkerContinuation extends BaseContinuation {
    /**
     * Nothing in this class writes the Iterator, PendingBoxPlacement or worker fields; only result
     * and label change here.
     */
    public Iterator L$0;
    public PendingBoxPlacement L$1;
    public Object result;
    public int label;
    public final PlacementSyncWorker this$0;
    public PlacementSyncWorker worker;

    public PlacementSyncWorkerContinuation(PlacementSyncWorker $receiver, BaseContinuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return PlacementSyncWorker.syncPendingPlacements(this.this$0, this);
    }
}
