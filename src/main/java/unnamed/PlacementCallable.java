/*
 * Runs one database write for a pending pallet placement inside a transaction, chosen by kind:
 * insert and return the new row id, or delete and return Unit. The transaction is marked
 * successful only after the adapter call returns, and it is ended in a finally block, so an
 * exception from the adapter leaves it unmarked.
 */
package unnamed;

import com.zallenex.wms.core.database.AppDatabase_Impl;
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PlacementCallable implements Callable {
    // 0 inserts the placement, anything else deletes it
    public final int kind;
    public final PlacementDataSource dataSource;
    public final PendingPalletPlacement placement;

    public PlacementCallable(PlacementDataSource placementDataSource, PendingPalletPlacement pendingPalletPlacement, int i) {
        this.kind = i;
        this.dataSource = placementDataSource;
        this.placement = pendingPalletPlacement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                PlacementDataSource placementDataSource = this.dataSource;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) placementDataSource.database;
                appDatabase_Impl.beginTransaction();
                try {
                    // insertAndReturnId gives back the new id as a Long, and that value becomes
                    // the callable's result.
                    Long id = ((InsertAdapter) placementDataSource.insertAdapter).insertAndReturnId(this.placement);
                    appDatabase_Impl.setTransactionSuccessful();
                    return id;
                } finally {
                    // endTransaction runs after the return and after any exception; when
                    // setTransactionSuccessful was not reached, the database rolls the changes
                    // back.
                    appDatabase_Impl.endTransaction();
                }
            default:
                PlacementDataSource placementDataSource2 = this.dataSource;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) placementDataSource2.database;
                appDatabase_Impl2.beginTransaction();
                try {
                    ((DeleteAdapter) placementDataSource2.deleteAdapter).handle(this.placement);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
        }
    }
}
