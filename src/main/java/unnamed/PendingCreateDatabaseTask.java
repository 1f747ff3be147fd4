/*
 * Runs one write of a PendingPalletCreate inside a database transaction when call() is invoked.
 * Kind 0 inserts the row through insertionAdapter and returns its id; any other kind deletes it
 * through deletionAdapter and returns Unit. Both branches follow the same order on the database
 * held by the dao: begin, mark successful, end.
 */
package unnamed;

import androidx.room.RoomDatabase;
import com.zallenex.wms.core.database.AppDatabase_Impl;
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PendingCreateDatabaseTask implements Callable {
    public final PendingPalletCreateDaoImpl database;
    public final int kind;
    public final PendingPalletCreate pendingPalletCreate;

    public PendingCreateDatabaseTask(PendingPalletCreateDaoImpl pendingCreateDatabase, PendingPalletCreate pendingPalletCreate, int i) {
        this.kind = i;
        this.database = pendingCreateDatabase;
        this.pendingPalletCreate = pendingPalletCreate;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                PendingPalletCreateDaoImpl pendingCreateDatabase = this.database;
                RoomDatabase transactionRunner = (AppDatabase_Impl) pendingCreateDatabase.database;
                transactionRunner.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and the finally
                    // block ends the transaction unmarked, so nothing is committed and the
                    // exception reaches the caller.
                    Long id = ((InsertAdapter) pendingCreateDatabase.insertionAdapter).insertAndReturnId(this.pendingPalletCreate);
                    transactionRunner.setTransactionSuccessful();
                    return id;
                } finally {
                    transactionRunner.endTransaction();
                }
            default:
                PendingPalletCreateDaoImpl pendingCreateDatabase2 = this.database;
                RoomDatabase transactionRunner2 = (AppDatabase_Impl) pendingCreateDatabase2.database;
                transactionRunner2.beginTransaction();
                try {
                    ((DeleteAdapter) pendingCreateDatabase2.deletionAdapter).handle(this.pendingPalletCreate);
                    // The delete commits only because this mark comes before endTransaction in the
                    // finally block; a failing handle leaves the transaction unmarked.
                    transactionRunner2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    transactionRunner2.endTransaction();
                }
        }
    }
}
