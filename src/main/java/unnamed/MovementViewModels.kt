package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.inventoryout.data.dto.LocationInventoryBoxOutDto
import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Outcomes of InventoryMoveClient's calls. */
object MoveSuccess
class MoveFailure(val message: String)
class PalletLookupSuccess(val pallets: List<*>)
class PalletLookupFailure(val message: String)
class BoxLookupSuccess(val boxes: List<*>)
class BoxLookupFailure(val message: String)

enum class ErrorKind { NOT_FOUND, ERROR }

/** The client of the movement calls: pallet lookup (PalletApi), moves (LocationInventoryApi), box list (WmsInventoryApi). */
fun movementClient(): InventoryMoveClient = InventoryMoveClient().apply {
    callback = ApiClient.getService().create(PalletApi::class.java)
    client = ApiClient.getService().create(LocationInventoryApi::class.java)
    service = ApiClient.getService().create(WmsInventoryApi::class.java)
}

/* ---------------------------- pallet movement ---------------------------- */

/** A pallet at the old location and whether it is selected for the move. */
data class InventorySelection(@JvmField val inventory: PalletDetailsDto, @JvmField val isSelected: Boolean)

data class PalletMovementState(
    @JvmField val sourceLocation: String? = null,
    @JvmField val inventoryItems: List<InventorySelection> = emptyList(),
    val searchQuery: String = "",
    val isScanning: Boolean = false,
    @JvmField val isProcessing: Boolean = false,
    val errorMessage: String? = null,
    val isSaved: Boolean = false,
    val savedCount: Int = 0,
    val errorKind: ErrorKind? = null,
) {
    fun withMessage(message: String?) = copy(errorMessage = message, errorKind = ErrorKind.ERROR)
    fun processing() = copy(isProcessing = true, errorMessage = null)
}

class PalletMovementViewModel(private val app: WmsApplication) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(PalletMovementState())
    val service = movementClient()
    private val historyDao = AppDatabase.getInstance(app).palletMovementHistoryDao()
    private val notifier = Notifier(app)

    /** Lists the pallets at the scanned old location. */
    fun scanOldLocation(raw: String) {
        val location = raw.trim().uppercase(Locale.ROOT)
        if (location.isEmpty()) return
        uiState.update { it.copy(sourceLocation = location, inventoryItems = emptyList(), isScanning = true, errorMessage = null) }
        viewModelScope.launch { palletLoadCoroutine(this@PalletMovementViewModel, location) }
    }

    fun toggle(serial: String) = uiState.update { s ->
        s.copy(inventoryItems = s.inventoryItems.map { if (it.inventory.serial == serial) it.copy(isSelected = !it.isSelected) else it })
    }

    fun onSearchQueryChanged(query: String) = uiState.update { it.copy(searchQuery = query) }

    fun consumeSaved() = uiState.update { it.copy(isSaved = false) }

    /** Moves the selected pallets; the outcome is kept in pallet_movement_history and notified. */
    suspend fun moveInventory(serials: Set<String>, from: String, to: String, pallets: List<PalletDetailsDto>) {
        val user = app.session.fetchSessionValue() ?: ""
        val result = service.moveSelectedItems(serials, from, to, user)
        val failure = (result as? MoveFailure)?.message
        val id = historyDao.insert(
            PalletMovementHistory(
                oldLocationSerial = from,
                newLocationSerial = to,
                performedBy = user,
                palletsJson = Gson().toJson(pallets),
                palletCount = pallets.size,
                totalQuantity = pallets.sumOf { it.totalQuantity.toDouble() }.toFloat(),
                performedAt = System.currentTimeMillis(),
                status = if (failure == null) ContainerStatus.SUCCESS else ContainerStatus.FAILED_PERMANENT,
                failureReason = failure,
            )
        )
        val what = if (pallets.size == 1) notifier.getString(R.string.sync_notify_word_pallet_one)
        else notifier.getString(R.string.sync_notify_word_pallet_many, pallets.size)
        if (failure == null) {
            notifier.show(NotificationKind.PALLET_MOVEMENT, id, notifier.getString(R.string.sync_notify_inventory_moved_title),
                notifier.getString(R.string.sync_notify_inventory_moved_body, what, to, from))
            uiState.update { PalletMovementState(isSaved = true, savedCount = pallets.size) }
        } else {
            notifier.show(NotificationKind.PALLET_MOVEMENT, id, notifier.getString(R.string.sync_notify_move_failed_title),
                notifier.getString(R.string.sync_notify_move_failed_body, what, to, failure))
            uiState.update { it.copy(isProcessing = false, errorMessage = failure, errorKind = ErrorKind.ERROR) }
        }
    }
}

/* ---------------------------- box movement ---------------------------- */

/** A box row at the old location with the quantity chosen to move. */
data class InventoryBoxItem(val box: LocationInventoryBoxOutDto, val quantity: Float)

data class BoxMovementState(
    val oldLocation: String? = null,
    val boxes: List<InventoryBoxItem> = emptyList(),
    val isLoading: Boolean = false,
    val isSyncing: Boolean = false,
    val hasSynced: Boolean = false,
    val error: String? = null,
)

/** What syncBoxMovement uses: the session, the client, the history DAO, the notifier and the screen state. */
class BoxMovementRepository(
    val session: SessionTokenCache,
    val api: InventoryMoveClient,
    val historyStore: BoxMovementDao,
    val notifier: Notifier,
    val state: MutableStateFlow<BoxMovementState>,
)

