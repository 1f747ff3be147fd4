package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zallenex.wms.features.inventoryout.data.dto.LocationInventoryBoxOutDto
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto
import com.zallenex.wms.features.pallet.data.dto.PalletOutRequestDto
import com.zallenex.wms.features.placement.data.dto.BoxInventoryOutRequestDto
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Why stock leaves a location; [code] is sent as the reason. The tree names only CORRECTION (its
 * free text goes to the remarks slot); every other reason sends the text as the DR number.
 */
enum class ErrorMessage(val code: String) {
    DELIVERY("DELIVERY"),
    CORRECTION("CORRECTION");

    val value: String get() = code
}

enum class MessageType { NOT_FOUND, ERROR }

enum class LoadStatus { IDLE, NOT_FOUND, ERROR }

// ---- box inventory out ----

/** One box row of the location with the quantity chosen to take out. */
data class BoxLine(@JvmField val inventory: LocationInventoryBoxOutDto, @JvmField val quantity: Float) {
    @JvmField val product = inventory
    @JvmField val counted = quantity

    companion object {
        @JvmStatic fun withCounted(line: BoxLine, counted: Float) = line.copy(quantity = counted)
    }
}

/** Box inventory out screen state: the reason, the location's box rows and the last outcome. */
data class InventoryState(
    val reason: ErrorMessage? = null,
    /** Sends no free text; nothing in this version sets it. */
    val isBusy: Boolean = false,
    val boxes: List<BoxLine> = emptyList(),
    val query: String = "",
    val isDone: Boolean = false,
    val isLoading: Boolean = false,
    val message: String? = null,
    val messageType: MessageType? = null,
    val location: String? = null,
) {
    @JvmField val target = reason
    @JvmField val loading = isLoading
    @JvmField val lines = boxes
    val isSubmitting: Boolean get() = isLoading
    val items: List<BoxLine> get() = boxes

    fun hasItems() = boxes.isNotEmpty()

    fun visibleItems(): List<BoxLine> = query.trim().let { q ->
        if (q.isEmpty()) boxes else boxes.filter {
            it.inventory.inventorySerial.contains(q, true) || it.inventory.configTitleFormatted.orEmpty().contains(q, true)
        }
    }

    fun withMessage(text: String) = copy(message = text, messageType = MessageType.ERROR)
    fun submitting() = copy(isLoading = true, message = null, messageType = null)
    fun withLines(lines: List<BoxLine>) = copy(boxes = lines)
}

class BoxInventoryFound(val boxes: List<LocationInventoryBoxOutDto>)
class BoxInventoryFailed(val message: String)

/** The server side of both inventory-out jobs: the location's boxes and pallets, and the two out calls. */
class InventoryOutRepository(
    private val boxApi: WmsInventoryApi,
    private val locationApi: LocationInventoryApi,
    private val palletApi: PalletApi,
) {
    suspend fun lookupBoxInventory(location: String, marketplace: String?): Any = try {
        val response = boxApi.getBoxesByLocation(location, marketplace)
        if (response.isSuccessful) BoxInventoryFound(response.body() ?: emptyList())
        else BoxInventoryFailed(ErrorMessages.fromBody(response.errorBody()?.string(), "Box inventory lookup failed (${response.code()})"))
    } catch (e: Exception) {
        BoxInventoryFailed(ErrorMessages.fromException(e, "Something went wrong"))
    }

    suspend fun submitBoxInventoryOut(request: BoxInventoryOutRequestDto): ApiResult<Boolean> = submitOut { locationApi.outInventory(request) }

    suspend fun fetchPalletDetails(location: String): PalletsResult = try {
        val response = palletApi.lookupPallet(location)
        if (response.isSuccessful) PalletsLoadedResult(response.body() ?: emptyList())
        else ErrorResult(ErrorMessages.fromBody(response.errorBody()?.string(), "Pallet lookup failed (${response.code()})"))
    } catch (e: Exception) {
        ErrorResult(ErrorMessages.fromException(e, "Something went wrong"))
    }

    suspend fun submitPalletOut(request: PalletOutRequestDto): ApiResult<Boolean> = submitOut { palletApi.submitPalletOut(request) }

    /** Either out call: a 2xx whose body is not false is done; anything else fails with the server's message. */
    private suspend fun submitOut(call: suspend () -> Response<Boolean>): ApiResult<Boolean> = try {
        val response = call()
        if (response.isSuccessful && response.body() != false) ApiResult.Success(true)
        else ApiResult.Failure(ErrorMessages.fromBody(response.errorBody()?.string(), "Something went wrong"))
    } catch (e: Exception) {
        ApiResult.Failure(ErrorMessages.fromException(e, "Something went wrong"))
    }
}

/** Writes the box_inventory_out_history rows (callers run it off the main thread). */
class InventoryOutLocalStore(@JvmField val boxInventoryOutStore: BoxInventoryOutStore)

