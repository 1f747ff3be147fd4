/*
 * Runs one Room database operation as a Callable and returns the stored id, the entity or list
 * that was read, or Kotlin's Unit. The constructor fixes three values: an operation number, the
 * owning store whose database and insertAdapter fields are read, and an argument. The argument is
 * either an entity or list to insert, or a prepared RoomSQLiteQuery. Each insert runs inside a
 * begin, mark-successful and end transaction sequence. Each query walks a cursor, builds one
 * entity per row and closes the cursor in a finally block. Query statements are released in
 * finalize() when the task is garbage collected, except the cached warehouse query, which releases
 * its own at the end of call().
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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

import kotlin.Unit;

// Runs one DAO operation chosen by switchingField: even cases write in a transaction,
// the query cases read rows and leave releasing their statement to finalize().
public final class DatabaseTask implements Callable<Object> {
    /**
     * Selects the branch in both call() and finalize(). It must match the runtime types of the
     * other two fields, or the casts in the chosen branch throw ClassCastException.
     */
    public final int switchingField;
    /**
     * Owning store or DAO object. Each branch casts it to its own type and reads its database
     * field, and insert branches also read its insertAdapter.
     */
    public final Object Stmt;
    /**
     * Argument of the operation. For inserts it is an entity, ArrayList or List handed to the
     * insert adapter. For queries it is a RoomSQLiteQuery already carrying its bound arguments,
     * whose release depends on the branch.
     */
    public final Object prepareAndBind;

    /**
     * Stores the three values as given without checking them, so a type mismatch only surfaces
     * when call() or finalize() casts them.
     */
    public DatabaseTask(int taskType, Object owner, Object argument) {
        this.switchingField = taskType;
        this.Stmt = owner;
        this.prepareAndBind = argument;
    }

    /**
     * Plain inserts return Unit.INSTANCE, and insertAndReturnId returns the new row id as a
     * Long. Case 1 returns a single session or null, and the other queries return an ArrayList of
     * rows. Writes are cases 0, 2, 4, 6, 8, 10, 11, 13 and 15. Reads are 1, 3, 5, 7, 9, 12, 14 and
     * every value the default branch catches.
     */
    @Override
    public final Object call() {
        // Every case ends in a return, so none falls through. Insert cases return Unit.INSTANCE or
        // a Long row id, and query cases return null, one entity or an ArrayList.
        switch (this.switchingField) {
            // Stores one ActiveContainerSession through the store's insert adapter.
            case 0: {
                ContainerSessionStore _store = (ContainerSessionStore) this.Stmt;
                RoomDatabase _db = (AppDatabase_Impl) _store.database;
                // The transaction opens before the insert so the insert and the success mark
                // commit together. If insert throws, setTransactionSuccessful is skipped,
                // endTransaction rolls the write back, and the exception leaves call().
                _db.beginTransaction();
                try {
                    ((InsertAdapter) _store.insertAdapter).insert((ActiveContainerSession) this.prepareAndBind);
                    // Marking success only after the insert has returned is what lets
                    // endTransaction commit rather than roll back.
                    _db.setTransactionSuccessful();
                } finally {
                    // endTransaction sits in finally so the database is never left inside an open
                    // transaction, whether the insert succeeds or fails.
                    _db.endTransaction();
                }
                // Kotlin's Unit singleton stands for "no value", so a caller expecting an Object
                // still gets a non-null result.
                return Unit.INSTANCE;
            }
            // Loads the active container session, building an ActiveContainerSession from seven
            // columns of the first row.
            case 1: {
                // The false argument tells DBUtil.query not to copy the cursor, so rows are read
                // straight off the live cursor, which is why it must be closed in finally.
                Cursor _result = DBUtil.query((AppDatabase_Impl) ((ContainerSessionStore) this.Stmt).database,
                        (RoomSQLiteQuery) this.prepareAndBind, false);
                Object _tmpKey;
                try {
                    // Each column index is looked up once before any row is read.
                    // getColumnIndexOrThrow throws if the result has no column of that name, for
                    // example when the query selects fewer columns than the entity needs.
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfContainerNumber = CursorUtil.getColumnIndexOrThrow(_result, "containerNumber");
                    int _columnIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_result, "requestId");
                    int _columnIndexOfMarketplace = CursorUtil.getColumnIndexOrThrow(_result, "marketplace");
                    int _columnIndexOfScannedBy = CursorUtil.getColumnIndexOrThrow(_result, "scannedBy");
                    int _columnIndexOfWarehouseSiteId = CursorUtil.getColumnIndexOrThrow(_result, "warehouseSiteId");
                    int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_result, "createdAt");
                    // Stays null when the query returns no rows, which is how the caller learns
                    // there is no session.
                    _tmpKey = null;
                    // Only the first row is read and any further rows are ignored. For a result of
                    // three rows, the session built from row one is returned.
                    if (_result.moveToFirst()) {
                        // The session id is read with getInt, while every other entity here reads
                        // its id with getLong.
                        int _tmpId = _result.getInt(_columnIndexOfId);
                        String _tmpContainerNumber = _result.getString(_columnIndexOfContainerNumber);
                        // requestId and marketplace are checked with isNull because they may hold
                        // SQL NULL, while containerNumber and scannedBy are read without a check.
                        String _tmpRequestId = _result.isNull(_columnIndexOfRequestId) ? null
                                : _result.getString(_columnIndexOfRequestId);
                        String _tmpMarketplace = _result.isNull(_columnIndexOfMarketplace) ? null
                                : _result.getString(_columnIndexOfMarketplace);
                        String _tmpScannedBy = _result.getString(_columnIndexOfScannedBy);
                        // warehouseSiteId is boxed so a SQL NULL maps to a null Long instead of
                        // the 0 that getLong would give.
                        Long _tmpWarehouseSiteId = null;
                        if (!_result.isNull(_columnIndexOfWarehouseSiteId)) {
                            _tmpWarehouseSiteId = _result.getLong(_columnIndexOfWarehouseSiteId);
                        }
                        long _tmpCreatedAt = _result.getLong(_columnIndexOfCreatedAt);
                        _tmpKey = new ActiveContainerSession(_tmpId, _tmpContainerNumber, _tmpRequestId,
                                _tmpMarketplace, _tmpScannedBy, _tmpWarehouseSiteId, _tmpCreatedAt);
                    }
                } finally {
                    // Closing in finally frees the cursor even if a column lookup or constructor
                    // throws. The query statement itself is left for finalize().
                    _result.close();
                }
                return _tmpKey;
            }
            // Stores a batch of baseline container rows through one adapter call.
            case 2: {
                BaselineContainerStore _store = (BaselineContainerStore) this.Stmt;
                RoomDatabase _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                try {
                    ((InsertAdapter) _store.insertAdapter).insert((ArrayList) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Reads baseline container rows, each built from id, row number, items JSON and
            // capture time.
            case 3: {
                Cursor _result = DBUtil.query((AppDatabase_Impl) ((BaselineContainerStore) this.Stmt).database,
                        (RoomSQLiteQuery) this.prepareAndBind, false);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfRowNumber = CursorUtil.getColumnIndexOrThrow(_result, "rowNumber");
                    int _columnIndexOfItemsJson = CursorUtil.getColumnIndexOrThrow(_result, "itemsJson");
                    int _columnIndexOfCapturedAt = CursorUtil.getColumnIndexOrThrow(_result, "capturedAt");
                    // getCount sizes the list up front. For a result of 40 rows the list holds 40
                    // entries without growing.
                    _tmpResult = new ArrayList<>(_result.getCount());
                    // moveToNext starts before the first row, so an empty result skips the loop
                    // and returns an empty list rather than null.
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
            // Stores one box inventory-out record and hands back its new row id.
            case 4: {
                BoxInventoryOutStore _store = (BoxInventoryOutStore) this.Stmt;
                RoomDatabase _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    // insertAndReturnId yields the new row id as a Long. It is returned only after
                    // endTransaction has run.
                    _tmpKey = ((InsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((BoxInventoryOutHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            // Reads box inventory-out history. Its twelve columns map in order onto the
            // BoxInventoryOutHistory constructor.
            case 5: {
                BoxInventoryOutStore _store = (BoxInventoryOutStore) this.Stmt;
                Cursor _result = DBUtil.query((AppDatabase_Impl) _store.database,
                        (RoomSQLiteQuery) this.prepareAndBind, false);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfLocationSerial = CursorUtil.getColumnIndexOrThrow(_result, "locationSerial");
                    int _columnIndexOfReason = CursorUtil.getColumnIndexOrThrow(_result, "reason");
                    int _columnIndexOfParentDocumentId = CursorUtil.getColumnIndexOrThrow(_result, "parentDocumentId");
                    int _columnIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_result, "remarks");
                    int _columnIndexOfPerformedBy = CursorUtil.getColumnIndexOrThrow(_result, "performedBy");
                    int _columnIndexOfItemsJson = CursorUtil.getColumnIndexOrThrow(_result, "itemsJson");
                    int _columnIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_result, "itemCount");
                    int _columnIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorUtil.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_result, "failureReason");
                    _tmpResult = new ArrayList<>(_result.getCount());
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        String _tmpLocationSerial = _result.getString(_columnIndexOfLocationSerial);
                        String _tmpReason = _result.getString(_columnIndexOfReason);
                        // parentDocumentId, remarks and failureReason are the nullable text
                        // columns in this row. Every other column is read directly.
                        String _tmpParentDocumentId = _result.isNull(_columnIndexOfParentDocumentId) ? null
                                : _result.getString(_columnIndexOfParentDocumentId);
                        String _tmpRemarks = _result.isNull(_columnIndexOfRemarks) ? null
                                : _result.getString(_columnIndexOfRemarks);
                        String _tmpPerformedBy = _result.getString(_columnIndexOfPerformedBy);
                        String _tmpItemsJson = _result.getString(_columnIndexOfItemsJson);
                        int _tmpItemCount = _result.getInt(_columnIndexOfItemCount);
                        // totalQuantity is read as a float, so fractional quantities survive but
                        // are held to float precision.
                        float _tmpTotalQuantity = _result.getFloat(_columnIndexOfTotalQuantity);
                        long _tmpPerformedAt = _result.getLong(_columnIndexOfPerformedAt);
                        String _tmpStatus = _result.getString(_columnIndexOfStatus);
                        // The stored status text is passed through StatusConverter to get the
                        // ContainerStatus the entity takes.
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
            // Same transaction pattern as case 4, storing one BoxMovementHistory and returning its
            // row id.
            case 6: {
                BoxMovementDao _store = (BoxMovementDao) this.Stmt;
                RoomDatabase _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    _tmpKey = ((InsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((BoxMovementHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            // Reads box movement history from ten columns, with old and new location serials in
            // place of the reason and document columns of case 5.
            case 7: {
                BoxMovementDao _store = (BoxMovementDao) this.Stmt;
                Cursor _result = DBUtil.query((AppDatabase_Impl) _store.database,
                        (RoomSQLiteQuery) this.prepareAndBind, false);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfOldLocationSerial = CursorUtil.getColumnIndexOrThrow(_result, "oldLocationSerial");
                    int _columnIndexOfNewLocationSerial = CursorUtil.getColumnIndexOrThrow(_result, "newLocationSerial");
                    int _columnIndexOfPerformedBy = CursorUtil.getColumnIndexOrThrow(_result, "performedBy");
                    int _columnIndexOfItemsJson = CursorUtil.getColumnIndexOrThrow(_result, "itemsJson");
                    int _columnIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_result, "itemCount");
                    int _columnIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorUtil.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_result, "failureReason");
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
                        // failureReason is the only nullable column in a box movement row.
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
            // Stores the cached warehouse list in one transaction.
            case 8: {
                WarehouseDao _store = (WarehouseDao) this.Stmt;
                RoomDatabase _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                try {
                    ((InsertAdapter) _store.insertAdapter).insert((List) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Reads cached warehouses from five columns.
            case 9: {
                AppDatabase_Impl _db = (AppDatabase_Impl) ((WarehouseDao) this.Stmt).database;
                RoomSQLiteQuery _statement = (RoomSQLiteQuery) this.prepareAndBind;
                // Unlike the other query branches, this one keeps the statement in a local so it
                // can release the statement itself in finally.
                Cursor _result = DBUtil.query(_db, _statement, false);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfCode = CursorUtil.getColumnIndexOrThrow(_result, "code");
                    int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_result, "title");
                    int _columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_result, "description");
                    int _columnIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_result, "siteId");
                    _tmpResult = new ArrayList<>(_result.getCount());
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        String _tmpCode = _result.getString(_columnIndexOfCode);
                        // title, description and siteId may be NULL, while code is read directly.
                        String _tmpTitle = _result.isNull(_columnIndexOfTitle) ? null
                                : _result.getString(_columnIndexOfTitle);
                        String _tmpDescription = _result.isNull(_columnIndexOfDescription) ? null
                                : _result.getString(_columnIndexOfDescription);
                        // siteId is boxed so a NULL stays null rather than becoming 0.
                        Long _tmpSiteId = _result.isNull(_columnIndexOfSiteId) ? null
                                : Long.valueOf(_result.getLong(_columnIndexOfSiteId));
                        _tmpResult.add(new CachedWarehouse(_tmpId, _tmpCode, _tmpTitle, _tmpDescription, _tmpSiteId));
                    }
                } finally {
                    _result.close();
                    // The statement is released right after the cursor closes. For that reason
                    // finalize() has no case for this operation and falls to its default.
                    _statement.release();
                }
                return _tmpResult;
            }
            // Stores one ConfirmedContainerRow and returns its new row id.
            case 10: {
                ContainerDaoImpl _store = (ContainerDaoImpl) this.Stmt;
                RoomDatabase _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    _tmpKey = ((InsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((ConfirmedContainerRow) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            // An insert that stores one PalletBoxMovementHistory and returns its row id. Its
            // matching read is case 12.
            case 11: {
                HistoryDao _store = (HistoryDao) this.Stmt;
                RoomDatabase _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    _tmpKey = ((InsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((PalletBoxMovementHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            // Reads pallet-to-box movement history from twelve columns.
            case 12: {
                HistoryDao _store = (HistoryDao) this.Stmt;
                Cursor _result = DBUtil.query((AppDatabase_Impl) _store.database,
                        (RoomSQLiteQuery) this.prepareAndBind, false);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
                    // Source pallet, old location, destination and target type are all read as
                    // non-null text.
                    int _columnIndexOfSourcePalletSerial = CursorUtil.getColumnIndexOrThrow(_result, "sourcePalletSerial");
                    int _columnIndexOfOldLocationCode = CursorUtil.getColumnIndexOrThrow(_result, "oldLocationCode");
                    int _columnIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_result, "destinationCode");
                    int _columnIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_result, "targetType");
                    int _columnIndexOfPerformedBy = CursorUtil.getColumnIndexOrThrow(_result, "performedBy");
                    int _columnIndexOfItemsJson = CursorUtil.getColumnIndexOrThrow(_result, "itemsJson");
                    int _columnIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_result, "itemCount");
                    int _columnIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorUtil.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_result, "failureReason");
                    _tmpResult = new ArrayList<>(_result.getCount());
                    while (_result.moveToNext()) {
                        long _tmpId = _result.getLong(_columnIndexOfId);
                        String _tmpSourcePalletSerial = _result.getString(_columnIndexOfSourcePalletSerial);
                        String _tmpOldLocationCode = _result.getString(_columnIndexOfOldLocationCode);
                        String _tmpDestinationCode = _result.getString(_columnIndexOfDestinationCode);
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
            // Stores one PalletInventoryOutHistory in its own transaction and returns the new row
            // id.
            case 13: {
                PalletInventoryOutStore _store = (PalletInventoryOutStore) this.Stmt;
                RoomDatabase _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    _tmpKey = ((InsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((PalletInventoryOutHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            // Reads pallet inventory-out history.
            case 14: {
                PalletInventoryOutStore _store = (PalletInventoryOutStore) this.Stmt;
                Cursor _result = DBUtil.query((AppDatabase_Impl) _store.database,
                        (RoomSQLiteQuery) this.prepareAndBind, false);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfLocationSerial = CursorUtil.getColumnIndexOrThrow(_result, "locationSerial");
                    int _columnIndexOfReason = CursorUtil.getColumnIndexOrThrow(_result, "reason");
                    int _columnIndexOfParentDocumentId = CursorUtil.getColumnIndexOrThrow(_result, "parentDocumentId");
                    int _columnIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_result, "remarks");
                    int _columnIndexOfPerformedBy = CursorUtil.getColumnIndexOrThrow(_result, "performedBy");
                    // Pallet rows read palletsJson and palletCount where case 5 reads itemsJson
                    // and itemCount. The remaining columns match case 5 in name and order.
                    int _columnIndexOfPalletsJson = CursorUtil.getColumnIndexOrThrow(_result, "palletsJson");
                    int _columnIndexOfPalletCount = CursorUtil.getColumnIndexOrThrow(_result, "palletCount");
                    int _columnIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorUtil.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_result, "failureReason");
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
            // Stores one PalletMovementHistory and returns its row id.
            case 15: {
                PalletMovementStore _store = (PalletMovementStore) this.Stmt;
                RoomDatabase _db = (AppDatabase_Impl) _store.database;
                _db.beginTransaction();
                Long _tmpKey;
                try {
                    _tmpKey = ((InsertAdapter) _store.insertAdapter)
                            .insertAndReturnId((PalletMovementHistory) this.prepareAndBind);
                    _db.setTransactionSuccessful();
                } finally {
                    _db.endTransaction();
                }
                return _tmpKey;
            }
            // Reached for 16 and for any other unlisted value, negatives included. Each such value
            // reads pallet movement history and expects Stmt to be a PalletMovementStore.
            default: {
                // Rows here are built from ten columns, matching case 7 except for the pallets
                // JSON and pallet count.
                PalletMovementStore _store = (PalletMovementStore) this.Stmt;
                Cursor _result = DBUtil.query((AppDatabase_Impl) _store.database,
                        (RoomSQLiteQuery) this.prepareAndBind, false);
                ArrayList _tmpResult;
                try {
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
                    int _columnIndexOfOldLocationSerial = CursorUtil.getColumnIndexOrThrow(_result, "oldLocationSerial");
                    int _columnIndexOfNewLocationSerial = CursorUtil.getColumnIndexOrThrow(_result, "newLocationSerial");
                    int _columnIndexOfPerformedBy = CursorUtil.getColumnIndexOrThrow(_result, "performedBy");
                    int _columnIndexOfPalletsJson = CursorUtil.getColumnIndexOrThrow(_result, "palletsJson");
                    int _columnIndexOfPalletCount = CursorUtil.getColumnIndexOrThrow(_result, "palletCount");
                    int _columnIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_result, "totalQuantity");
                    int _columnIndexOfPerformedAt = CursorUtil.getColumnIndexOrThrow(_result, "performedAt");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_result, "status");
                    int _columnIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_result, "failureReason");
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
     * Runs only when the garbage collector reclaims the task, so the query statements released
     * here stay held until then. It covers the query branches of call() except case 9, which
     * released its own statement.
     */
    @Override
    public void finalize() throws Throwable {
        // Cases 1, 3, 5, 7, 12, 14 and 16 each release the RoomSQLiteQuery held in prepareAndBind,
        // repeating the same call per case.
        switch (this.switchingField) {
            case 1:
                ((RoomSQLiteQuery) this.prepareAndBind).release();
                return;
            case 3:
                ((RoomSQLiteQuery) this.prepareAndBind).release();
                return;
            case 5:
                ((RoomSQLiteQuery) this.prepareAndBind).release();
                return;
            case 7:
                ((RoomSQLiteQuery) this.prepareAndBind).release();
                return;
            case 12:
                ((RoomSQLiteQuery) this.prepareAndBind).release();
                return;
            case 14:
                ((RoomSQLiteQuery) this.prepareAndBind).release();
                return;
            // Among the values the default branch of call() catches, only 16 is released here. Any
            // other unlisted value reaches the default below.
            case 16:
                ((RoomSQLiteQuery) this.prepareAndBind).release();
                return;
            default:
                // Insert cases and case 9 end here, passing on to Object.finalize with nothing
                // released.
                super.finalize();
                return;
        }
    }
}
