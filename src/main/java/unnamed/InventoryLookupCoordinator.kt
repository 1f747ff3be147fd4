package unnamed

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.zallenex.wms.features.pallet.data.dto.ItemDetailsWrapper
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import com.zallenex.wms.features.placement.data.dto.LocationInventoryWrapperDto
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.StopWorkRunnable
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.util.Arrays
import unnamed.CheckResult.Error
import unnamed.CheckResult.Ok
import kotlin.math.max

/**
 * Holds two collaborators in [first] and [second]; what they are depends on the constructor
 * and on the methods used with them.
 */
class InventoryLookupCoordinator(@JvmField var first: Any?, @JvmField var second: Any?) /* Library interface (Retrofit Callback): its onComplete/onError stay out, ExecutorCallbackCall being package-private: not built, see README. : ResponseCallback */ {

    constructor() : this(null, null)

    /* Library code merged into this class (emoji2 EmojiEditTextHelper's constructor): EmojiTextWatcher and EmojiEditableFactory are package-private in emoji2-views-helper: not built, see README.
    /**
     * Type 4 attaches an InputTextWatcher and a shared editable factory; every other type only
     * wraps the field in a SuspendingProducer.
     */
    constructor(editText: EditText, type: Int) : this(null, null) {
        when (type) {
            4 -> {
                first = editText
                val watcher = InputTextWatcher(editText)
                second = watcher
                editText.addTextChangedListener(watcher)
                // The null check is repeated inside the lock so that two racing constructors still
                // create only one factory.
                if (WatcherEditableFactory.instance == null) {
                    synchronized(WatcherEditableFactory.LOCK) {
                        if (WatcherEditableFactory.instance == null) {
                            val factory = WatcherEditableFactory()
                            try {
                                // Passing false loads the class without running its static
                                // initializers.
                                WatcherEditableFactory.watcherClass = Class.forName(
                                    "android.text.DynamicLayout\$ChangeWatcher",
                                    false,
                                    WatcherEditableFactory::class.java.classLoader
                                )
                            } catch (e: Throwable) {
                                // the watcher class stays unset when it cannot be loaded
                            }
                            // The factory is installed even when the class lookup failed, so later
                            // calls skip this block.
                            WatcherEditableFactory.instance = factory
                        }
                    }
                }
                editText.setEditableFactory(WatcherEditableFactory.instance)
            }
            else -> {
                first = editText
                second = SuspendingProducer(editText)
            }
        }
    }

    */

    constructor(processor: Processor, workTaskExecutor: TaskExecutor) :
        this(processor as Any, workTaskExecutor as Any)

    /* Library code merged into this class (Retrofit's executor callback, RecyclerView view-info records): DefaultCallAdapterFactory.ExecutorCallbackCall and ViewInfoStore.InfoRecord are package-private: not built, see README.
    /**
     * CallbackRunnable gets 0 for a delivered response and 1 for a throwable; both run on the
     * call's executor.
     */
    override fun onComplete(call: ApiCall, response: ApiResult) {
        (second as ExecutorCall).executor.execute(CallbackRunnable(this, first as ResponseCallback, response, 0))
    }

    override fun onError(call: ApiCall, throwable: Throwable) {
        (second as ExecutorCall).executor.execute(CallbackRunnable(this, first as ResponseCallback, throwable, 1))
    }

    /**
     * A missing record is taken from the pool and stored before the post info is set.
     */
    fun setPostAction(holder: ListViewHolder, info: HolderInfo) {
        val records = first as IndexedMap<ListViewHolder, HolderRecord>
        val record: HolderRecord = records[holder] ?: HolderRecord.obtain().also { records.put(holder, it) }
        record.postInfo = info
        // 8 marks post-layout information
        record.flags = record.flags or 8
    }
    */

    suspend fun checkLocation(locationCode: String): Any {
        return try {
            val response = (second as LocationInventoryApi).getInventoryByLocation(locationCode)
            if (response.isSuccessful) {
                // A null body counts as an empty list, so it yields Ok(false).
                Ok(!((response.body() as List<*>?) ?: emptyList<Any>()).isEmpty())
            } else {
                // Without a readable error body, the message carries the HTTP code, e.g. "Location
                // check failed (500)".
                Error(
                    ErrorMessages.fromBody(
                        response.errorBody()?.string(),
                        "Location check failed (" + response.code() + ")"
                    )
                )
            }
        } catch (e: Exception) {
            Error(ErrorMessages.fromException(e, "Something went wrong"))
        }
    }

    /**
     * New or added slots are filled with -1. Position 3 on a null array gives 11 slots; on an
     * 11-slot array, position 30 doubles it to 22 and then 44.
     */
    fun ensureSize(position: Int) {
        val positions = first as IntArray?
        if (positions == null) {
            val created = IntArray(max(position, 10) + 1)
            first = created
            Arrays.fill(created, -1)
        } else if (position >= positions.size) {
            var length = positions.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            first = grown
            System.arraycopy(positions, 0, grown, 0, positions.size)
            Arrays.fill(grown, positions.size, grown.size, -1)
        }
    }

