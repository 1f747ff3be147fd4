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
 * Pallet lookup (route pallet_lookup): the pallet by serial through [producer]
 * (SuspendingProducer.fetchPalletDetails). Not found leaves no result, so the empty state shows.
 */
class PalletLookupViewModel(private val producer: SuspendingProducer) : ViewModel() {
    private val state = MutableStateFlow(LookupState())
    val uiState: StateFlow<LookupState> = state.asStateFlow()

    fun search(serial: String) = launchLookup(state, serial, state.value.isLoading, LookupState(isLoading = true)) { code ->
        when (val result = producer.fetchPalletDetails(code)) {
            is PalletFound -> LookupState(result = result.details)
            is PalletLookupError -> LookupState(message = result.message)
            else -> LookupState()
        }
    }
}

/**
 * A lookup by a scanned code, as both lookup screens run it: the code is trimmed, an empty one or
 * one while a lookup runs ([busy]) is ignored; otherwise [state] shows [loading], then what [find]
 * makes of the code.
 */
internal fun <S> ViewModel.launchLookup(state: MutableStateFlow<S>, input: String, busy: Boolean, loading: S, find: suspend (String) -> S) {
    val code = input.trim()
    if (code.isEmpty() || busy) return
    state.value = loading
    viewModelScope.launch { state.value = find(code) }
}
