package unnamed;

import android.database.Cursor;

import com.zallenex.wms.core.database.AppDatabase_Impl;
import com.zallenex.wms.features.container.data.local.ActiveContainerSession;
import com.zallenex.wms.features.container.data.local.BaselineContainerRow;
import com.zallenex.wms.features.container.data.local.ConfirmedContainerRow;
import com.zallenex.wms.features.home.data.local.CachedWarehouse;
import com.zallenex.wms.features.inventoryout.box.data.local.BoxInventoryOutHistory;
import com.zallenex.wms.features.inventoryout.pallet.data.local.PalletInventoryOutHistory;
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory;
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory;
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Runs one DAO operation chosen by switchingField: even cases write in a transaction,
// the query cases read rows and leave releasing their statement to finalize().
public final class DatabaseTask implements Callable<Object> {
    /**
     * Selects the branch in call() and in finalize(). The two switches must agree on which query
     * values leave their statement for finalize() to release.
     */
    public final int switchingField;
    /**
     * The DAO or store that owns the database and insert adapter. Each branch casts it to the one
     * type it expects, so a task type paired with the wrong owner fails with ClassCastException.
     */
    public final Object Stmt;
    /**
     * Holds the entity or list to insert, or the RoomSqlQuery to run, depending on switchingField.
     */
    public final Object prepareAndBind;

    /**
     * Stores the three values without checking them. Nothing is validated until call() casts them.
     */
    public DatabaseTask(int taskType, Object owner, Object argument) {
        this.switchingField = taskType;
        this.Stmt = owner;
        this.prepareAndBind = argument;
    }

