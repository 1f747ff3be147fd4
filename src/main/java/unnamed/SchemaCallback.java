/*
 * Defines the version 8 schema as fixed SQL and hands it to Room's open helper. CREATE_SQL holds
 * seventeen statements: thirteen tables, plus four indexes on pending_box_placements. Every
 * statement is guarded by IF NOT EXISTS, so createTables can run on a fresh file or on an existing
 * one, where it only fills in what is missing. Both createAllTables and SchemaMigration go through
 * createTables. TABLES names the same thirteen tables for dropAllTables. On every open, onOpen
 * casts the held database to AppDatabase_Impl to set up its invalidation tracker on that
 * connection.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The open-helper delegate of AppDatabase_Impl (schema version 8): creates and drops the thirteen
 * tables. Column names are the entity field names; enums are stored as their names (TEXT).
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * The constructor passes this to the Delegate base class as the schema version that CREATE_SQL
     * describes.
     */
    public static final int VERSION = 8;

    /** Table names, in the order AppDatabase_Impl hands them to the InvalidationTracker. */
    public static final String[] TABLES = {
        "pending_pallet_creates", "pending_pallet_placements", "pending_box_placements",
        "pallet_inventory_out_history", "box_inventory_out_history", "pallet_movement_history",
        "box_movement_history", "cached_warehouses", "active_container_session",
        "confirmed_container_rows", "baseline_container_rows", "container_loading_history",
        "pallet_box_movement_history",
    };

    /** CREATE statements; "IF NOT EXISTS" lets the migrations reuse them for missing tables. */
    public static final String[] CREATE_SQL = {
        "CREATE TABLE IF NOT EXISTS `pending_pallet_creates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`serial` TEXT NOT NULL, `createdBy` TEXT NOT NULL, `itemsJson` TEXT NOT NULL, `action` TEXT NOT NULL, "
            + "`scannedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `failureStage` TEXT NOT NULL, `failureReason` TEXT, "
            + "`retryCount` INTEGER NOT NULL, `syncedAt` INTEGER, `updatedAt` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `pending_pallet_placements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`locationSerial` TEXT NOT NULL, `palletSerial` TEXT NOT NULL, `selectedReason` TEXT NOT NULL, "
            + "`drNumber` TEXT, `placedBy` TEXT NOT NULL, `scannedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, "
            + "`failureStage` TEXT NOT NULL, `failureReason` TEXT, `retryCount` INTEGER NOT NULL, "
            + "`cachedPalletJson` TEXT, `syncedAt` INTEGER, `updatedAt` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `pending_box_placements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`locationSerial` TEXT NOT NULL, `modelNumber` TEXT NOT NULL, `boxId` TEXT NOT NULL, "
            + "`quantity` REAL NOT NULL, `selectedReason` TEXT NOT NULL, `drNumber` TEXT, `placedBy` TEXT NOT NULL, "
            + "`scannedAt` INTEGER NOT NULL, `configId` INTEGER, `marketplace` TEXT, `manufacturedItemId` INTEGER, "
            + "`sku` TEXT, `status` TEXT NOT NULL, `failureStage` TEXT NOT NULL, `failureReason` TEXT, "
            + "`retryCount` INTEGER NOT NULL, `syncedAt` INTEGER, `updatedAt` INTEGER NOT NULL)",
        "CREATE INDEX IF NOT EXISTS `index_pending_box_placements_boxId` ON `pending_box_placements` (`boxId`)",
        "CREATE INDEX IF NOT EXISTS `index_pending_box_placements_locationSerial` ON `pending_box_placements` (`locationSerial`)",
        "CREATE INDEX IF NOT EXISTS `index_pending_box_placements_status` ON `pending_box_placements` (`status`)",
        "CREATE INDEX IF NOT EXISTS `index_pending_box_placements_sku` ON `pending_box_placements` (`sku`)",
        "CREATE TABLE IF NOT EXISTS `pallet_inventory_out_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`locationSerial` TEXT NOT NULL, `reason` TEXT NOT NULL, `parentDocumentId` TEXT, `remarks` TEXT, "
            + "`performedBy` TEXT NOT NULL, `palletsJson` TEXT NOT NULL, `palletCount` INTEGER NOT NULL, "
            + "`totalQuantity` REAL NOT NULL, `performedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `failureReason` TEXT)",
        "CREATE TABLE IF NOT EXISTS `box_inventory_out_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`locationSerial` TEXT NOT NULL, `reason` TEXT NOT NULL, `parentDocumentId` TEXT, `remarks` TEXT, "
            + "`performedBy` TEXT NOT NULL, `itemsJson` TEXT NOT NULL, `itemCount` INTEGER NOT NULL, "
            + "`totalQuantity` REAL NOT NULL, `performedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `failureReason` TEXT)",
        "CREATE TABLE IF NOT EXISTS `pallet_movement_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`oldLocationSerial` TEXT NOT NULL, `newLocationSerial` TEXT NOT NULL, `performedBy` TEXT NOT NULL, "
            + "`palletsJson` TEXT NOT NULL, `palletCount` INTEGER NOT NULL, `totalQuantity` REAL NOT NULL, "
            + "`performedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `failureReason` TEXT)",
        "CREATE TABLE IF NOT EXISTS `box_movement_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`oldLocationSerial` TEXT NOT NULL, `newLocationSerial` TEXT NOT NULL, `performedBy` TEXT NOT NULL, "
            + "`itemsJson` TEXT NOT NULL, `itemCount` INTEGER NOT NULL, `totalQuantity` REAL NOT NULL, "
            + "`performedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `failureReason` TEXT)",
        "CREATE TABLE IF NOT EXISTS `cached_warehouses` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `title` TEXT, "
            + "`description` TEXT, `siteId` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `active_container_session` (`id` INTEGER NOT NULL, `containerNumber` TEXT NOT NULL, "
            + "`requestId` TEXT, `marketplace` TEXT, `scannedBy` TEXT NOT NULL, `warehouseSiteId` INTEGER, "
            + "`createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `confirmed_container_rows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`rowNumber` INTEGER NOT NULL, `itemsJson` TEXT NOT NULL, `confirmedAt` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `baseline_container_rows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`rowNumber` INTEGER NOT NULL, `itemsJson` TEXT NOT NULL, `capturedAt` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `container_loading_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`containerNo` TEXT NOT NULL, `marketplace` TEXT, `sourceSiteId` INTEGER, `performedBy` TEXT NOT NULL, "
            + "`rowsJson` TEXT NOT NULL, `rowCount` INTEGER NOT NULL, `totalQuantity` INTEGER NOT NULL, "
            + "`performedAt` INTEGER NOT NULL, `requestId` TEXT, `scannedTime` TEXT NOT NULL, `status` TEXT NOT NULL, "
            + "`failureStage` TEXT NOT NULL, `failureReason` TEXT, `retryCount` INTEGER NOT NULL, `syncedAt` INTEGER, "
            + "`updatedAt` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `pallet_box_movement_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`sourcePalletSerial` TEXT NOT NULL, `oldLocationCode` TEXT NOT NULL, `destinationCode` TEXT NOT NULL, "
            + "`targetType` TEXT NOT NULL, `performedBy` TEXT NOT NULL, `itemsJson` TEXT NOT NULL, "
            + "`itemCount` INTEGER NOT NULL, `totalQuantity` REAL NOT NULL, `performedAt` INTEGER NOT NULL, "
            + "`status` TEXT NOT NULL, `failureReason` TEXT)",
    };

    /**
     * Kept only for onOpen, which casts it to AppDatabase_Impl. If this is built with any other
     * RoomDatabase subclass, that cast throws a ClassCastException on the first open.
     */
    public final RoomDatabase database;

    /**
     * Takes the owning database up front, because onOpen later receives only the connection.
     */
    public SchemaCallback(RoomDatabase database) {
        super(VERSION);
        this.database = database;
    }

    /** Runs every CREATE statement; tables that already exist are left as they are. */
    public static void createTables(SupportSQLiteDatabase db) {
        // Runs the statements in array order, which puts each index after the CREATE TABLE of
        // pending_box_placements it refers to. Moving an index entry ahead of its table would make
        // that statement fail on a database where the table does not exist yet.
        for (String sql : CREATE_SQL) {
            // Each statement does nothing for objects already present, so repeated calls add
            // nothing. For the same reason, a column added to an existing table's statement
            // reaches only databases where that table is created afresh, never one that already
            // holds it.
            db.execSQL(sql);
        }
    }

    /**
     * Room calls this when it creates a new database file, so the whole schema comes from the same
     * CREATE_SQL that the migrations use.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Drops tables only, by name from TABLES; SQLite removes a table's indexes with it, so the
     * four index statements need no matching DROP. TABLES (13 entries) and CREATE_SQL (17 entries)
     * are not index-aligned.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS keeps this from failing when a table is absent, for example on a file that
        // never got every table.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * Nothing runs after the first creation; setup that must happen on every open lives in onOpen.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * Called on every open, including the first one after createAllTables, so the cast to the
     * constructor's database runs each time.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Sets up the change log the InvalidationTracker's triggers write to.
        ((com.zallenex.wms.core.database.AppDatabase_Impl) database).initInvalidationTracker(db);
    }
}
