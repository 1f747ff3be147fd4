package com.zallenex.wms.core.database;

import unnamed.SchemaMigration;
import unnamed.PalletInventoryOutStore;
import unnamed.HistoryDao;
import unnamed.b40;
import unnamed.BoxMovementDao;
import unnamed.LoginHelper;
import unnamed.EmptyMarker;
import unnamed.ConfirmedContainerDao;
import unnamed.PalletMovementStore;
import unnamed.BaselineContainerStore;
import unnamed.ContainerSessionStore;
import unnamed.WarehouseDao;
import unnamed.BoxInventoryOutStore;
import unnamed.PlacementDataSource;
import unnamed.ContainerDaoImpl;
import unnamed.ContainerLoadingHistoryDao;

/**
 * Getter names do not match their return types, so go by the type. For example, getBoxDao yields a
 * PlacementDataSource.
 */
public abstract class AppDatabase extends b40 {
    public static final EmptyMarker EMPTY_MARKER = new EmptyMarker(3);
    public static final SchemaMigration MIGRATION_V2_TO_V7 = new SchemaMigration(2, 7, 10);
    public static final SchemaMigration MIGRATION_V7_TO_V8 = new SchemaMigration(7, 8, 11);
    /**
     * volatile, so an instance assigned on one thread is seen by other threads without locking.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract PlacementDataSource getBoxDao();

    public abstract BoxMovementDao getConfirmedRowDao();

    public abstract BaselineContainerStore getMovementHistoryDao();

    public abstract HistoryDao getActiveSessionDao();

    public abstract LoginHelper getBaselineRowDao();

    public abstract PalletMovementStore getPendingPlacementDao();

    public abstract ContainerSessionStore getInventoryDao();

    public abstract ConfirmedContainerDao getPalletDao();

    public abstract ContainerLoadingHistoryDao getPalletBoxMovementDao();

    public abstract BoxInventoryOutStore getPendingCreateDao();

    public abstract ContainerDaoImpl getLoadingHistoryDao();

    public abstract PalletInventoryOutStore getBoxInventoryDao();

    public abstract WarehouseDao getWarehouseDao();
}
