package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.features.pallet.data.dto.ItemConfigDto
import com.zallenex.wms.features.pallet.data.dto.ItemDetailsWrapper
import com.zallenex.wms.features.placement.data.dto.LocationInventoryBoxDto
import com.zallenex.wms.features.placement.data.dto.LocationInventoryDto
import com.zallenex.wms.features.placement.data.dto.LocationInventoryWrapperDto
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One scanned box model: its quantity and the configuration (id) it is placed as. */
data class ItemEntry(
    val key: String,
    val name: String,
    val barcode: String,
    val quantity: Float,
    val id: Long?,
    val marketplace: String?,
    val itemId: Long,
    val sku: String?,
    val configurations: List<ItemConfigDto>,
)

/** Box placement screen state: the source, the location ([code], [confirmed]) and the scanned boxes. */
data class ItemState(
    val source: LocationSource? = LocationSource.PRODUCTION,
    val code: String = "",
    val message: String? = null,
    val items: List<ItemEntry> = emptyList(),
    val confirmed: Boolean = false,
    val isBusy: Boolean = false,
    val errorMessage: String? = null,
    val isDuplicate: Boolean = false,
    val saving: Boolean = false,
) {
    val loading: Boolean get() = isBusy
    val processing: Boolean get() = isBusy || saving
}

/** Outcome of the location check: whether the location already holds inventory. */
sealed class CheckResult {
    class Ok(val exists: Boolean) : CheckResult()
    class Error(val message: String) : CheckResult()
}

/** Outcomes of the item-details call for a scanned box. */
class ItemDetailsFound(val details: ItemDetailsWrapper)
object ItemDetailsNotFound
class ItemDetailsError(val message: String)

/** A placement call that reached no server: its boxes are queued for the placement sync worker. */
class PlacementUnsent(val message: String)

/** The server side of box placement: location check, item details and the location-inventory edit. */
class BoxPlacementRepository(private val palletApi: PalletApi, private val locationInventoryApi: LocationInventoryApi) {
    suspend fun checkItem(locationCode: String): CheckResult = try {
        val response = locationInventoryApi.getInventoryByLocation(locationCode)
        if (response.isSuccessful) CheckResult.Ok(!response.body().isNullOrEmpty())
        else CheckResult.Error(ErrorMessages.fromBody(response.errorBody()?.string(), "Location check failed (${response.code()})"))
    } catch (e: Exception) {
        CheckResult.Error(ErrorMessages.fromException(e, "Something went wrong"))
    }

    suspend fun fetchItemDetails(modelNumber: String, boxId: String): Any = try {
        val response = palletApi.getItemDetails(modelNumber, boxId)
        val details = response.body()
        when {
            response.isSuccessful -> if (details != null && details.configs.isNotEmpty()) ItemDetailsFound(details) else ItemDetailsNotFound
            response.code() == 404 -> ItemDetailsNotFound
            else -> ItemDetailsError(ErrorMessages.fromBody(response.errorBody()?.string(), "Lookup failed (${response.code()})"))
        }
    } catch (e: Exception) {
        ItemDetailsError(ErrorMessages.fromException(e, "Something went wrong"))
    }

    /** Any 2xx counts as placed; the body is not read. A call that reaches no server gives [PlacementUnsent]. */
    suspend fun placeBoxes(request: LocationInventoryWrapperDto): Any = try {
        val response = locationInventoryApi.editLocationInventory(request)
        if (response.isSuccessful) PlacementSuccess
        else PlacementFailure(ErrorMessages.fromBody(response.errorBody()?.string(), "Something went wrong"))
    } catch (e: java.io.IOException) {
        PlacementUnsent(ErrorMessages.fromException(e, "Network error"))
    } catch (e: Exception) {
        PlacementFailure(ErrorMessages.fromException(e, "Something went wrong"))
    }
}

