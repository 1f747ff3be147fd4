/*
 * Implements the database for Room. It creates each DAO the first time its getter is called and
 * caches it in a volatile field, one per DAO, so each database instance has at most one of each.
 * Setup is double-checked under a lock on this. The class also lists the thirteen tables watched
 * for changes, builds the SQLite open helper around SchemaCallback, reports no auto-migrations and
 * no required type converters, and clears data through the table list held by SchemaCallback.
 */
package com.zallenex.wms.core.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SchemaCallback;
import unnamed.PalletInventoryOutStore;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.StatusConverter;
import unnamed.HistoryDao;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import unnamed.BoxMovementDao;
import unnamed.PendingBoxPlacementDao;
import androidx.room.DatabaseConfiguration;
import unnamed.PendingPalletCreateDaoImpl;
import unnamed.WriteRunner;
import unnamed.PalletMovementStore;
import unnamed.InsertAdapter;
import unnamed.BaselineContainerStore;
import unnamed.ContainerSessionStore;
import unnamed.WarehouseDao;
import unnamed.BoxInventoryOutStore;
import unnamed.PlacementDataSource;
import unnamed.ContainerDaoImpl;
import unnamed.DeleteAdapter;
import unnamed.ContainerLoadingHistoryDao;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the DAO fields below is null until its getter first runs, and is never reset
   * afterwards.
   */
  public volatile PlacementDataSource boxDao;

  public volatile BoxMovementDao confirmedRowDao;

  public volatile BaselineContainerStore movementHistoryDao;

  public volatile HistoryDao activeSessionDao;

  public volatile PendingBoxPlacementDao baselineRowDao;

  public volatile PalletMovementStore pendingPlacementDao;

  public volatile ContainerSessionStore inventoryDao;

  public volatile PendingPalletCreateDaoImpl palletDao;

  public volatile ContainerLoadingHistoryDao palletBoxMovementDao;

  public volatile BoxInventoryOutStore pendingCreateDao;

  public volatile ContainerDaoImpl loadingHistoryDao;

  public volatile PalletInventoryOutStore boxInventoryDao;

  public volatile WarehouseDao warehouseDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // The schema has no shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Thirteen table names. A table added to the schema but not listed here is not passed to InvalidationTracker.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "pending_pallet_creates",
        "pending_pallet_placements", "pending_box_placements", "pallet_inventory_out_history",
        "box_inventory_out_history", "pallet_movement_history", "box_movement_history",
        "cached_warehouses", "active_container_session", "confirmed_container_rows",
        "baseline_container_rows", "container_loading_history", "pallet_box_movement_history");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares the two hash strings with the identity stored in the database file
    // when the database is opened. SchemaCallback receives this database.
    final RoomOpenHelper delegate = new RoomOpenHelper(config, new SchemaCallback(this), "449b9c537707bb5365e0f21e307466e2", "0697a827d771f5516c1ad322166feb7b");
    // Both boolean options are false. The name comes from config, so it is the DATABASE_NAME
    // passed to the builder.
    final SupportSQLiteOpenHelper.Configuration oConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, delegate, false, false);
    // Uses the factory carried in config, so the builder's choice of SQLite helper is respected.
    return config.sqliteOpenHelperFactory.create(oConfig);
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations exist. Upgrades rely only on the migrations added in
    // AppDatabase.getInstance.
    return new ArrayList<>();
  }

  @Override
  public void clearAllTables() {
    // false tells Room the schema has no foreign keys, so it clears the listed tables without
    // handling constraint checks.
    performClear(false, SchemaCallback.TABLES);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // Maps every DAO class to an empty list, so Room expects no type converter instance to be
    // supplied for any of the thirteen DAOs.
    final HashMap<Class<?>, List<Class<?>>> dependencies = new HashMap<Class<?>, List<Class<?>>>();
    dependencies.put(PlacementDataSource.class, Collections.<Class<?>>emptyList());
    dependencies.put(BoxMovementDao.class, Collections.<Class<?>>emptyList());
    dependencies.put(BaselineContainerStore.class, Collections.<Class<?>>emptyList());
    dependencies.put(HistoryDao.class, Collections.<Class<?>>emptyList());
    dependencies.put(PendingBoxPlacementDao.class, Collections.<Class<?>>emptyList());
    dependencies.put(PalletMovementStore.class, Collections.<Class<?>>emptyList());
    dependencies.put(ContainerSessionStore.class, Collections.<Class<?>>emptyList());
    dependencies.put(PendingPalletCreateDaoImpl.class, Collections.<Class<?>>emptyList());
    dependencies.put(ContainerLoadingHistoryDao.class, Collections.<Class<?>>emptyList());
    dependencies.put(BoxInventoryOutStore.class, Collections.<Class<?>>emptyList());
    dependencies.put(ContainerDaoImpl.class, Collections.<Class<?>>emptyList());
    dependencies.put(PalletInventoryOutStore.class, Collections.<Class<?>>emptyList());
    dependencies.put(WarehouseDao.class, Collections.<Class<?>>emptyList());
    return dependencies;
  }

  /**
   * This getter shows the pattern every DAO getter here follows. It reads the volatile field
   * without the lock, then locks this and checks again. If two threads race, one builds the DAO
   * and the other returns the same one.
   */
  @Override
  public final PendingPalletCreateDaoImpl getPalletDao() {
    if (palletDao != null) {
      return palletDao;
    } else {
      synchronized(this) {
        if(palletDao == null) {
          palletDao = new PendingPalletCreateDaoImpl(this);
        }
        return palletDao;
      }
    }
  }

  @Override
  public final WarehouseDao getWarehouseDao() {
    if (warehouseDao != null) {
      return warehouseDao;
    } else {
      synchronized(this) {
        if(warehouseDao == null) {
          warehouseDao = new WarehouseDao(this);
        }
        return warehouseDao;
      }
    }
  }

  @Override
  public final PlacementDataSource getBoxDao() {
    if (boxDao != null) {
      return boxDao;
    } else {
      synchronized(this) {
        if(boxDao == null) {
          boxDao = new PlacementDataSource(this);
        }
        return boxDao;
      }
    }
  }

  @Override
  public final ContainerSessionStore getInventoryDao() {
    if (inventoryDao != null) {
      return inventoryDao;
    } else {
      synchronized(this) {
        if(inventoryDao == null) {
          inventoryDao = new ContainerSessionStore(this);
        }
        return inventoryDao;
      }
    }
  }

  @Override
  public final BaselineContainerStore getMovementHistoryDao() {
    if (movementHistoryDao != null) {
      return movementHistoryDao;
    } else {
      synchronized(this) {
        if(movementHistoryDao == null) {
          movementHistoryDao = new BaselineContainerStore(this);
        }
        return movementHistoryDao;
      }
    }
  }

  @Override
  public final BoxInventoryOutStore getPendingCreateDao() {
    if (pendingCreateDao != null) {
      return pendingCreateDao;
    } else {
      synchronized(this) {
        if(pendingCreateDao == null) {
          // This DAO is filled in field by field in a local variable. It is assigned to the
          // volatile field only after every field is set, so other threads never see it partly
          // wired.
          final BoxInventoryOutStore dao = new BoxInventoryOutStore(0);
          dao.mutabilityOwnership = new StatusConverter();
          dao.database = this;
          dao.insertAdapter = new InsertAdapter(dao, this, 0);
          // The int arguments to InsertAdapter and WriteRunner differ between DAOs, here 0 and 2.
          // Copy them as they stand when editing.
          dao.writeRunner = new WriteRunner(this, 2);
          pendingCreateDao = dao;
        }
        return pendingCreateDao;
      }
    }
  }

  @Override
  public final BoxMovementDao getConfirmedRowDao() {
    if (confirmedRowDao != null) {
      return confirmedRowDao;
    } else {
      synchronized(this) {
        if(confirmedRowDao == null) {
          confirmedRowDao = new BoxMovementDao(this);
        }
        return confirmedRowDao;
      }
    }
  }

  @Override
  public final PendingBoxPlacementDao getBaselineRowDao() {
    if (baselineRowDao != null) {
      return baselineRowDao;
    } else {
      synchronized(this) {
        if(baselineRowDao == null) {
          baselineRowDao = new PendingBoxPlacementDao(this);
        }
        return baselineRowDao;
      }
    }
  }

  @Override
  public final ContainerDaoImpl getLoadingHistoryDao() {
    if (loadingHistoryDao != null) {
      return loadingHistoryDao;
    } else {
      synchronized(this) {
        if(loadingHistoryDao == null) {
          loadingHistoryDao = new ContainerDaoImpl(this);
        }
        return loadingHistoryDao;
      }
    }
  }

  @Override
  public final ContainerLoadingHistoryDao getPalletBoxMovementDao() {
    if (palletBoxMovementDao != null) {
      return palletBoxMovementDao;
    } else {
      synchronized(this) {
        if(palletBoxMovementDao == null) {
          // Built like getPendingCreateDao, but it also gets a DeleteAdapter. Its InsertAdapter
          // gets 2 and its WriteRunner gets 7.
          final ContainerLoadingHistoryDao dao = new ContainerLoadingHistoryDao(0);
          dao.mutabilityOwnership = new StatusConverter();
          dao.database = this;
          dao.insertAdapter = new InsertAdapter(dao, this, 2);
          dao.deleteAdapter = new DeleteAdapter(dao, this, 0);
          dao.writeRunner = new WriteRunner(this, 7);
          palletBoxMovementDao = dao;
        }
        return palletBoxMovementDao;
      }
    }
  }

  @Override
  public final HistoryDao getActiveSessionDao() {
    if (activeSessionDao != null) {
      return activeSessionDao;
    } else {
      synchronized(this) {
        if(activeSessionDao == null) {
          activeSessionDao = new HistoryDao(this);
        }
        return activeSessionDao;
      }
    }
  }

  @Override
  public final PalletInventoryOutStore getBoxInventoryDao() {
    if (boxInventoryDao != null) {
      return boxInventoryDao;
    } else {
      synchronized(this) {
        if(boxInventoryDao == null) {
          // Same field-by-field wiring, with 4 for the InsertAdapter and 9 for the WriteRunner. It
          // is published only after all fields are set.
          final PalletInventoryOutStore dao = new PalletInventoryOutStore(0);
          dao.mutabilityOwnership = new StatusConverter();
          dao.database = this;
          dao.insertAdapter = new InsertAdapter(dao, this, 4);
          dao.writeRunner = new WriteRunner(this, 9);
          boxInventoryDao = dao;
        }
        return boxInventoryDao;
      }
    }
  }

  @Override
  public final PalletMovementStore getPendingPlacementDao() {
    if (pendingPlacementDao != null) {
      return pendingPlacementDao;
    } else {
      synchronized(this) {
        if(pendingPlacementDao == null) {
          pendingPlacementDao = new PalletMovementStore(this);
        }
        return pendingPlacementDao;
      }
    }
  }

  /** Called from the open helper's onOpen, as Room's generated code does. */
  public void initInvalidationTracker(androidx.sqlite.db.SupportSQLiteDatabase db) {
    // Hands the opened database to RoomDatabase so change tracking can start on it.
    internalInitInvalidationTracker(db);
  }
}
