package unnamed

import com.google.gson.Gson
import com.zallenex.wms.features.container.data.dto.ContainerFinalizeItemDto
import com.zallenex.wms.features.container.data.dto.ContainerFinalizeRequestDto
import com.zallenex.wms.features.container.data.dto.ContainerFinalizeRowDto
import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Finalize container: save the container loading history (pending) and
// clear containers from the list.
class FinalizeContainerAction(
    private val viewModel: ContainerListViewModel,
    private val uiState: ContainerUiState,
) {
    suspend operator fun invoke() {
        // The confirm dialog closes and loading is set before any work; loading returns to false
        // only in the final state update, so an exception in between leaves it true.
        viewModel.state.update { it.copy(showFinalizeConfirm = false, loading = true) }
        val sourceById = uiState.containers.associateBy { it.id }
        // Only boxes the source container lacks are sent. For example, source boxes [A, B] and
        // working boxes [A, B, C] give count 1 and boxes [C]. An item whose key is not in the
        // source, or a row whose id is not in the source, is sent whole.
        val rows = uiState.workingRows.mapNotNull { workingRow ->
            val source = sourceById[workingRow.id]
            val newItems = if (source != null) {
                val sourceByKey = source.items.associateBy { it.key }
                workingRow.items.mapNotNull { item ->
                    val sourceItem = sourceByKey[item.key]
                    if (sourceItem != null) {
                        val newBoxes = item.boxes.filterNot { it in sourceItem.boxes }
                        // An item whose boxes are all already in the source is dropped.
                        if (newBoxes.isEmpty()) null else item.copy(count = newBoxes.size, boxes = newBoxes)
                    } else {
                        item
                    }
                }
            } else {
                workingRow.items
            }
            // A row left with no new items is omitted, so rows may be empty and the history gets
            // rowCount 0.
            if (newItems.isEmpty()) {
                null
            } else {
                ContainerFinalizeRowDto(
                    id = workingRow.id,
                    items = newItems.map { item ->
                        ContainerFinalizeItemDto(
                            name = item.name,
                            key = item.key,
                            count = item.count,
                            boxes = item.boxes,
                        )
                    },
                )
            }
        }
        val containerNo = uiState.containerNo ?: ""
        // The total covers only the filtered rows and sums each item's scannedBoxes, not count.
        val totalScannedBoxes = rows.sumOf { row ->
            row.items.sumOf { item -> item.scannedBoxes }
        }
        val date = Date()
        // Locale.US keeps the digits ASCII. The default time zone is used and no offset is
        // written.
        val seconds = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date)
        // Milliseconds written as microseconds, zero-padded to six digits.
        val micros = (date.time % 1000 * 1000).toString().padStart(6, '0')
        // For example, a time ending in 5 ms gives 5000, padded to "005000", so the result looks
        // like "...T12:30:45.005000".
        val scannedTime = "$seconds.$micros"
        val scannedBy = viewModel.tokenCache.getCachedToken().orEmpty()
        val requestId = uiState.findRequestId()
        val sourceSiteId = viewModel.tokenCache.getSourceSiteId()
        val request = ContainerFinalizeRequestDto(
            containerNo = containerNo,
            marketplace = uiState.marketplace,
            totalScannedBoxes = totalScannedBoxes,
            scannedTime = scannedTime,
            scannedBy = scannedBy,
            requestId = requestId,
            sourceSiteId = sourceSiteId,
            items = rows,
        )
        val historyContainerNo = request.containerNo ?: ""
        viewModel.cleanup()
        val now = System.currentTimeMillis()
        val history = ContainerLoadingHistory(
            containerNo = historyContainerNo,
            marketplace = request.marketplace,
            sourceSiteId = request.sourceSiteId,
            scannedBy = request.scannedBy ?: "",
            itemsJson = Gson().toJson(rows),
            rowCount = rows.size,
            totalScannedBoxes = request.totalScannedBoxes,
            createdAt = now,
            requestId = request.requestId,
            scannedTime = request.scannedTime ?: "",
            status = SyncStatus.PENDING,
            updatedAt = now,
        )
        // Insert, not upsert, so every finalize adds a new history entry; its id goes into
        // historyId.
        val id = viewModel.historyStore.dao.insert(history)
        viewModel.progress.markDone()
        viewModel.repo.clearRows()
        // Clears the container, rows and scan state so the next container starts empty.
        viewModel.state.update {
            it.copy(
                hasChanges = false,
                selectedRowId = null,
                searchQuery = "",
                containerNo = null,
                marketplace = null,
                containers = emptyList(),
                workingRows = emptyList(),
                scanActive = false,
                scannedBoxes = emptyList(),
                showFinalizeConfirm = false,
                loading = false,
                historyId = id,
            )
        }
    }
}
