/*
 * Screen state and logic for placing scanned pallets at a location. The view model holds all
 * screen state in one PalletSyncState flow: first a location is set, then pallets are scanned one
 * at a time with a beep for each, and finally the whole list is submitted with the chosen
 * LocationSource and an optional reference. The repository turns every pallet lookup and placement
 * call into an outcome object, including thrown exceptions. The local store writes pending
 * placement rows off the main thread. A successful submit clears the pallets and raises
 * placementCompleted until the screen calls onPlacementHandled.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import com.zallenex.wms.features.placement.data.dto.LocationInventoryWrapperDto
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Where the placed stock comes from; its name is sent as the placement reason. */
enum class LocationSource { PRODUCTION, OTHER_WAREHOUSE }

/** Pallet placement screen state: the location, the scanned pallets and the last outcome. */
data class PalletSyncState(
    val locationCode: String = "",
    val locationValidated: Boolean = false,
    val pallets: List<PalletPlacementLineItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val lastScanResult: Int = 0,
    val placementCompleted: Boolean = false,
) {
    /**
     * Reads the same isLoading flag that a pallet scan sets, so it is also true while a scanned
     * pallet is being looked up.
     */
    val isSubmitting: Boolean get() = isLoading
}

/** Outcomes of a pallet lookup: PalletFound(details), PalletNotFound, PalletLookupError (PalletItemDto2.kt). */

/** Outcomes of one placement call. */
object PlacementSuccess
/**
 * The message comes from the error body, or "Something went wrong" when no usable message is found
 * there.
 */
class PlacementFailure(val message: String)

/** The server side of pallet placement: pallet lookup and the location-inventory edit. */
class PalletPlacementRepository(private val palletApi: PalletApi, private val locationInventoryApi: LocationInventoryApi) {
    /**
     * Returns one of PalletFound, PalletNotFound or PalletLookupError, and catches exceptions from
     * the call instead of throwing them.
     */
    suspend fun lookupPallet(serial: String): Any = try {
        val response = palletApi.fetchPalletDetails(serial)
        val pallet = response.body()
        when {
            // A successful response still counts as not found when the body is null or its id is
            // 0; for example, 200 with id 0 gives PalletNotFound.
            response.isSuccessful -> if (pallet != null && pallet.id != 0L) PalletFound(pallet) else PalletNotFound
            // A 404 means not found rather than an error. Any other failure, for example 500,
            // becomes an error with the body's message or "Pallet lookup failed (500)".
            response.code() == 404 -> PalletNotFound
            else -> PalletLookupError(ErrorMessages.fromBody(response.errorBody()?.string(), "Pallet lookup failed (${response.code()})"))
        }
    } catch (e: Exception) {
        PalletLookupError(ErrorMessages.fromException(e, "Something went wrong"))
    }

    /**
     * Any successful status counts as PlacementSuccess, and its body is not read.
     */
    suspend fun placePallet(request: LocationInventoryWrapperDto): Any = try {
        val response = locationInventoryApi.editLocationInventory(request)
        if (response.isSuccessful) PlacementSuccess
        else PlacementFailure(ErrorMessages.fromBody(response.errorBody()?.string(), "Something went wrong"))
    } catch (e: Exception) {
        PlacementFailure(ErrorMessages.fromException(e, "Something went wrong"))
    }
}

/** Writes the pending_pallet_placements rows. */
class PalletPlacementLocalStore(private val dao: PlacementDataSource) {
    /**
     * The DAO call blocks, so it runs on the IO dispatcher and returns the inserted row's id.
     */
    suspend fun insert(placement: PendingPalletPlacement): Long = withContext(Dispatchers.IO) { dao.insert(placement) }
}

/** A short beep on a scan. */
class ScanSoundPlayer(context: Context) {
    /**
     * Created on the first play. If the constructor throws, tone stays null and every later play
     * does nothing.
     */
    private val tone by lazy { runCatching { ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80) }.getOrNull() }

    fun play(ok: Boolean) {
        runCatching {
            // A good scan plays a short beep and a failed one plays a NACK tone, each for 150 ms.
            // Failures while playing are swallowed.
            tone?.startTone(if (ok) ToneGenerator.TONE_PROP_BEEP else ToneGenerator.TONE_PROP_NACK, 150)
        }
    }
}

class PalletPlacementViewModel(
    @JvmField val palletRepository: PalletPlacementRepository,
    private val sessionManager: SessionManager,
    val placementStore: PalletPlacementLocalStore,
    private val sound: ScanSoundPlayer,
) : ViewModel() {
    /**
     * The only mutable state. state and uiState return this same object under other names.
     */
    val syncState = MutableStateFlow(PalletSyncState())
    val state get() = syncState
    val uiState: StateFlow<PalletSyncState> get() = syncState
    val placementApi get() = palletRepository
    val warehouse: SessionTokenCache get() = (sessionManager.context.applicationContext as WmsApplication).session
    val notifier = Notifier(sessionManager.context)
    /**
     * Read when submit runs and sent along with the placements. It is kept outside
     * PalletSyncState, so clearAll does not reset it.
     */
    var source = LocationSource.PRODUCTION

    fun validateLocation(input: String) {
        // Trimmed and upper-cased, so " a-01 " becomes "A-01". A blank input returns early and
        // leaves the state unchanged.
        val code = input.trim().uppercase(Locale.ROOT)
        if (code.isEmpty()) return
        // No server check happens here; any non-blank code is marked validated and clears an
        // earlier error.
        syncState.update { it.copy(locationCode = code, locationValidated = true, errorMessage = null) }
    }

    fun addPallet(input: String) {
        val serial = input.trim().uppercase(Locale.ROOT)
        // Scans that arrive while a lookup or submit is running are dropped, not queued.
        if (serial.isEmpty() || syncState.value.isLoading) return
        syncState.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            palletPlacementCoroutine(this@PalletPlacementViewModel, serial)
            // The scan counts as good only if no errorMessage is set after the lookup coroutine
            // returns.
            sound.play(syncState.value.errorMessage == null)
            // Changes on every finished scan, whether it succeeded or failed, so each scan
            // produces a new state value even when nothing else changed.
            syncState.update { it.copy(lastScanResult = it.lastScanResult + 1) }
        }
    }

    fun submit(reference: String) {
        val current = syncState.value
        // A submit needs a validated location, at least one pallet and no running operation.
        if (!current.locationValidated || current.pallets.isEmpty() || current.isLoading) return
        // " dr-12 " becomes "DR-12", and a blank reference becomes null.
        val drNumber = reference.trim().uppercase(Locale.ROOT).ifBlank { null }
        syncState.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            syncPalletPlacements(this@PalletPlacementViewModel, syncState.value, source, drNumber)
            // Success is judged by errorMessage staying null. On failure the pallets are kept, so
            // they can be submitted again.
            if (syncState.value.errorMessage == null) {
                syncState.update { it.copy(pallets = emptyList(), placementCompleted = true) }
            }
        }
    }

    fun clearAll() {
        // Resets location, pallets, errors and the scan counter together.
        syncState.value = PalletSyncState()
    }

    fun onPlacementHandled() {
        // Clears the completion flag once the screen has acted on it, so it is handled only once.
        syncState.update { it.copy(placementCompleted = false) }
    }
}

class PalletPlacementViewModelFactory(
    private val repository: PalletPlacementRepository,
    private val sessionManager: SessionManager,
    private val store: PalletPlacementLocalStore,
    private val sound: ScanSoundPlayer,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PalletPlacementViewModel(repository, sessionManager, store, sound) as T
}