    /* Library code merged into this class (emoji2 key listener and enabled flag): EmojiKeyListener (WrappedKeyListener) is package-private, and loadFromAttributes calls setEnabled, which stays out (below): not built, see README.
    /**
     * Number listeners and already wrapped listeners pass through, so a listener is never wrapped
     * twice; null comes back as null.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        if (keyListener is NumberKeyListener) {
            return keyListener
        }
        if (keyListener is WrappedKeyListener) {
            return keyListener
        }
        return if (keyListener != null && keyListener !is NumberKeyListener) WrappedKeyListener(keyListener) else keyListener
    }

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = (first as EditText).context.obtainStyledAttributes(attrs, Styleables.textViewAttributes, defStyleAttr, 0)
        // Recycling in finally returns the array even when reading throws; a missing attribute
        // leaves the field enabled.
        val enabled = try {
            if (array.hasValue(14)) array.getBoolean(14, true) else true
        } finally {
            array.recycle()
        }
        setEnabled(enabled)
    }
    */

    suspend fun lookupItem(itemCode: String, barcodeType: String): Any {
        return try {
            val response = (first as PalletApi).getItemDetails(itemCode, barcodeType)
            if (response.isSuccessful) {
                val details = response.body() as ItemDetailsWrapper?
                if (details != null && !details.configs.isEmpty()) ItemDetailsFound(details) else ItemDetailsNotFound
            } else {
                ItemDetailsError(
                    ErrorMessages.fromBody(
                        response.errorBody()?.string(),
                        "Lookup failed (" + response.code() + ")"
                    )
                )
            }
        } catch (e: Exception) {
            ItemDetailsError(ErrorMessages.fromException(e, "Something went wrong"))
        }
    }

    /* Library code merged into this class (staggered-grid spans): StaggeredGridLayoutManager.LazySpanLookup and its FullSpanItem are package-private: not built, see README.
    /**
     * Entries from start shift right by count, and the freed range becomes -1. With start 2 and
     * count 3, entry 2 moves to 5 and slots 2–4 become -1; entries pushed past the end are
     * dropped.
     */
    fun offsetForAddition(start: Int, count: Int) {
        val positions = first as IntArray?
        if (positions != null && start < positions.size) {
            val end = start + count
            ensureSize(end)
            val current = first as IntArray
            System.arraycopy(current, start, current, end, current.size - start - count)
            Arrays.fill(first as IntArray, start, end, -1)
            val items = second as ArrayList<*>?
            if (items != null) {
                // Full-span items at or after start move with their entries.
                for (index in items.size - 1 downTo 0) {
                    val item = items[index] as FullSpanItem
                    val position = item.position
                    if (position >= start) {
                        item.position = position + count
                    }
                }
            }
        }
    }

    /**
     * Entries after the removed range shift left by count, and the last count slots become -1.
     */
    fun offsetForRemoval(start: Int, count: Int) {
        val positions = first as IntArray?
        if (positions != null && start < positions.size) {
            val end = start + count
            ensureSize(end)
            val current = first as IntArray
            System.arraycopy(current, end, current, start, current.size - start - count)
            val resized = first as IntArray
            Arrays.fill(resized, resized.size - count, resized.size, -1)
            val items = second as ArrayList<*>?
            if (items != null) {
                // Walking backwards keeps the remaining indices valid while items are removed.
                // Items inside the removed range are dropped and later ones move back by count.
                for (index in items.size - 1 downTo 0) {
                    val item = items[index] as FullSpanItem
                    val position = item.position
                    if (position >= start) {
                        if (position < end) {
                            items.removeAt(index)
                        } else {
                            item.position = position - count
                        }
                    }
                }
            }
        }
    }

