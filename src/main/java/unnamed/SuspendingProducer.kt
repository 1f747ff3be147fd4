package unnamed

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallReceiver
import com.zallenex.wms.features.pallet.data.dto.PalletDto
import com.zallenex.wms.features.pallet.data.dto.PalletItemDto
import java.io.Serializable
import java.util.LinkedHashSet
import java.util.Optional
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * The kind decides what target holds, and each method casts target to the type it needs, so
 * calling a method meant for another kind throws ClassCastException.
 */
open class SuspendingProducer(
    val _kind: Int,
    var target: Any?,
) /* Library interfaces (emoji2, profile installer, Gson body parser, flow source): not built, see README.
: InstallResultCallback,
    BodyParser,
    CancelListener,
    SuspendSource,
    ProfileCallback,
    DiagnosticCallback */ {

    /* Library code merged into this class (constructors and members of other kinds): not built, see README.
    /**
     * Kinds without a case here get a null target, the same as kind 5.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            5 -> null
            8 -> SparseArray<Any?>(10)
            19 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Api28Backend(7) else LegacyBackend(8, false)
            20 -> LongMap<OverrideEntry>()
            25 -> LinkedHashSet<Any?>()
            26 -> ContentDelegate()
            else -> null
        },
    )

    constructor(context: Context) : this(
        0,
        context.applicationContext,
    )

    constructor(view: View) : this(
        28,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewWrapperApi30(27, view).also { it.view = view }
        } else {
            SuspendingProducer(27, view)
        },
    )

    constructor(textView: TextView) : this(
        2,
        TextViewDelegate(textView),
    )

    constructor(editText: EditText) : this(
        1,
        InventoryLookupCoordinator(editText, 4),
    )

    constructor(codec: JsonCodec, adapter: ValueAdapter<*>) : this(
        6,
        adapter,
    )

    constructor(uri: Uri, description: ClipDescription, lUri: Uri?) : this(
        7,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ClipUriApi25(uri, description, lUri)
        } else {
            ClipUriLegacy(uri, description, lUri, 3)
        },
    )

    override fun initialize(callback: MetadataLoadCallback) {
        // At most one worker thread, and the deque is unbounded, so queued tasks run one at a time
        // in order.
        val executor = ThreadPoolExecutor(
            /* corePoolSize = */ 0,
            /* maximumPoolSize = */ 1,
            /* keepAliveTime = */ 15L,
            /* unit = */ TimeUnit.SECONDS,
            /* workQueue = */ LinkedBlockingDeque(),
            /* threadFactory = */ ThreadFactoryNamed("EmojiCompatInitializer"),
        )
        // With zero core threads this lets the single worker exit after 15 idle seconds.
        executor.allowCoreThreadTimeOut(true)
        executor.execute(InitTask(this, callback, executor, 2))
    }

    override fun onResult(result: Int, serializable: Serializable?) {
        val resultName = when (result) {
            2 -> "RESULT_ALREADY_INSTALLED"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            1 -> "RESULT_INSTALL_SUCCESS"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            4 -> "RESULT_NOT_WRITABLE"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable; all others go
        // to debug. An unknown code logs an empty string.
        if (result != 6 &&
            result != 7 &&
            result != 8
        ) {
            Log.d("ProfileInstaller", resultName)
        } else {
            Log.e("ProfileInstaller", resultName, serializable as Throwable?)
        }
        (target as ProfileInstallReceiver).resultCode = result
    }

    override suspend fun collect(block: suspend (CoroutineScope) -> Unit): Any? {
        val wrapper: suspend (CoroutineScope) -> Unit = { scope ->
            block(scope)
        }
        return (target as SuspendSource).collect(wrapper)
    }

    override fun flow(): FusedFlow = (target as SuspendSource).flow()

    override fun onCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun parse(body: HttpBody): Any? {
        when (_kind) {
            6 -> {
                // The reader is stored back on the body, so a later read reuses it. The charset
                // comes from the content type and falls back to UTF-8.
                val reader = body.body ?: run {
                    val source = body.source()
                    val contentType = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    val sr = SourceReader(source, contentType)
                    body.body = sr
                    sr
                }
                val jr = JsonStreamReader(reader)
                // Strict mode, so malformed JSON throws instead of being tolerated.
                jr.isLenient = false
                return try {
                    val result = (target as ValueAdapter<*>).read(jr)
                    // Any content left after the value fails the parse rather than being ignored.
                    if (jr.peek() != 10) {
                        throw JsonStreamException("JSON document was not fully consumed.")
                    }
                    result
                } finally {
                    // The body is closed even when reading or the trailing check throws.
                    body.close()
                }
            }
            else -> return Optional.ofNullable((target as BodyParser).parse(body))
        }
    }

    override fun onCancel() {
        (target as CancelableTarget).cancel()
    }

    fun clearInputs() {
        (target as ResettableHolder).inputs.clear()
    }

    fun addValue(key: Any?, value: Any?) {
        val delegate = target as ContentDelegate
        val index = delegate.findIndex(key)
        val found = index >= 0
        val existing = if (found) delegate.values[index] else null
        // One value is stored bare. A second value that is a different object turns the slot into
        // a ValueSet holding both. Adding the same object again changes nothing.
        val merged = if (existing == null) value else {
            when (existing) {
                is ValueSet -> { existing.add(value); existing }
                else -> {
                    if (existing !== value) {
                        val set = ValueSet()
                        set.add(existing)
                        set.add(value)
                        set
                    } else {
                        existing
                    }
                }
            }
        }
        if (found) {
            delegate.values[index] = merged
        } else {
            // A negative index encodes the free slot as its bitwise inverse, for example -4 gives
            // slot 3.
            val slot = index.inv()
            delegate.keys[slot] = key
            delegate.values[slot] = merged
        }
    }

    fun requestFocusForView() {
        val view = target as View? ?: return
        // A text editor takes focus itself. Any other view defers to whatever already has focus in
        // its hierarchy, then to the content root.
        var targetView = if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus(); view
        } else {
            view.rootView.findFocus()
        }
        if (targetView == null) {
            targetView = view.rootView.findViewById<View>(android.R.id.content)
        }
        if (targetView != null && targetView.hasWindowFocus()) {
            targetView.post(FocusRunnable(targetView, 0))
        }
    }

    fun hideSoftInput() {
        val host = target as View? ?: return
        val imm = host.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(host.windowToken, 0)
    }

    fun rebuildEntries(update: ItemsUpdate, macroState: PositionMapper): MapResult {
        val items = update.items
        val result = LongMap<ItemState>(items.size)
        val delegate = target as LongMap<OverrideEntry>
        for (item in items) {
            val override = delegate[item.id]
            // An item with an override takes its position from the mapper, not from the item.
            val resolvedQty = if (override == null) item.position else macroState.toPx(override.screenPosition)
            val lastScanned = override?.uptime ?: item.uptime
            val isOverride = override?.pressed ?: false
            result[item.id] = ItemState(
                item.id,
                item.uptime,
                item.position,
                item.pressed,
                item.pressure,
                lastScanned,
                resolvedQty,
                isOverride,
                item.type,
                item.historical,
                item.scrollDelta,
                item.originalPosition,
            )
            // Only items pressed in this update keep an override for the next one. Released items
            // lose theirs.
            if (item.pressed) {
                delegate[item.id] = OverrideEntry(item.uptime, item.screenPosition, item.pressed)
            } else {
                delegate.remove(item.id)
            }
        }
        return MapResult(6, result, update)
    }

    */

    suspend fun lookupItem(type: String, code: String): ItemLookupResult {
        return try {
            val response = (target as PalletApi).getItemDetails(type, code)
            // A success with null data or no configs counts as no item, not as a failure.
            if (response.isSuccessful) {
                val wrapper = response.body()
                if (wrapper != null && wrapper.configs.isNotEmpty()) {
                    ItemFound(wrapper)
                } else {
                    ItemNotFound
                }
            } else {
                val raw = response.errorBody()?.string()
                // The fallback message carries the HTTP code, for example "Lookup failed (500)".
                ItemLookupError(ErrorMessages.fromBody(raw, "Lookup failed (${response.code()})"))
            }
        } catch (e: Exception) {
            // Every exception becomes a result value, except a cancellation, which ErrorMessages.fromException
            // throws on.
            ItemLookupError(ErrorMessages.fromException(e, "Something went wrong"))
        }
    }

    suspend fun lookupUCode(code: String): PalletLookupResult {
        return try {
            val response = (target as PalletApi).lookupUCode(code)
            if (response.isSuccessful) {
                val wrapper = response.body()
                when {
                    wrapper == null -> PalletNotFound
                    // Data without a parent document id counts as not placed.
                    wrapper.parentDocumentId != null -> PalletFound(true)
                    else -> PalletFound(false)
                }
            } else {
                val raw = response.errorBody()?.string()
                PalletLookupError(ErrorMessages.fromBody(raw, "Pallet check failed (${response.code()})"))
            }
        } catch (e: Exception) {
            PalletLookupError(ErrorMessages.fromException(e, "Something went wrong"))
        }
    }

    suspend fun fetchPalletDetails(token: String): Any {
        return try {
            val response = (target as PalletApi).fetchPalletDetails(token)
            when {
                response.isSuccessful -> {
                    val dto = response.body()
                    // An id of 0 and a 404 response both mean no pallet.
                    if (dto == null || dto.id == 0L) PalletNotFound else PalletFound(dto)
                }
                response.code() == 404 -> PalletNotFound
                else -> {
                    val raw = response.errorBody()?.string()
                    PalletLookupError(ErrorMessages.fromBody(raw, "Pallet lookup failed (${response.code()})"))
                }
            }
        } catch (e: Exception) {
            PalletLookupError(ErrorMessages.fromException(e, "Something went wrong"))
        }
    }

    suspend fun createPallet(
        palletSerial: String,
        createdBy: String,
        items: List<PalletItemDto2>,
        add: Boolean,
        reason: String,
    ): CreateResult {
        return try {
            val palletItems = items.map { item ->
                val name = item.name
                // An item without a configId throws here. The catch turns that into CreateFailed
                // before any request is sent.
                val configIdLong = item.configId
                    ?: throw IllegalArgumentException("item $name has no configId")
                PalletItemDto(
                    palletSerial,
                    name,
                    configIdLong,
                    item.quantity,
                    item.marketplace,
                    item.itemId ?: 0L,
                    item.production_floor,
                    item.sku,
                    reason,
                )
            }
            val request = PalletDto(
                palletSerial,
                createdBy,
                palletItems,
            )
            val response = (target as PalletApi).createPallet(request, add)
            val dto = response.body()
            // A success response without a serial is still reported as CreateFailed.
            if (response.isSuccessful && dto?.serial != null) {
                PalletCreated(dto.serial)
            } else {
                val raw = response.errorBody()?.string()
                CreateFailed(ErrorMessages.fromBody(raw, "Create failed (${response.code()})"))
            }
        } catch (e: Exception) {
            CreateFailed(ErrorMessages.fromException(e, "Something went wrong"))
        }
    }

    /* Library code merged into this class (Parcel writers, scope map): not built, see README.
    fun writeByteValue(value: Byte) {
        val host = target as Parcel
        host.writeByte(value)
    }

    fun writeFloatValue(value: Float) {
        val host = target as Parcel
        host.writeFloat(value)
    }

    fun writeTextUnit(value: Long) {
        val type = PackedTextUnit.type(value)
        // Unrecognised types are written with tag 0.
        val tag = when {
            PackedUnitType.equal(type, 0L) -> 0
            PackedUnitType.equal(type, 4294967296L) -> 1
            PackedUnitType.equal(type, 8589934592L) -> 2
            else -> 0
        }
        writeByteValue(tag.toByte())
        // The float follows only for a nonzero type, so a reader must check the tag before reading
        // it.
        if (!PackedUnitType.equal(PackedTextUnit.type(value), 0L)) {
            writeFloatValue(PackedTextUnit.value(value))
        }
    }

    fun removeValue(key: Any?, value: Any?): Boolean {
        val delegate = target as ContentDelegate
        // A missing key reports false and changes nothing.
        val existing = delegate[key] ?: return false
        val removed: Boolean
        if (existing is ValueSet) {
            removed = existing.remove(value)
            // An entry is dropped once its set becomes empty.
            if (removed && existing.isEmpty()) {
                delegate.remove(key)
            }
        } else if (existing == value) {
            delegate.remove(key)
            removed = true
        } else {
            removed = false
        }
        return removed
    }

    fun removeScope(scope: Any?) {
        val delegate = target as ContentDelegate
        val meta = delegate.metadata
        run {
            var i = 0
            var count: Int
            val last = meta.size - 2
            if (last < 0) return@run
            while (true) {
                var word = meta[i].toLong()
                // Each metadata word holds eight control bytes; fully empty groups are skipped.
                if ((word.inv() shl 7 and (word and -9187201950435737472L)) != -9187201950435737472L) {
                    // Groups before the last give 8, for example i=0, last=2. The last group gives
                    // 7.
                    count = 8 - ((i - last).inv() ushr 31)
                    var b = 0
                    while (b < count) {
                        // Only slots whose control byte is below 128 are visited. The slot index
                        // is group*8+b, for example group 2, b=3 gives slot 19.
                        if ((word and 0xFFL) < 128) {
                            val slot = (i shl 3) + b
                            val value = delegate.values[slot]
                            // The scope is removed from every set. The entry goes away only when
                            // its set empties or its single value is the scope itself.
                            val matched = when (value) {
                                is ValueSet -> { value.remove(scope); value.isEmpty() }
                                else -> value === scope
                            }
                            if (matched) {
                                delegate.removeAt(slot)
                            }
                        }
                        word = word shr 8
                        b++
                    }
                    if (count != 8) return
                }
                if (i == last) return
                i++
            }
        }
    }
    */
}
