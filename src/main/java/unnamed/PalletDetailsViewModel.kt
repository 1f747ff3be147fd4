package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What fetchContainerRows found at a location: [PalletBoxSuccess] (pallets and boxes) or a failure. */
interface PalletBoxResult

class PalletBoxFailure(val message: String) : PalletBoxResult

/** The location lookup screen: what is at the location, the failure message, and whether a lookup runs. */
data class LocationLookupState(
    val isLoading: Boolean = false,
    val message: String? = null,
    val result: PalletBoxSuccess? = null,
)

/**
 * Location lookup (route location_lookup): the pallets and loose boxes at a location,
 * loaded together by fetchContainerRows through [coordinator]. An empty location leaves no result,
 * so the empty state shows.
 */
class PalletDetailsViewModel(private val coordinator: InventoryLookupCoordinator) : ViewModel() {
    private val state = MutableStateFlow(LocationLookupState())
    val uiState: StateFlow<LocationLookupState> = state.asStateFlow()

    fun search(location: String) = launchLookup(state, location, state.value.isLoading, LocationLookupState(isLoading = true)) { code ->
        when (val result = fetchContainerRows(coordinator, code)) {
            is PalletBoxSuccess ->
                if (result.pallets.isEmpty() && result.boxes.isEmpty()) LocationLookupState()
                else LocationLookupState(result = result)
            is PalletBoxFailure -> LocationLookupState(message = result.message)
            else -> LocationLookupState()
        }
    }
}
