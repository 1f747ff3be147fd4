/*
 * Stores the suspension point and saved locals of PlacementSyncWorker.syncPendingPallets so that
 * the coroutine can resume it. invokeSuspend keeps the delivered result and calls back into that
 * function with this object.
 */
package unnamed;

import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement;
import com.zallenex.wms.features.placement.sync.PlacementSyncWorker;

import java.util.Iterator;

public final class PlacementSyncContinuation extends BaseContinuation {
    public PendingPalletPlacement placement;
    public Iterator iterator;
    public final PlacementSyncWorker syncWorker;
    public PlacementSyncWorker worker;
    public Object result;
    public int label;

    public PlacementSyncContinuation(PlacementSyncWorker placementSyncWorker, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.syncWorker = placementSyncWorker;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, the usual Kotlin coroutine convention,
        // while the lower bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return PlacementSyncWorker.syncPendingPallets(this.syncWorker, this);
    }
}
