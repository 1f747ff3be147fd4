/*
 * Turns what was scanned since the baseline into a finalize request, stores that request as a
 * pending loading history entry, and resets the screen state. Rows are matched by row number and
 * cells by box code, so only box codes added since the baseline reach the request. The request
 * fields then fill the ContainerLoadingHistory, and the id returned by the DAO insert is put in
 * the state as submittedHistoryId. Cleanup runs before the insert, and the repository is marked
 * done and cleared only after the insert returns.
 */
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
        // submitting is cleared only by the final state update, so it stays true if any step below
        // throws.
        viewModel.state.update { it.copy(submitting = true) }
        // The cast throws for any baseline element that is not a Row; with duplicate row numbers,
        // associateBy keeps the last row.
        val sourceById = uiState.baselineRows.map { it as Row }.associateBy { it.rowNumber }
        val rows = uiState.workingRows.map { it as Row }.mapNotNull { workingRow ->
            val source = sourceById[workingRow.rowNumber]
            // Example: the baseline cell A has codes [x, y] and the working cell A has [x, y, z],
            // so the copy has count 1 and codes [z]; if the working cell had only [x, y], it would
            // be dropped.
            val newItems = if (source != null) {
                val sourceByKey = source.cells.associateBy { it.boxCode }
                workingRow.cells.mapNotNull { item ->
                    val sourceItem = sourceByKey[item.boxCode]
                    if (sourceItem != null) {
                        val newBoxes = item.codes.filterNot { it in sourceItem.codes }
                        if (newBoxes.isEmpty()) null else item.copy(count = newBoxes.size, codes = newBoxes)
                    } else {
                        // A cell whose box code is not in the baseline row is sent unchanged, with
                        // its own count.
                        item
                    }
                }
            } else {
                // A row with no baseline counterpart is sent in full.
                workingRow.cells
            }
            // Rows with nothing new are left out, so rows can be empty and the total zero.
            if (newItems.isEmpty()) {
                null
            } else {
                ContainerFinalizeRowDto(
                    rowNumber = workingRow.rowNumber,
                    items = newItems.map { item ->
                        ContainerFinalizeItemDto(
                            sku = item.id,
                            modelNumber = item.boxCode,
                            scannedBoxes = item.count,
                            boxIds = item.codes,
                        )
                    },
                )
            }
        }
        // A missing selected container becomes an empty container number.
        val containerNo = uiState.selectedContainer ?: ""
        val totalScannedBoxes = rows.sumOf { row ->
            row.items.sumOf { item -> item.scannedBoxes }
        }
        val date = Date()
        // SimpleDateFormat uses the default time zone here and writes no offset; 5 ms past the
        // second gives 5000, padded to "005000".
        val seconds = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date)
        // Milliseconds written as microseconds, zero-padded to six digits.
        val micros = (date.time % 1000 * 1000).toString().padStart(6, '0')
        val scannedTime = "$seconds.$micros"
        // With no cached token, scannedBy is an empty string.
        val scannedBy = viewModel.tokenCache.getCachedToken().orEmpty()
        // The request id from the state wins; findRequestId is asked only when that is null.
        val requestId = uiState.requestId ?: uiState.findRequestId()
        val sourceSiteId = viewModel.configurator.siteId()
        val request = ContainerFinalizeRequestDto(
            containerNo = containerNo,
            marketplace = uiState.lockedMarketplace(),
            totalScannedBoxes = totalScannedBoxes,
            scannedTime = scannedTime,
            scannedBy = scannedBy,
            requestId = requestId,
            sourceSiteId = sourceSiteId,
            rows = rows,
        )
        val historyContainerNo = request.containerNo ?: ""
        viewModel.cleanup()
        val now = System.currentTimeMillis()
        val history = ContainerLoadingHistory(
            containerNo = historyContainerNo,
            marketplace = request.marketplace,
            sourceSiteId = request.sourceSiteId,
            performedBy = request.scannedBy ?: "",
            rowsJson = Gson().toJson(rows),
            rowCount = rows.size,
            totalQuantity = request.totalScannedBoxes,
            performedAt = now,
            requestId = request.requestId,
            scannedTime = request.scannedTime ?: "",
            status = SyncStatus.PENDING,
            updatedAt = now,
        )
        // The id from this insert is the one reported in submittedHistoryId.
        val id = viewModel.historyStore.dao.insert(history)
        viewModel.repository.markDone()
        viewModel.repository.clearRows()
        // Clears the selection, rows, dialog and errors in one update, so the screen moves
        // straight from submitting to an empty list.
        viewModel.state.update {
            it.copy(
                removingBox = false,
                editingRowNumber = null,
                searchQuery = "",
                selectedContainer = null,
                requestId = null,
                baselineRows = emptyList<Any>(),
                workingRows = emptyList<Any>(),
                rowDialogOpen = false,
                inProgressItems = emptyList<Any>(),
                scanError = null,
                submitting = false,
                submittedHistoryId = id,
            )
        }
    }
}
