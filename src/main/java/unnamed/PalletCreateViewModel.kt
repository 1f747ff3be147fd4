package unnamed

import com.zallenex.wms.R
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import java.util.Collections

class PalletCreateViewModel(
    val repository: SuspendingProducer,
    val syncApi: SessionTokenCache,
    val localStore: PendingPalletRepository,
    val notifier: Notifier
) : BaseViewModel() {

    val _uiState = BorderStrokeRef.mutableState(PalletUiState())
    val stateFlow = SyncStateWrapper(_uiState)
    val pendingRequests = Collections.synchronizedSet(mutableSetOf<String>())

    fun clearErrorState() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun clearSuccessState() {
        _uiState.update {
            it.copy(
                successMessage = null
            )
        }
    }

    suspend fun createPallet(isAdd: Boolean, orderId: String) {
        // State is read once, so edits made while submitting don't change what is sent, stored or
        // shown.
        val state = _uiState.value
        // A missing session token is sent and stored as an empty string.
        val sessionToken = syncApi.fetchSessionValue().orEmpty()
        // Taken before submitting; on success the same value is also stored as
        // serverPalletHeaderId.
        val now = System.currentTimeMillis()
        // The record below stores any outcome other than SuccessResult as FAILED_PERMANENT; only a
        // FailureResult gets stage SUBMIT and a lastError.
        val outcome = repository.submitPallet(
            palletCode = state.palletCode,
            sessionToken = sessionToken,
            items = state.payload,
            isAdd = isAdd,
            orderId = orderId
        )
        // the attempt is recorded locally whatever the outcome
        val localId = localStore.insert(
            PendingPalletCreate(
                palletCode = state.palletCode,
                sessionToken = sessionToken,
                payloadJson = JsonMapper().toJson(state.payload),
                createdAt = now,
                status = if (outcome is SuccessResult) ContainerStatus.SUCCESS else ContainerStatus.FAILED_PERMANENT,
                failureStage = if (outcome is FailureResult) FailureStage.SUBMIT else FailureStage.NONE,
                lastError = (outcome as? FailureResult)?.message,
                serverPalletHeaderId = if (outcome is SuccessResult) now else null
            )
        )
        // An outcome of neither type posts nothing and leaves isSubmitting unchanged.
        when (outcome) {
            is SuccessResult -> {
                // The local record id is the notification item id, tying the notice to the stored
                // attempt.
                notifier.post(
                    type = NotificationKind.PALLET,
                    itemId = localId,
                    title = notifier.getString(if (isAdd) R.string.sync_notify_pallet_added_title else R.string.sync_notify_pallet_created_title),
                    message = notifier.formatString(
                        if (isAdd) R.string.sync_notify_pallet_added_body else R.string.sync_notify_pallet_created_body,
                        state.palletCode
                    )
                )
                _uiState.update { current ->
                    current.copy(
                        isSubmitting = false,
                        createdPalletCode = state.palletCode
                    )
                }
            }

            is FailureResult -> {
                notifier.post(
                    type = NotificationKind.PALLET,
                    itemId = localId,
                    title = notifier.getString(if (isAdd) R.string.sync_notify_pallet_add_failed_title else R.string.sync_notify_pallet_creation_failed_title),
                    message = notifier.formatString(if (isAdd) R.string.sync_notify_pallet_add_failed_body else R.string.sync_notify_pallet_creation_failed_body, state.palletCode, outcome.message)
                )
                // Only failureMessage is set here; errorMessage is cleared separately by
                // clearErrorState.
                _uiState.update { current ->
                    current.copy(
                        isSubmitting = false,
                        failureMessage = outcome.message
                    )
                }
            }
        }
    }

}