    */

    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo): EditTextInputConnection? {
        val helper = second as SuspendingProducer
        var result: InputConnection? = connection
        if (connection != null) {
            val inner = helper.target as InventoryLookupCoordinator
            // A connection that is already an EditTextInputConnection is not wrapped again.
            if (connection !is EditTextInputConnection) {
                result = EditTextInputConnection(inner.first as EditText, connection, info)
            }
        }
        return result as EditTextInputConnection?
    }

    /* Library code merged into this class (a result executor, RecyclerView view-info records): DispatchedTask and DispatchTask are not built (excluded), ViewInfoStore.InfoRecord is package-private: not built, see README.
    fun deliverResult(result: DispatchedTask) {
        val status = result.status
        val executor = second as HandlerExecutor
        val callback = first as ResultCallback
        // Status 0 hands the payload to the callback; any other status is passed on as a failure.
        if (status == 0) {
            executor.execute(ActionRunnable(4, callback, result.payload, false))
        } else {
            executor.execute(DispatchTask(status, 0, callback))
        }
    }

    /**
     * Returns null when the holder has no record or the flag is not set. The PRE/POST check only
     * runs once the flag has matched.
     */
    fun popFromLayoutStep(holder: ListViewHolder, flag: Int): HolderInfo? {
        val records = first as IndexedMap<ListViewHolder, HolderRecord>
        val index = records.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val record = records.valueAt(index)
        if (record != null) {
            val flags = record.flags
            if ((flags and flag) != 0) {
                record.flags = flags and flag.inv()
                val remaining = record.flags
                val info: HolderInfo?
                if (flag == 4) {
                    info = record.preInfo
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.postInfo
                }
                // neither pre (4) nor post (8) information is left
                if ((remaining and 0xc) == 0) {
                    records.removeAt(index)
                    record.flags = 0
                    record.preInfo = null
                    record.postInfo = null
                    HolderRecord.pool.release(record)
                }
                return info
            }
        }
        return null
    }

    fun clearDisappearedFlag(holder: ListViewHolder) {
        val record = (first as IndexedMap<ListViewHolder, HolderRecord>)[holder] ?: return
        record.flags = record.flags and 1.inv()
    }

    fun removeHolder(holder: ListViewHolder) {
        val oldHolders = second as LongSparseMap<*>
        var i = oldHolders.size() - 1
        while (i >= 0) {
            // Only the last matching slot is cleared. The slot is marked DELETED and flagged as
            // garbage instead of being removed at once.
            if (holder !== oldHolders.valueAt(i)) {
                i--
                continue
            }
            val values = oldHolders.values
            val value = values[i]
            val deleted = Helpers.DELETED
            if (value !== deleted) {
                values[i] = deleted
                oldHolders.garbage = true
            }
            break
        }
        val record = (first as IndexedMap<ListViewHolder, HolderRecord>).remove(holder)
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            HolderRecord.pool.release(record)
        }
    }
    */

    suspend fun validateLocation(dto: LocationInventoryWrapperDto): Any {
        return try {
            val response = (second as LocationInventoryApi).editLocationInventory(dto)
            // Any successful response counts as placed; the body is not read.
            if (response.isSuccessful) {
                PlacementSuccess
            } else {
                PlacementFailure(ErrorMessages.fromBody(response.errorBody()?.string(), "Something went wrong"))
            }
        } catch (e: Exception) {
            PlacementFailure(ErrorMessages.fromException(e, "Something went wrong"))
        }
    }

    /* Library code merged into this class (emoji2 EmojiEditTextHelper.setEnabled): EmojiTextWatcher is package-private, EmojiCompat's init lock and callback list are private: not built, see README.
    fun setEnabled(isEnabled: Boolean) {
        val watcher = ((second as SuspendingProducer).inner as InventoryLookupCoordinator).second as InputTextWatcher
        // Nothing happens unless the state actually changes.
        if (watcher.enabled != isEnabled) {
            if (watcher.initCallback != null) {
                val processor = EmojiProcessor.getInstance()
                val callback = watcher.initCallback
                Checks.requireNonNull(callback, "initCallback cannot be null")
                val lock = processor.lock
                // The callback list is changed only under the processor's write lock.
                lock.writeLock().lock()
                try {
                    processor.callbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = isEnabled
            if (isEnabled) {
                // On enabling, the text is refreshed using the current load state.
                val loadState = EmojiProcessor.getInstance().getLoadState()
                InputTextWatcher.refreshText(watcher.editText, loadState)
            }
        }
    }

    */

    fun stopWork(workSpecId: StartStopToken, reason: Int) {
        val task = StopWorkRunnable(first as Processor, workSpecId, false, reason)
        (second as TaskExecutor).executeOnTaskThread(task)
    }

    suspend fun lookupPallet(palletCode: String): Any {
        return try {
            val response = (first as PalletApi).fetchPalletDetails(palletCode)
            val raw = response.raw()
            if (raw.isSuccessful) {
                val pallet = response.body()
                if (pallet != null && pallet.id != 0L) PalletFound(pallet) else PalletNotFound
            } else {
                val code = raw.code
                if (code == 404) {
                    PalletNotFound
                } else {
                    PalletLookupError(
                        ErrorMessages.fromBody(
                            response.errorBody()?.string(),
                            "Pallet lookup failed (" + code + ")"
                        )
                    )
                }
            }
        } catch (e: Exception) {
            PalletLookupError(ErrorMessages.fromException(e, "Something went wrong"))
        }
    }
}

/** The pallets placed at [locationCode] (the location lookup's first list). */
suspend fun loadContainerRows(repository: InventoryLookupCoordinator, locationCode: String) =
    (repository.first as PalletApi).lookupPallet(locationCode)

/** The loose boxes at [locationCode], of every marketplace (the location lookup's second list). */
suspend fun loadUnmappedRows(repository: InventoryLookupCoordinator, locationCode: String) =
    (repository.second as WmsInventoryApi).getBoxesByLocation(locationCode, null)