    /**
     * Plain inserts return UnitValue.INSTANCE, and insertAndReturnId returns the new row id as a
     * Long. Case 1 returns a single session or null, and the other queries return an ArrayList of
     * rows. Writes are cases 0, 2, 4, 6, 8, 10, 11, 13 and 15. Reads are 1, 3, 5, 7, 9, 12, 14 and
     * every value the default branch catches.
     */
    @Override
    public final Object call() {
        switch (this.switchingField) {
            case 0: {
                ContainerSessionStore _store = (ContainerSessionStore) this.Stmt;
                Database _db = (AppDatabase_Impl) _store.database;
                // The transaction is opened before the try, so endTransaction only runs once
                // beginTransaction has succeeded.
                _db.beginTransaction();
                try {
                    ((InsertAdapter) _store.insertAdapter).insert((ActiveContainerSession) this.prepareAndBind);
                    // Marking success is the last step inside the try. If the insert throws, this
                    // is skipped and endTransaction in the finally rolls the insert back.
                    _db.setTransactionSuccessful();
                } finally {
                    // Runs on every path, committing or rolling back depending on whether
                    // setTransactionSuccessful ran.
                    _db.endTransaction();
                }
                // A plain insert yields no id, so the unit value is returned and the Callable
                // result is never null here.
                return UnitValue.INSTANCE;
            }
            case 1: {
                // The query is not released in this branch; finalize() releases it for case 1.
                Cursor _result = QueryHelper.query((AppDatabase_Impl) ((ContainerSessionStore) this.Stmt).database,
                        (RoomSqlQuery) this.prepareAndBind);
                Object _tmpKey;
                try {
                    // Column indices are looked up by name once, before any row is read. A missing
                    // column throws here, and the finally still closes the cursor.
                    int _columnIndexOfId = CursorHelper.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfContainerNumber = CursorHelper.getColumnIndexOrThrow(_result, "containerNumber");
                    int _columnIndexOfRequestId = CursorHelper.getColumnIndexOrThrow(_result, "requestId");
                    int _columnIndexOfMarketplace = CursorHelper.getColumnIndexOrThrow(_result, "marketplace");
                    int _columnIndexOfScannedBy = CursorHelper.getColumnIndexOrThrow(_result, "scannedBy");
                    int _columnIndexOfWarehouseSiteId = CursorHelper.getColumnIndexOrThrow(_result, "warehouseSiteId");
                    int _columnIndexOfCreatedAt = CursorHelper.getColumnIndexOrThrow(_result, "createdAt");
                    // Stays null when the query returns no row, so callers get null rather than an
                    // exception for an empty result.
                    _tmpKey = null;
                    // Only the first row is mapped, and any further rows are ignored.
                    if (_result.moveToFirst()) {
                        // The id is read as int here, while every other table in this class reads
                        // its id as long.
                        int _tmpId = _result.getInt(_columnIndexOfId);
                        String _tmpContainerNumber = _result.getString(_columnIndexOfContainerNumber);
                        // requestId, marketplace and warehouseSiteId are nullable and are read
                        // only after an isNull check. The other columns are read without that
                        // check.
                        String _tmpRequestId = _result.isNull(_columnIndexOfRequestId) ? null
                                : _result.getString(_columnIndexOfRequestId);
                        String _tmpMarketplace = _result.isNull(_columnIndexOfMarketplace) ? null
                                : _result.getString(_columnIndexOfMarketplace);
                        String _tmpScannedBy = _result.getString(_columnIndexOfScannedBy);
                        // A boxed Long keeps a NULL column as null instead of turning it into 0.
                        Long _tmpWarehouseSiteId = null;
                        if (!_result.isNull(_columnIndexOfWarehouseSiteId)) {
                            _tmpWarehouseSiteId = _result.getLong(_columnIndexOfWarehouseSiteId);
                        }
                        long _tmpCreatedAt = _result.getLong(_columnIndexOfCreatedAt);
                        _tmpKey = new ActiveContainerSession(_tmpId, _tmpContainerNumber, _tmpRequestId,
                                _tmpMarketplace, _tmpScannedBy, _tmpWarehouseSiteId, _tmpCreatedAt);
                    }
                } finally {
                    // Closed on every path, including when column lookup or mapping throws.
                    _result.close();
                }
                return _tmpKey;
            }
            case 2: {
                BaselineContainerStore _store = (BaselineContainerStore) this.Stmt;
                Database _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                try {
                    ((InsertAdapter) _store.insertAdapter).insertAll((ArrayList) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Cursor _result = QueryHelper.query((AppDatabase_Impl) ((BaselineContainerStore) this.Stmt).database,
                        (RoomSqlQuery) this.prepareAndBind);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorHelper.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfRowNumber = CursorHelper.getColumnIndexOrThrow(_result, "rowNumber");
                    int _columnIndexOfItemsJson = CursorHelper.getColumnIndexOrThrow(_result, "itemsJson");
                    int _columnIndexOfCapturedAt = CursorHelper.getColumnIndexOrThrow(_result, "capturedAt");
                    // Presized from getCount(). With no rows the result is an empty list, never
                    // null.
                    _tmpResult = new ArrayList<>(_result.getCount());
                    // Starting before the first row, moveToNext visits every row in cursor order.
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        int _tmpRowNumber = _result.getInt(_columnIndexOfRowNumber);
                        String _tmpItemsJson = _result.getString(_columnIndexOfItemsJson);
                        long _tmpCapturedAt = _result.getLong(_columnIndexOfCapturedAt);
                        _tmpResult.add(new BaselineContainerRow(_tmpId, _tmpRowNumber, _tmpItemsJson, _tmpCapturedAt));
                    }
                } finally {
                    _result.close();
                }
                return _tmpResult;
            }
            case 4: {
                BoxInventoryOutStore _store = (BoxInventoryOutStore) this.Stmt;
                Database _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    // The generated row id is assigned only inside the try. On failure the
                    // exception propagates and no id is returned.
                    _tmpKey = ((HistoryInsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((BoxInventoryOutHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            case 5: {
                BoxInventoryOutStore _store = (BoxInventoryOutStore) this.Stmt;
                Cursor _result = QueryHelper.query((AppDatabase_Impl) _store.database,
                        (RoomSqlQuery) this.prepareAndBind);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorHelper.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfLocationSerial = CursorHelper.getColumnIndexOrThrow(_result, "locationSerial");
                    int _columnIndexOfReason = CursorHelper.getColumnIndexOrThrow(_result, "reason");
                    int _columnIndexOfParentDocumentId = CursorHelper.getColumnIndexOrThrow(_result, "parentDocumentId");
                    int _columnIndexOfRemarks = CursorHelper.getColumnIndexOrThrow(_result, "remarks");
                    int _columnIndexOfPerformedBy = CursorHelper.getColumnIndexOrThrow(_result, "performedBy");
                    int _columnIndexOfItemsJson = CursorHelper.getColumnIndexOrThrow(_result, "itemsJson");
                    int _columnIndexOfItemCount = CursorHelper.getColumnIndexOrThrow(_result, "itemCount");
                    int _columnIndexOfTotalQuantity = CursorHelper.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorHelper.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorHelper.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorHelper.getColumnIndexOrThrow(_result, "failureReason");
                    _tmpResult = new ArrayList<>(_result.getCount());
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        String _tmpLocationSerial = _result.getString(_columnIndexOfLocationSerial);
                        String _tmpReason = _result.getString(_columnIndexOfReason);
                        String _tmpParentDocumentId = _result.isNull(_columnIndexOfParentDocumentId) ? null
                                : _result.getString(_columnIndexOfParentDocumentId);
                        String _tmpRemarks = _result.isNull(_columnIndexOfRemarks) ? null
                                : _result.getString(_columnIndexOfRemarks);
                        String _tmpPerformedBy = _result.getString(_columnIndexOfPerformedBy);
                        String _tmpItemsJson = _result.getString(_columnIndexOfItemsJson);
                        int _tmpItemCount = _result.getInt(_columnIndexOfItemCount);
                        // totalQuantity is read as a float, so values carry float precision into
                        // the entity.
                        float _tmpTotalQuantity = _result.getFloat(_columnIndexOfTotalQuantity);
                        long _tmpPerformedAt = _result.getLong(_columnIndexOfPerformedAt);
                        String _tmpStatus = _result.getString(_columnIndexOfStatus);
                        // Status is stored as text and converted through StatusConverter for each
                        // row.
                        ContainerStatus _tmpStatus_1 = StatusConverter.toStatus(_tmpStatus);
                        String _tmpFailureReason = _result.isNull(_columnIndexOfFailureReason) ? null
                                : _result.getString(_columnIndexOfFailureReason);
                        _tmpResult.add(new BoxInventoryOutHistory(_tmpId, _tmpLocationSerial, _tmpReason,
                                _tmpParentDocumentId, _tmpRemarks, _tmpPerformedBy, _tmpItemsJson, _tmpItemCount,
                                _tmpTotalQuantity, _tmpPerformedAt, _tmpStatus_1, _tmpFailureReason));
                    }
                } finally {
                    _result.close();
                }
                return _tmpResult;
            }
            case 6: {
                BoxMovementDao _store = (BoxMovementDao) this.Stmt;
                Database _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    _tmpKey = ((HistoryInsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((BoxMovementHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            case 7: {
                BoxMovementDao _store = (BoxMovementDao) this.Stmt;
                Cursor _result = QueryHelper.query((AppDatabase_Impl) _store.database,
                        (RoomSqlQuery) this.prepareAndBind);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorHelper.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfOldLocationSerial = CursorHelper.getColumnIndexOrThrow(_result, "oldLocationSerial");
                    int _columnIndexOfNewLocationSerial = CursorHelper.getColumnIndexOrThrow(_result, "newLocationSerial");
                    int _columnIndexOfPerformedBy = CursorHelper.getColumnIndexOrThrow(_result, "performedBy");
                    int _columnIndexOfItemsJson = CursorHelper.getColumnIndexOrThrow(_result, "itemsJson");
                    int _columnIndexOfItemCount = CursorHelper.getColumnIndexOrThrow(_result, "itemCount");
                    int _columnIndexOfTotalQuantity = CursorHelper.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorHelper.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorHelper.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorHelper.getColumnIndexOrThrow(_result, "failureReason");
                    _tmpResult = new ArrayList<>(_result.getCount());
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        String _tmpOldLocationSerial = _result.getString(_columnIndexOfOldLocationSerial);
                        String _tmpNewLocationSerial = _result.getString(_columnIndexOfNewLocationSerial);
                        String _tmpPerformedBy = _result.getString(_columnIndexOfPerformedBy);
                        String _tmpItemsJson = _result.getString(_columnIndexOfItemsJson);
                        int _tmpItemCount = _result.getInt(_columnIndexOfItemCount);
                        float _tmpTotalQuantity = _result.getFloat(_columnIndexOfTotalQuantity);
                        long _tmpPerformedAt = _result.getLong(_columnIndexOfPerformedAt);
                        String _tmpStatus = _result.getString(_columnIndexOfStatus);
                        ContainerStatus _tmpStatus_1 = StatusConverter.toStatus(_tmpStatus);
                        String _tmpFailureReason = _result.isNull(_columnIndexOfFailureReason) ? null
                                : _result.getString(_columnIndexOfFailureReason);
                        _tmpResult.add(new BoxMovementHistory(_tmpId, _tmpOldLocationSerial, _tmpNewLocationSerial,
                                _tmpPerformedBy, _tmpItemsJson, _tmpItemCount, _tmpTotalQuantity, _tmpPerformedAt,
                                _tmpStatus_1, _tmpFailureReason));
                    }
                } finally {
                    _result.close();
                }
                return _tmpResult;
            }
            case 8: {
                CachedWarehouseDao _store = (CachedWarehouseDao) this.Stmt;
                Database _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                try {
                    ((InsertAdapter) _store.insertAdapter).insertAll((List) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                AppDatabase_Impl _db = (AppDatabase_Impl) ((CachedWarehouseDao) this.Stmt).database;
                RoomSqlQuery _statement = (RoomSqlQuery) this.prepareAndBind;
                // Unlike the other queries, this branch releases its own statement.
                Cursor _result = QueryHelper.query(_db, _statement);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorHelper.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfCode = CursorHelper.getColumnIndexOrThrow(_result, "code");
                    int _columnIndexOfTitle = CursorHelper.getColumnIndexOrThrow(_result, "title");
                    int _columnIndexOfDescription = CursorHelper.getColumnIndexOrThrow(_result, "description");
                    int _columnIndexOfSiteId = CursorHelper.getColumnIndexOrThrow(_result, "siteId");
                    _tmpResult = new ArrayList<>(_result.getCount());
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        String _tmpCode = _result.getString(_columnIndexOfCode);
                        String _tmpTitle = _result.isNull(_columnIndexOfTitle) ? null
                                : _result.getString(_columnIndexOfTitle);
                        String _tmpDescription = _result.isNull(_columnIndexOfDescription) ? null
                                : _result.getString(_columnIndexOfDescription);
                        // siteId stays null for a NULL column rather than becoming 0.
                        Long _tmpSiteId = _result.isNull(_columnIndexOfSiteId) ? null
                                : Long.valueOf(_result.getLong(_columnIndexOfSiteId));
                        _tmpResult.add(new CachedWarehouse(_tmpId, _tmpCode, _tmpTitle, _tmpDescription, _tmpSiteId));
                    }
                } finally {
                    _result.close();
                    // Released after the cursor is closed, even when mapping throws. For this
                    // reason finalize() leaves case 9 to its default branch.
                    _statement.release();
                }
                return _tmpResult;
            }
            case 10: {
                ContainerDaoImpl _store = (ContainerDaoImpl) this.Stmt;
                Database _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    // ConfirmedContainerRow goes through InsertAdapter rather than
                    // HistoryInsertAdapter, but this case still returns the new row id.
                    _tmpKey = ((InsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((ConfirmedContainerRow) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            // This write uses an odd value. From here on each write sits on an odd value and its
            // read on the following even one: 11/12, 13/14, and 15 with the default.
            case 11: {
                HistoryDao _store = (HistoryDao) this.Stmt;
                Database _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    _tmpKey = ((HistoryInsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((PalletBoxMovementHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            case 12: {
                HistoryDao _store = (HistoryDao) this.Stmt;
                Cursor _result = QueryHelper.query((AppDatabase_Impl) _store.database,
                        (RoomSqlQuery) this.prepareAndBind);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorHelper.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfSourcePalletSerial = CursorHelper.getColumnIndexOrThrow(_result, "sourcePalletSerial");
                    int _columnIndexOfOldLocationCode = CursorHelper.getColumnIndexOrThrow(_result, "oldLocationCode");
                    int _columnIndexOfDestinationCode = CursorHelper.getColumnIndexOrThrow(_result, "destinationCode");
                    int _columnIndexOfTargetType = CursorHelper.getColumnIndexOrThrow(_result, "targetType");
                    int _columnIndexOfPerformedBy = CursorHelper.getColumnIndexOrThrow(_result, "performedBy");
                    int _columnIndexOfItemsJson = CursorHelper.getColumnIndexOrThrow(_result, "itemsJson");
                    int _columnIndexOfItemCount = CursorHelper.getColumnIndexOrThrow(_result, "itemCount");
                    int _columnIndexOfTotalQuantity = CursorHelper.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorHelper.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorHelper.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorHelper.getColumnIndexOrThrow(_result, "failureReason");
                    _tmpResult = new ArrayList<>(_result.getCount());
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        String _tmpSourcePalletSerial = _result.getString(_columnIndexOfSourcePalletSerial);
                        String _tmpOldLocationCode = _result.getString(_columnIndexOfOldLocationCode);
                        String _tmpDestinationCode = _result.getString(_columnIndexOfDestinationCode);
                        // targetType is kept as a raw string, while status is converted.
                        String _tmpTargetType = _result.getString(_columnIndexOfTargetType);
                        String _tmpPerformedBy = _result.getString(_columnIndexOfPerformedBy);
                        String _tmpItemsJson = _result.getString(_columnIndexOfItemsJson);
                        int _tmpItemCount = _result.getInt(_columnIndexOfItemCount);
                        float _tmpTotalQuantity = _result.getFloat(_columnIndexOfTotalQuantity);
                        long _tmpPerformedAt = _result.getLong(_columnIndexOfPerformedAt);
                        String _tmpStatus = _result.getString(_columnIndexOfStatus);
                        ContainerStatus _tmpStatus_1 = StatusConverter.toStatus(_tmpStatus);
                        String _tmpFailureReason = _result.isNull(_columnIndexOfFailureReason) ? null
                                : _result.getString(_columnIndexOfFailureReason);
                        _tmpResult.add(new PalletBoxMovementHistory(_tmpId, _tmpSourcePalletSerial,
                                _tmpOldLocationCode, _tmpDestinationCode, _tmpTargetType, _tmpPerformedBy,
                                _tmpItemsJson, _tmpItemCount, _tmpTotalQuantity, _tmpPerformedAt, _tmpStatus_1,
                                _tmpFailureReason));
                    }
                } finally {
                    _result.close();
                }
                return _tmpResult;
            }
            case 13: {
                PalletInventoryOutStore _store = (PalletInventoryOutStore) this.Stmt;
                Database _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    _tmpKey = ((HistoryInsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((PalletInventoryOutHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            case 14: {
                PalletInventoryOutStore _store = (PalletInventoryOutStore) this.Stmt;
                Cursor _result = QueryHelper.query((AppDatabase_Impl) _store.database,
                        (RoomSqlQuery) this.prepareAndBind);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorHelper.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfLocationSerial = CursorHelper.getColumnIndexOrThrow(_result, "locationSerial");
                    int _columnIndexOfReason = CursorHelper.getColumnIndexOrThrow(_result, "reason");
                    int _columnIndexOfParentDocumentId = CursorHelper.getColumnIndexOrThrow(_result, "parentDocumentId");
                    int _columnIndexOfRemarks = CursorHelper.getColumnIndexOrThrow(_result, "remarks");
                    int _columnIndexOfPerformedBy = CursorHelper.getColumnIndexOrThrow(_result, "performedBy");
                    // Pallet records use palletsJson and palletCount where the box records use
                    // itemsJson and itemCount.
                    int _columnIndexOfPalletsJson = CursorHelper.getColumnIndexOrThrow(_result, "palletsJson");
                    int _columnIndexOfPalletCount = CursorHelper.getColumnIndexOrThrow(_result, "palletCount");
                    int _columnIndexOfTotalQuantity = CursorHelper.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorHelper.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorHelper.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorHelper.getColumnIndexOrThrow(_result, "failureReason");
                    _tmpResult = new ArrayList<>(_result.getCount());
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        String _tmpLocationSerial = _result.getString(_columnIndexOfLocationSerial);
                        String _tmpReason = _result.getString(_columnIndexOfReason);
                        String _tmpParentDocumentId = _result.isNull(_columnIndexOfParentDocumentId) ? null
                                : _result.getString(_columnIndexOfParentDocumentId);
                        String _tmpRemarks = _result.isNull(_columnIndexOfRemarks) ? null
                                : _result.getString(_columnIndexOfRemarks);
                        String _tmpPerformedBy = _result.getString(_columnIndexOfPerformedBy);
                        String _tmpPalletsJson = _result.getString(_columnIndexOfPalletsJson);
                        int _tmpPalletCount = _result.getInt(_columnIndexOfPalletCount);
                        float _tmpTotalQuantity = _result.getFloat(_columnIndexOfTotalQuantity);
                        long _tmpPerformedAt = _result.getLong(_columnIndexOfPerformedAt);
                        String _tmpStatus = _result.getString(_columnIndexOfStatus);
                        ContainerStatus _tmpStatus_1 = StatusConverter.toStatus(_tmpStatus);
                        String _tmpFailureReason = _result.isNull(_columnIndexOfFailureReason) ? null
                                : _result.getString(_columnIndexOfFailureReason);
                        _tmpResult.add(new PalletInventoryOutHistory(_tmpId, _tmpLocationSerial, _tmpReason,
                                _tmpParentDocumentId, _tmpRemarks, _tmpPerformedBy, _tmpPalletsJson, _tmpPalletCount,
                                _tmpTotalQuantity, _tmpPerformedAt, _tmpStatus_1, _tmpFailureReason));
                    }
                } finally {
                    _result.close();
                }
                return _tmpResult;
            }
            case 15: {
                PalletMovementStore _store = (PalletMovementStore) this.Stmt;
                Database _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    _tmpKey = ((HistoryInsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((PalletMovementHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            // Handles 16 and any value not listed above. Any unknown task type is therefore run as
            // a pallet-movement query and must come with a PalletMovementStore owner.
            default: {
                PalletMovementStore _store = (PalletMovementStore) this.Stmt;
                // finalize() releases this query only when the value is 16. Any other value that
                // reaches here leaves the query unreleased.
                Cursor _result = QueryHelper.query((AppDatabase_Impl) _store.database,
                        (RoomSqlQuery) this.prepareAndBind);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorHelper.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfOldLocationSerial = CursorHelper.getColumnIndexOrThrow(_result, "oldLocationSerial");
                    int _columnIndexOfNewLocationSerial = CursorHelper.getColumnIndexOrThrow(_result, "newLocationSerial");
                    int _columnIndexOfPerformedBy = CursorHelper.getColumnIndexOrThrow(_result, "performedBy");
                    int _columnIndexOfPalletsJson = CursorHelper.getColumnIndexOrThrow(_result, "palletsJson");
                    int _columnIndexOfPalletCount = CursorHelper.getColumnIndexOrThrow(_result, "palletCount");
                    int _columnIndexOfTotalQuantity = CursorHelper.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorHelper.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorHelper.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorHelper.getColumnIndexOrThrow(_result, "failureReason");
                    _tmpResult = new ArrayList<>(_result.getCount());
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        String _tmpOldLocationSerial = _result.getString(_columnIndexOfOldLocationSerial);
                        String _tmpNewLocationSerial = _result.getString(_columnIndexOfNewLocationSerial);
                        String _tmpPerformedBy = _result.getString(_columnIndexOfPerformedBy);
                        String _tmpPalletsJson = _result.getString(_columnIndexOfPalletsJson);
                        int _tmpPalletCount = _result.getInt(_columnIndexOfPalletCount);
                        float _tmpTotalQuantity = _result.getFloat(_columnIndexOfTotalQuantity);
                        long _tmpPerformedAt = _result.getLong(_columnIndexOfPerformedAt);
                        String _tmpStatus = _result.getString(_columnIndexOfStatus);
                        ContainerStatus _tmpStatus_1 = StatusConverter.toStatus(_tmpStatus);
                        String _tmpFailureReason = _result.isNull(_columnIndexOfFailureReason) ? null
                                : _result.getString(_columnIndexOfFailureReason);
                        _tmpResult.add(new PalletMovementHistory(_tmpId, _tmpOldLocationSerial,
                                _tmpNewLocationSerial, _tmpPerformedBy, _tmpPalletsJson, _tmpPalletCount,
                                _tmpTotalQuantity, _tmpPerformedAt, _tmpStatus_1, _tmpFailureReason));
                    }
                } finally {
                    _result.close();
                }
                return _tmpResult;
            }
        }
    }

    /**
     * Releases the query for the read cases that do not release it themselves: 1, 3, 5, 7, 12, 14
     * and 16. Release therefore happens only when the garbage collector finalizes this task, not
     * when call() returns.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.switchingField) {
            case 1:
                ((RoomSqlQuery) this.prepareAndBind).release();
                return;
            case 3:
                ((RoomSqlQuery) this.prepareAndBind).release();
                return;
            case 5:
                ((RoomSqlQuery) this.prepareAndBind).release();
                return;
            case 7:
                ((RoomSqlQuery) this.prepareAndBind).release();
                return;
            case 12:
                ((RoomSqlQuery) this.prepareAndBind).release();
                return;
            case 14:
                ((RoomSqlQuery) this.prepareAndBind).release();
                return;
            case 16:
                ((RoomSqlQuery) this.prepareAndBind).release();
                return;
            // Writes, case 9 and every unlisted value have nothing for this method to release.
            default:
                super.finalize();
                return;
        }
    }
}
