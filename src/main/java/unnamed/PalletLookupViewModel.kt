package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The pallet lookup screen: the pallet found, the failure message, and whether a lookup runs. */
data class LookupState(
    val isLoading: Boolean = false,
    val message: String? = null,
    val result: PalletDetailsDto? = null,
) {
    /** A failed lookup's message (ErrorClearJob empties the field then). */
    val error: String? get() = message
}

/**
 * Pallet lookup (route pallet_lookup): the pallet by serial (P3) through [producer]
 * (SuspendingProducer.fetchPalletDetails). Not found leaves no result, so the empty state shows.
 */
class PalletLookupViewModel(private val producer: SuspendingProducer) : ViewModel() {
    private val state = MutableStateFlow(LookupState())
    val uiState: StateFlow<LookupState> = state.asStateFlow()

    fun search(serial: String) {
        val code = serial.trim()
        if (code.isEmpty() || state.value.isLoading) return
        state.value = LookupState(isLoading = true)
        viewModelScope.launch {
            state.value = when (val result = producer.fetchPalletDetails(code)) {
                is PalletFound -> LookupState(result = result.details)
                is PalletLookupError -> LookupState(message = result.message)
                else -> LookupState()
            }
        }
    }
}
