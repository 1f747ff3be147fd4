package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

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
 * Location lookup (route location_lookup): the pallets (P5) and loose boxes (§2.8) at a location,
 * loaded together by fetchContainerRows through [coordinator]. An empty location leaves no result,
 * so the empty state shows.
 */
class PalletDetailsViewModel(private val coordinator: InventoryLookupCoordinator) : ViewModel() {
    private val state = MutableStateFlow(LocationLookupState())
    val uiState: StateFlow<LocationLookupState> = state.asStateFlow()

    fun search(location: String) {
        val code = location.trim()
        if (code.isEmpty() || state.value.isLoading) return
        state.value = LocationLookupState(isLoading = true)
        viewModelScope.launch {
            state.value = when (val result = fetchContainerRows(coordinator, code)) {
                is PalletBoxSuccess ->
                    if (result.pallets.isEmpty() && result.boxes.isEmpty()) LocationLookupState()
                    else LocationLookupState(result = result)
                is PalletBoxFailure -> LocationLookupState(message = result.message)
                else -> LocationLookupState()
            }
        }
    }
}