/** The box inventory out view model. */
class InventoryStore(
    @JvmField val api: InventoryOutRepository,
    @JvmField val session: SessionTokenCache,
    @JvmField val localStore: InventoryOutLocalStore,
    @JvmField val notifier: Notifier,
) : ViewModel() {
    @JvmField val state = MutableStateFlow(InventoryState())
    val stateFlow: MutableStateFlow<InventoryState> get() = state
    @JvmField val uiState: MutableStateFlow<InventoryState> = state

    fun setReason(reason: ErrorMessage) = state.update { it.copy(reason = reason) }

    fun setQuery(query: String) = state.update { it.copy(query = query) }

    fun lookupLocation(input: String) {
        val code = input.trim().uppercase(Locale.ROOT)
        if (code.isEmpty() || state.value.isLoading) return
        state.update { it.copy(isLoading = true, location = code, message = null, messageType = null, query = "") }
        viewModelScope.launch { loadBoxInventory(this@InventoryStore, code) }
    }

    /** Clears the rows and messages; the reason stays. */
    fun reset() = state.update { InventoryState(reason = it.reason) }
}

// ---- pallet inventory out ----

/** One item of a pallet with the quantity chosen to take out ([line] is the item as the server has it). */
data class PalletItemRow(@JvmField val details: PalletItemDetailsDto, @JvmField val quantity: Float) {
    @JvmField val line = details
    @JvmField val count = quantity
    val key: String get() = "${details.id}-${details.serial}-${details.configId}-${details.marketPlace}"

    companion object {
        @JvmStatic fun withQuantity(item: PalletItemRow, quantity: Float) = item.copy(quantity = quantity)
    }
}

/** One pallet at the location with its (non-zero) items. */
data class PalletRow(@JvmField val details: PalletDetailsDto, @JvmField val items: List<PalletItemRow>) {
    @JvmField val id = details

    /** The entire pallet is chosen: every item at its full quantity. */
    fun isFull() = items.isNotEmpty() && items.all { it.quantity >= it.details.quantity }

    companion object {
        @JvmStatic fun withItems(pallet: PalletRow, items: List<PalletItemRow>) = pallet.copy(items = items)
    }
}

/** Pallet inventory out screen state. */
data class BulkMoveOutState @JvmOverloads constructor(
    val reason: ErrorMessage? = null,
    /** Sends no remark; nothing in this version sets it. */
    val isBulkMode: Boolean = false,
    val status: LoadStatus = LoadStatus.IDLE,
    val query: String = "",
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val errorMessage: String? = null,
    val isSubmitted: Boolean = false,
    val location: String? = null,
    @JvmField val pallets: List<PalletRow> = emptyList(),
) {
    @JvmField val target = reason
    @JvmField val loading = isLoading || isSubmitting

    fun visibleItems(): List<PalletRow> = query.trim().let { q ->
        if (q.isEmpty()) pallets else pallets.filter { p ->
            p.details.serial.contains(q, true) || p.items.any { it.details.serial.contains(q, true) }
        }
    }

    fun withMessage(text: String) = copy(errorMessage = text)
    fun submitting() = copy(isSubmitting = true, errorMessage = null)
    fun withPallets(pallets: List<PalletRow>) = copy(pallets = pallets)
    fun withQuery(query: String) = copy(query = query)
}

interface PalletsResult
class PalletsLoadedResult(val pallets: List<PalletDetailsDto>) : PalletsResult

/** Writes the pallet_inventory_out_history rows. */
class PalletRepository(@JvmField val store: PalletInventoryOutStore)

/** The pallet view model's initial load: the screen starts empty, waiting for a reason and a location. */
suspend fun initialLoad(viewModel: PalletMoveViewModel) {
    viewModel.uiState.update { it.copy(status = LoadStatus.IDLE, isLoading = false) }
}

fun PalletMoveViewModel.setReason(reason: ErrorMessage) = uiState.update { it.copy(reason = reason) }

fun PalletMoveViewModel.lookupLocation(input: String) {
    val code = input.trim().uppercase(Locale.ROOT)
    if (code.isEmpty() || state.value.loading) return
    uiState.update { it.copy(isLoading = true, location = code, errorMessage = null, status = LoadStatus.IDLE, query = "") }
    viewModelScope.launch { loadPalletDetailsCoroutine(this@lookupLocation, code) }
}

fun PalletMoveViewModel.reset() = uiState.update { BulkMoveOutState(reason = it.reason) }

class InventoryOutViewModelFactory(
    private val api: InventoryOutRepository,
    private val session: SessionTokenCache,
    private val database: com.zallenex.wms.core.database.AppDatabase,
    private val notifier: Notifier,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        InventoryStore::class.java -> InventoryStore(api, session, InventoryOutLocalStore(database.boxInventoryOutHistoryDao()), notifier)
        else -> PalletMoveViewModel(api, session, PalletRepository(database.palletInventoryOutHistoryDao()), notifier)
    } as T
}