/** Box placement view model. */
class BoxPlacementSync(
    @JvmField val api: BoxPlacementRepository,
    private val application: WmsApplication,
    private val dao: PendingBoxPlacementDao,
) : ViewModel() {
    @JvmField val stateFlow = MutableStateFlow(ItemState())
    private val notifier = Notifier(application)

    /** A scanned location: checked for inventory first (a yes/no dialog when it holds some). */
    fun checkLocation(input: String) {
        val code = input.trim().uppercase(Locale.ROOT)
        if (code.isEmpty() || stateFlow.value.isBusy) return
        stateFlow.update { it.copy(code = code, isBusy = true, message = null, errorMessage = null) }
        viewModelScope.launch {
            validateItem(this@BoxPlacementSync, stateFlow.value, code)
            stateFlow.update { it.copy(isBusy = false) }
        }
    }

    /** Takes [code] as the location the scanned boxes go to. */
    fun syncPendingBoxes(code: String) {
        stateFlow.update { it.copy(code = code, confirmed = true, isDuplicate = false, errorMessage = null) }
    }

    /** The has-inventory dialog: yes keeps the location, no clears it. */
    fun answerHasInventory(add: Boolean) {
        if (add) syncPendingBoxes(stateFlow.value.code) else stateFlow.update { it.copy(code = "", isDuplicate = false) }
    }

    /** A scanned box barcode (shipping mark): its model's details add a line or raise its quantity. */
    fun scanBox(input: String) {
        val barcode = input.trim().uppercase(Locale.ROOT)
        if (barcode.isEmpty() || !stateFlow.value.confirmed || stateFlow.value.isBusy) return
        stateFlow.update { it.copy(isBusy = true, message = null, errorMessage = null) }
        viewModelScope.launch { loadItemDetails(this@BoxPlacementSync, barcode, barcode) }
    }

    /** Sets the quantity of the line [key]. */
    fun updateProgress(key: String, quantity: Int) {
        stateFlow.update { s -> s.copy(items = s.items.map { if (it.key == key) it.copy(quantity = quantity.toFloat()) else it }) }
    }

    fun changeSource(source: LocationSource) {
        stateFlow.update { it.copy(source = source, items = emptyList()) }
    }

    fun reset() {
        stateFlow.value = ItemState(source = stateFlow.value.source)
    }

    /**
     * Places the scanned boxes at the location in one call of type BOX. Each line is recorded in
     * pending_box_placements: SUCCESS when placed; when the call could not reach the server, the
     * lines are queued (PENDING) for the placement sync worker.
     */
    fun submit() {
        val state = stateFlow.value
        if (!state.confirmed || state.items.isEmpty() || state.saving) return
        stateFlow.update { it.copy(saving = true, message = null, errorMessage = null) }
        viewModelScope.launch {
            val placedBy = application.session.fetchUserValue() as String? ?: ""
            val now = System.currentTimeMillis()
            val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(now))
            val reason = (state.source ?: LocationSource.PRODUCTION).name
            val boxes = state.items.map {
                LocationInventoryBoxDto(state.code, it.key, "BOX", it.id ?: 0L, it.quantity, placedBy, time, it.marketplace, it.itemId)
            }
            val request = LocationInventoryWrapperDto(
                "BOX", reason, null,
                boxes.map { LocationInventoryDto(state.code, it.inventorySerial, "BOX", placedBy, time, null, listOf(it)) },
            )
            val result = api.placeBoxes(request)
            val queued = result is PlacementUnsent
            if (result is PlacementSuccess || queued) {
                state.items.forEach { item ->
                    val row = PendingBoxPlacement(
                        locationSerial = state.code, modelNumber = item.key, boxId = item.barcode, quantity = item.quantity,
                        selectedReason = reason, drNumber = null, placedBy = placedBy, scannedAt = now,
                        configId = item.id, marketplace = item.marketplace, manufacturedItemId = item.itemId, sku = item.sku,
                        status = if (queued) ContainerStatus.PENDING else ContainerStatus.SUCCESS,
                        syncedAt = if (queued) null else now,
                    )
                    val id = withContext(Dispatchers.IO) { dao.insert(row) }
                    if (!queued) notifier.show(
                        NotificationKind.BOX_PLACEMENT, id,
                        notifier.getString(R.string.sync_notify_box_placed_title),
                        notifier.getString(R.string.sync_notify_box_placed_body, item.key, item.quantity.toInt(), state.code),
                    )
                }
                if (queued) enqueuePlacementSync(application)
                stateFlow.value = ItemState(source = state.source, message = (result as? PlacementUnsent)?.message ?: application.getString(R.string.placement_toast_complete))
            } else {
                stateFlow.update { it.copy(saving = false, errorMessage = (result as PlacementFailure).message) }
            }
        }
    }
}

class BoxPlacementSyncFactory(
    private val api: BoxPlacementRepository,
    private val application: WmsApplication,
    private val dao: PendingBoxPlacementDao,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BoxPlacementSync(api, application, dao) as T
}