class BoxMovementViewModel(app: WmsApplication) : ViewModel() {
    val uiState = MutableStateFlow(BoxMovementState())
    private val repository = BoxMovementRepository(
        app.session, movementClient(), AppDatabase.getInstance(app).boxMovementHistoryDao(), Notifier(app), uiState,
    )

    /** Lists the boxes at the scanned old location (by-location), each with a quantity of 0. */
    fun scanOldLocation(raw: String) {
        val location = raw.trim().uppercase(Locale.ROOT)
        if (location.isEmpty()) return
        uiState.update { it.copy(oldLocation = location, boxes = emptyList(), isLoading = true, error = null, hasSynced = false) }
        viewModelScope.launch {
            val marketplace = repository.session.fetchUserValue() as String? ?: ""
            when (val result = repository.api.lookupBoxInventory(location, marketplace)) {
                is BoxLookupSuccess -> uiState.update { s ->
                    s.copy(isLoading = false, boxes = result.boxes.map { InventoryBoxItem(it as LocationInventoryBoxOutDto, 0f) },
                        error = if (result.boxes.isEmpty()) "No Box inventory found at $location" else null)
                }
                is BoxLookupFailure -> uiState.update { it.copy(isLoading = false, error = result.message) }
            }
        }
    }

    fun setQuantity(key: String, quantity: Float) = uiState.update { s ->
        s.copy(boxes = s.boxes.map { if (it.box.key == key) it.copy(quantity = quantity.coerceIn(0f, it.box.quantity)) else it })
    }

    /** The same checks as the pallet movement; then the chosen boxes move through syncBoxMovement. */
    fun move(newLocationRaw: String) {
        val state = uiState.value
        if (state.isSyncing) return
        val to = newLocationRaw.trim().uppercase(Locale.ROOT)
        val from = state.oldLocation
        val items = ArrayList(state.boxes.filter { it.quantity > 0 })
        val error = when {
            from.isNullOrEmpty() || to.isEmpty() -> "Please scan both locations."
            from.equals(to, ignoreCase = true) -> "Both inventory locations are the same. Please select a different location to move to."
            items.isEmpty() -> "Please select Inventory to move."
            else -> null
        }
        if (error != null) {
            uiState.update { it.copy(error = error) }
            return
        }
        uiState.update { it.copy(isSyncing = true, error = null) }
        viewModelScope.launch(Dispatchers.IO) { syncBoxMovement(repository, items, from!!, to) }
    }

    fun consumeSynced() = uiState.update { BoxMovementState() }
}

/* ---------------------------- pallet-box movement ---------------------------- */

/** An item of the source pallet with the quantity chosen to move. */
data class PalletItemQuantity(@JvmField val detail: PalletItemDetailsDto, @JvmField val quantity: Float)

data class PalletBoxMoveState(
    @JvmField val oldLocation: String? = null,
    @JvmField val pallet: PalletDetailsDto? = null,
    @JvmField val boxes: List<PalletItemQuantity> = emptyList(),
    @JvmField val targetType: PalletMoveTargetType? = null,
    @JvmField val isSubmitting: Boolean = false,
    val moveError: String? = null,
    val moved: Boolean = false,
) {
    fun withError(message: String?) = copy(moveError = message)
    fun submitting() = copy(isSubmitting = true, moveError = null)
    fun clearedDestination() = copy(moveError = null)
}

class PalletBoxMoveViewModel(private val app: WmsApplication) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(PalletBoxMoveState())
    val movementRepository = movementClient()
    val historyRepository = AppDatabase.getInstance(app).palletBoxMovementHistoryDao()
    val syncNotifier = Notifier(app)
    private val palletApi = movementRepository.callback as PalletApi

    suspend fun getOperatorName(): String? = app.session.fetchSessionValue()

    fun scanOldLocation(raw: String) = uiState.update {
        PalletBoxMoveState(oldLocation = raw.trim().uppercase(Locale.ROOT).ifEmpty { null })
    }

    /** Loads the source pallet; it must stand at the old location. */
    fun scanPallet(raw: String) {
        val serial = raw.trim().uppercase(Locale.ROOT)
        val location = uiState.value.oldLocation
        if (serial.isEmpty()) return
        if (location == null) {
            uiState.update { it.withError("Please scan the old location and a pallet first.") }
            return
        }
        viewModelScope.launch {
            val message = try {
                val response = palletApi.fetchPalletDetails(serial)
                val pallet = response.body()
                when {
                    !response.isSuccessful || pallet == null -> ErrorMessages.fromBody(response.errorBody()?.string(), "Pallet lookup failed (${response.code()})")
                    !location.equals(pallet.placementLocation, ignoreCase = true) -> "Pallet $serial is not at $location."
                    else -> {
                        uiState.update { it.copy(pallet = pallet, boxes = pallet.items.map { item -> PalletItemQuantity(item, 0f) }, moveError = null) }
                        null
                    }
                }
            } catch (e: Exception) {
                ErrorMessages.fromException(e, "Something went wrong")
            }
            if (message != null) uiState.update { it.copy(pallet = null, boxes = emptyList(), moveError = message) }
        }
    }

    fun setQuantity(index: Int, quantity: Float) = uiState.update { s ->
        s.copy(boxes = s.boxes.mapIndexed { i, it -> if (i == index) it.copy(quantity = quantity.coerceIn(0f, it.detail.quantity)) else it })
    }

    fun chooseTarget(type: PalletMoveTargetType) = uiState.update { it.copy(targetType = type, moveError = null) }

    fun consumeMoved() = uiState.update { PalletBoxMoveState() }
}
