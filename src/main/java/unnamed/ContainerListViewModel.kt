/*
 * Container loading view model: it restores the saved session, keeps the row being built and the
 * confirmed rows in one state flow, and writes each confirmed row through the repository before
 * updating the state. Finalizing queues a WorkManager job that sends pending loading history once
 * the device is online. Box lookups started elsewhere are tracked in jobs, and cleanup cancels
 * them; reset calls cleanup first.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.container.data.dto.ContainerListItemDto
import com.zallenex.wms.features.container.data.local.ContainerLoadingRepository
import com.zallenex.wms.features.container.sync.ContainerLoadingSyncWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Sends the pending container loading history once a network is available. */
fun enqueueContainerSync(context: Context) {
    val request = OneTimeWorkRequestBuilder<ContainerLoadingSyncWorker>()
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .build()
    // APPEND_OR_REPLACE chains this request after unfinished work under the same name, or replaces
    // that work if it failed or was cancelled, so syncs run one after another.
    WorkManager.getInstance(context).enqueueUniqueWork("container_loading_sync", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
}

/** View model of the container loading screen (route container_loading). */
class ContainerListViewModel(val app: WmsApplication) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(
        ContainerUiState(false, null, emptyList<Any>(), "", null, null, emptyList<Any>(), emptyList<Any>(), false,
            emptyList<Any>(), null, false, null, null, false, false, null, 0, null)
    )

    /** Running box lookups; cancelled by [cleanup]. */
    @JvmField
    val jobs = mutableListOf<Job>()

    /**
     * Each ViewModel instance builds its own repository from the Retrofit services and the app
     * database.
     */
    val repository = ContainerLoadingRepository(
        ApiClient.getService().create(ContainerApi::class.java),
        ApiClient.getService().create(PalletApi::class.java),
        ConfirmedContainerDao(AppDatabase.getInstance(app)),
    )
    val tokenCache = app.session
    val historyStore = ContainerLoadingHistoryStore(AppDatabase.getInstance(app).getPalletBoxMovementDao())

    /** The session's defaults: no marketplace until a box sets one, the user, the chosen site. */
    val configurator = Configurator()

    inner class Configurator {
        fun marketplace(): String? = null
        // first() suspends until the user flow emits, then takes that one value.
        suspend fun facility(): String? = tokenCache.userFlow.first()
        // The value is null when no site id is stored under that key.
        suspend fun siteId(): Long? = AppStores.storeOf(app).data.first()[PreferenceKeys.primaryKey]
    }

    /**
     * The two coroutines run independently, so the list refresh does not wait for the session to
     * load.
     */
    init {
        viewModelScope.launch { loadSession() }
        viewModelScope.launch { containerListRefresh(this@ContainerListViewModel, this) }
    }

    /** Puts the saved session (container, baseline rows, confirmed rows) into the state. */
    suspend fun loadSession() {
        // When nothing is saved, the state keeps its empty start values.
        val (session, baseline, confirmed) = repository.readSession() ?: return
        state.update {
            it.copy(selectedContainer = session.containerNumber, requestId = session.requestId,
                baselineRows = baseline, workingRows = confirmed)
        }
    }

    fun onSearch(query: String) = state.update { it.copy(searchQuery = query) }

    /**
     * The saved session is reloaded only after finalizeContainer(dto) returns, in the same
     * coroutine.
     */
    fun selectContainer(dto: ContainerListItemDto) {
        viewModelScope.launch {
            finalizeContainer(dto)
            loadSession()
        }
    }

    fun setRemoving(removing: Boolean) = state.update { it.copy(removingBox = removing, scanError = null, removeSuccessMessage = null) }

    /** Opens a saved row for editing in the current row. */
    fun editRow(rowNumber: Int) = state.update { s ->
        val row = s.mergeRows().map { (it as RowEntry).row }.firstOrNull { it.rowNumber == rowNumber } ?: return@update s
        s.copy(editingRowNumber = rowNumber, inProgressItems = row.cells, scanError = null)
    }

    /** Saves the current row under its number and starts the next one. */
    fun confirmRow() {
        val s = state.value
        @Suppress("UNCHECKED_CAST") val items = s.inProgressItems as List<ContainerRowItem>
        if (items.isEmpty()) return
        // An edited row keeps its number; a new row takes nextRowNumber().
        val rowNumber = s.editingRowNumber ?: s.nextRowNumber()
        viewModelScope.launch {
            // The row is saved before the state changes. An existing row with the same number is
            // replaced, then the rows are sorted: editing row 2 of rows 1, 2, 3 gives 1, 3 plus 2,
            // sorted to 1, 2, 3.
            repository.confirmRow(rowNumber, items)
            state.update { cur ->
                val rows = cur.workingRows.map { it as Row }.filter { it.rowNumber != rowNumber } + Row(rowNumber, items)
                cur.copy(workingRows = rows.sortedBy { it.rowNumber }, inProgressItems = emptyList<Any>(),
                    editingRowNumber = null, removingBox = false, scanError = null)
            }
        }
    }

    fun finalizeContainer() {
        viewModelScope.launch {
            FinalizeContainerAction(this@ContainerListViewModel, state.value).invoke()
            // The sync is queued once the finalize action returns, whatever its outcome.
            enqueueContainerSync(app)
        }
    }

    /** Drops the open container and its rows. */
    fun reset() {
        // Running lookups are cancelled before the stored rows and state are cleared.
        cleanup()
        viewModelScope.launch {
            repository.reset()
            state.update { it.copy(selectedContainer = null, requestId = null, baselineRows = emptyList<Any>(),
                workingRows = emptyList<Any>(), inProgressItems = emptyList<Any>(), editingRowNumber = null,
                removingBox = false, scanError = null, scanLoading = false) }
        }
    }

    /** Cancels the running box lookups. */
    fun cleanup() {
        // The loop runs over a copy, so the list is not walked while it is being changed.
        jobs.toList().forEach { it.cancel() }
        jobs.clear()
    }
}
