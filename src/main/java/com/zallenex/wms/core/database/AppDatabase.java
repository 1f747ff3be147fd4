/*
 * Declares the Room database and hands out one shared instance per process, built lazily with the
 * two schema migrations registered. Room's generated subclass implements the abstract getters and
 * creates and caches each DAO. The second group of methods are aliases: each forwards to exactly
 * one abstract getter. Their names often differ from the getter they call, so the table below each
 * alias is the real mapping.
 */
package com.zallenex.wms.core.database;

import unnamed.SchemaMigration;
import unnamed.PalletInventoryOutStore;
import unnamed.HistoryDao;
import androidx.room.RoomDatabase;
import unnamed.BoxMovementDao;
import unnamed.PendingBoxPlacementDao;
import android.content.Context;
import androidx.room.Room;
import unnamed.PendingPalletCreateDaoImpl;
import unnamed.PalletMovementStore;
import unnamed.BaselineContainerStore;
import unnamed.ContainerSessionStore;
import unnamed.WarehouseDao;
import unnamed.BoxInventoryOutStore;
import unnamed.PlacementDataSource;
import unnamed.ContainerDaoImpl;
import unnamed.ContainerLoadingHistoryDao;

public abstract class AppDatabase extends RoomDatabase {
    public static final Object EMPTY_MARKER = new Object();
    /**
     * Takes a database at version 2 straight to version 7. The third argument is passed through as
     * given.
     */
    public static final SchemaMigration MIGRATION_V2_TO_V7 = new SchemaMigration(2, 7, 10);
    public static final SchemaMigration MIGRATION_V7_TO_V8 = new SchemaMigration(7, 8, 11);
    /**
     * volatile lets the first read in getInstance, made without the lock, see only a fully built
     * database.
     */
    public static volatile AppDatabase INSTANCE;

    /** The file name of the database in the app's databases directory. */
    public static final String DATABASE_NAME = "wms_database.db";

    /** The process-wide database, built on first use; EMPTY_MARKER is the lock. */
    public static AppDatabase getInstance(Context context) {
        // Double-checked locking. The fast path skips the lock once INSTANCE is set, and the check
        // inside the lock stops two racing callers from building two databases.
        AppDatabase instance = INSTANCE;
        if (instance != null) {
            return instance;
        }
        synchronized (EMPTY_MARKER) {
            if (INSTANCE == null) {
                // Uses the application context so the singleton never holds the caller's Activity
                // or Service.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                        .addMigrations(MIGRATION_V2_TO_V7, MIGRATION_V7_TO_V8)
                        .build();
            }
            return INSTANCE;
        }
    }

    public abstract PlacementDataSource getBoxDao();

    public abstract BoxMovementDao getConfirmedRowDao();

    public abstract BaselineContainerStore getMovementHistoryDao();

    public abstract HistoryDao getActiveSessionDao();

    public abstract PendingBoxPlacementDao getBaselineRowDao();

    public abstract PalletMovementStore getPendingPlacementDao();

    public abstract ContainerSessionStore getInventoryDao();

    public abstract PendingPalletCreateDaoImpl getPalletDao();

    public abstract ContainerLoadingHistoryDao getPalletBoxMovementDao();

    public abstract BoxInventoryOutStore getPendingCreateDao();

    public abstract ContainerDaoImpl getLoadingHistoryDao();

    public abstract PalletInventoryOutStore getBoxInventoryDao();

    public abstract WarehouseDao getWarehouseDao();

    // The DAOs under the names the screens use.
    public PendingPalletCreateDaoImpl pendingPalletCreateDao() { return getPalletDao(); }

    /**
     * Note the mismatch: pendingPalletPlacementDao returns the DAO from getBoxDao. Keep these
     * pairings as they are when adding aliases.
     */
    public PlacementDataSource pendingPalletPlacementDao() { return getBoxDao(); }

    public PendingBoxPlacementDao pendingBoxPlacementDao() { return getBaselineRowDao(); }

    public PalletInventoryOutStore palletInventoryOutHistoryDao() { return getBoxInventoryDao(); }

    /**
     * boxInventoryOutHistoryDao comes from getPendingCreateDao, while palletInventoryOutHistoryDao
     * above comes from getBoxInventoryDao.
     */
    public BoxInventoryOutStore boxInventoryOutHistoryDao() { return getPendingCreateDao(); }

    public PalletMovementStore palletMovementHistoryDao() { return getPendingPlacementDao(); }

    public BoxMovementDao boxMovementHistoryDao() { return getConfirmedRowDao(); }

    public ContainerLoadingHistoryDao containerLoadingHistoryDao() { return getPalletBoxMovementDao(); }

    public HistoryDao palletBoxMovementHistoryDao() { return getActiveSessionDao(); }
}
