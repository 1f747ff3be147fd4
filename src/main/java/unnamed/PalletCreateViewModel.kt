/*
 * Holds the pallet creation form as a StateFlow of CreatePalletUiState and turns scans, dialog
 * choices and the submit button into state updates. Submitting goes from submit to createPallet.
 * The repository call uses a snapshot of the form, and the attempt is written to the local pending
 * store whatever the outcome. A notification then appears, and the state records either the
 * created pallet or the failure message. A prefilled existing pallet code turns the submission
 * from a create into an add. Scan jobs are kept in a synchronized set so that reset can cancel
 * them before clearing the form.
 */
package unnamed

import com.zallenex.wms.R
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PalletCreateViewModel(
    val repository: SuspendingProducer,
    val syncApi: SessionTokenCache,
    val localStore: PendingPalletRepository,
    val notifier: Notifier
) : androidx.lifecycle.ViewModel() {

    val _uiState = MutableStateFlow(CreatePalletUiState())
    /**
     * Exposes the mutable flow itself, so holders of uiState can write to it; stateFlow is the
     * read-only view of the same state.
     */
    val uiState = _uiState
    val stateFlow = _uiState.asStateFlow()
    val pendingRequests = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * Jobs held here are cancelled and dropped by reset.
     */
    val scanJobs: MutableSet<Job> = Collections.synchronizedSet(mutableSetOf<Job>())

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

    suspend fun createPallet(isAdd: Boolean, reason: String?) {
        // This one snapshot feeds the request, the local record and the messages, so edits made
        // while the request is suspended do not change what is recorded.
        val state = _uiState.value
        // A missing user name is sent and stored as an empty string.
        val createdBy = syncApi.fetchSessionValue().orEmpty()
        // Taken before the network call; on success the same value is stored as both scannedAt and
        // syncedAt.
        val now = System.currentTimeMillis()
        // A null reason, as passed by submit, is sent as an empty string.
        val outcome = repository.createPallet(
            palletSerial = state.palletCode,
            createdBy = createdBy,
            items = state.payload,
            add = isAdd,
            reason = reason.orEmpty()
        )
        // the attempt is recorded locally whatever the outcome
        val localId = localStore.insert(
            PendingPalletCreate(
                serial = state.palletCode,
                createdBy = createdBy,
                itemsJson = com.google.gson.Gson().toJson(state.payload),
                action = if (isAdd) PalletAction.MODIFY else PalletAction.CREATE,
                scannedAt = now,
                status = if (outcome is PalletCreated) ContainerStatus.SUCCESS else ContainerStatus.FAILED_PERMANENT,
                failureStage = if (outcome is CreateFailed) FailureStage.SUBMIT else FailureStage.NONE,
                failureReason = (outcome as? CreateFailed)?.message,
                syncedAt = if (outcome is PalletCreated) now else null
            )
        )
        // Example: a CreateFailed during an add is stored as MODIFY, FAILED_PERMANENT and stage
        // SUBMIT with its message and no syncedAt, then reported with the add-failed strings. A
        // PalletCreated is stored as SUCCESS with stage NONE and syncedAt set to now.
        when (outcome) {
            is PalletCreated -> {
                // The row id returned by insert identifies the notification, tying it to the
                // stored record.
                notifier.show(
                    type = NotificationKind.PALLET,
                    itemId = localId,
                    title = notifier.getString(if (isAdd) R.string.sync_notify_pallet_added_title else R.string.sync_notify_pallet_created_title),
                    message = notifier.getString(
                        if (isAdd) R.string.sync_notify_pallet_added_body else R.string.sync_notify_pallet_created_body,
                        state.palletCode
                    )
                )
                // Both branches clear the isSubmitting flag raised by submit; the code shown comes
                // from the snapshot, not the current state.
                _uiState.update { current ->
                    current.copy(
                        isSubmitting = false,
                        createdPalletCode = state.palletCode
                    )
                }
            }

            is CreateFailed -> {
                notifier.show(
                    type = NotificationKind.PALLET,
                    itemId = localId,
                    title = notifier.getString(if (isAdd) R.string.sync_notify_pallet_add_failed_title else R.string.sync_notify_pallet_creation_failed_title),
                    message = notifier.getString(if (isAdd) R.string.sync_notify_pallet_add_failed_body else R.string.sync_notify_pallet_creation_failed_body, state.palletCode, outcome.message)
                )
                // The error goes to failureMessage and errorMessage is left alone; submit clears
                // both before the next attempt.
                _uiState.update { current ->
                    current.copy(
                        isSubmitting = false,
                        failureMessage = outcome.message
                    )
                }
            }
        }
    }

    /** A scanned pallet serial is checked on the server, see PalletLookupCoroutine. */
    suspend fun onSerialScanned(serial: String) {
        // The lookup receives a copy of the current state with the trimmed serial in serialInput
        // and runs directly in this coroutine.
        PalletLookupCoroutine(this, _uiState.value.copy(serialInput = serial.trim()), null).invokeSuspend(Unit)
    }

    /** A scanned box barcode (the model number) adds a line or raises its quantity. */
    suspend fun onBoxScanned(code: String) {
        // Loading is flagged and any old error is cleared before the configuration lookup for the
        // trimmed code.
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
        ItemConfigLoadCoroutine(this, code.trim(), code.trim())
    }

    /** The configuration dialog's choice (ActionTask case 4 passes cfg.id). */
    fun selectConfig(code: String, configId: Long) {
        // Every line whose code matches gets the chosen config id, and the dialog closes in the
        // same update.
        _uiState.update { s -> s.copy(activeDialog = null, items = s.items.map { if (it.code == code) it.copy(configId = configId) else it }) }
    }

    /** Reset (ActionTask case 8): scan jobs are cancelled and the form is emptied. */
    fun reset() {
        // Cancelling runs over a toList copy, and the set is then emptied.
        scanJobs.toList().forEach { it.cancel(null) }
        scanJobs.clear()
        // A fresh state also drops existingPalletCode, so the next submit creates instead of
        // adding.
        _uiState.value = CreatePalletUiState()
    }

    /** Modify from the history: the kept items are added to the existing pallet. */
    fun prefill(serial: String, items: List<PalletItemDto2>) {
        // Setting existingPalletCode makes submit pass isAdd = true; the earlier form state is
        // replaced, not merged.
        _uiState.value = CreatePalletUiState(items = items, palletCode = serial, existingPalletCode = serial)
    }

    /** The submit button: isAdd when the items go onto an existing pallet. */
    suspend fun submit() {
        _uiState.update { it.copy(isSubmitting = true, errorMessage = null, failureMessage = null) }
        // No reason is passed here, so createPallet sends an empty one.
        createPallet(_uiState.value.existingPalletCode != null, null)
    }
}
