/*
 * Renders the container loading flow from a ContainerListViewModel's state flow, in two phases
 * chosen by whether a container is selected. With none selected it lists the loaded containers,
 * filtered by the search text, and a tap hands the container to selectContainer. With one selected
 * it shows the scan field, the current row's items, the merged rows and the row, reset and
 * finalize actions. All data lives in the view model's state; the screen keeps only the scan
 * field's text and whether the finalize dialog is open, and finalize runs only after that dialog
 * is confirmed.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row as LayoutRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.features.container.data.dto.ContainerListItemDto

/**
 * Container loading (route container_loading): choose a container, then scan `MODEL;BOX` barcodes
 * row by row, confirm rows, remove boxes in remove mode and finalize.
 */
@Composable
fun ContainerLoadingScreen() {
    // The view model factory needs the application object, so the cast requires the app to run as
    // WmsApplication; viewModel keeps one instance per owner across recompositions.
    val app = LocalContext.current.applicationContext as WmsApplication
    val vm: ContainerListViewModel = viewModel { ContainerListViewModel(app) }
    // Delegation reads the latest state on each recomposition, so every state emission redraws the
    // screen.
    val state by vm.state.collectAsState()
    // The scan handler is the view model's onScan, as the screen's field hands it over (kind 3).
    val onScan = remember(vm) { ActionWrapper(1, vm, ContainerListViewModel::class.java, "onScan", "onScan(Ljava/lang/String;)V", 0, 3) }
    // Dialog visibility is local UI state, not part of the view model, so it is lost if this
    // composable leaves composition.
    var showFinalize by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null selection means the picker phase; the rest of the column is reached only once a
        // container is chosen.
        val selected = state.selectedContainer
        if (selected == null) {
            Text(stringResource(R.string.container_loading_select))
            if (state.loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // The attempt count is appended only after at least one attempt, e.g. error "Timeout"
            // with loadAttempt 2 shows "Timeout (2)".
            state.error?.let { Text(if (state.loadAttempt > 0) "$it (${state.loadAttempt})" else it) }
            // Each keystroke goes to onSearch; the list below filters on state.searchQuery, not on
            // a local copy.
            OutlinedTextField(state.searchQuery, vm::onSearch, Modifier.fillMaxWidth().testTag("container_search"), singleLine = true)
            LazyColumn {
                // Filtering is a case-insensitive substring match on the container number, redone
                // on each recomposition; an empty query matches every container because
                // contains("") is true.
                items(state.containers.map { it as ContainerListItemDto }.filter { it.containerNo.contains(state.searchQuery, true) }) { c ->
                    Text(
                        c.containerNo + if (c.isPartiallyFilled) " · " + stringResource(R.string.container_loading_partial_title) else "",
                        Modifier.fillMaxWidth().clickable { vm.selectContainer(c) }.padding(12.dp),
                    )
                }
            }
            // Returning from the Column lambda ends the picker phase without drawing the scan UI.
            return@Column
        }
        // selected is smart-cast to a non-null String here.
        Text(selected)
        // The scan text is remembered only in this branch and is cleared after each Done.
        var text by remember { mutableStateOf("") }
        // Input is uppercased as typed so codes reach onScan in one case; Done passes the text on
        // and then clears the field for the next scan.
        OutlinedTextField(
            text, { text = it.uppercase() }, Modifier.fillMaxWidth().testTag("container_scan"),
            label = { Text(stringResource(R.string.container_loading_scan_label)) }, singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onScan.invoke(text); text = "" }),
        )
        (state.scanError ?: state.removeSuccessMessage)?.let { Text(it, Modifier.testTag("container_message")) }
        // A scan lookup in progress shows a bar under the message.
        if (state.scanLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // inProgressItems is the row being built, not yet confirmed.
        val current = state.inProgressItems.map { it as ContainerRowItem }
        // Boxes are summed over the item counts, e.g. two models with counts 3 and 2 show "5 boxes
        // · 2 SKUs"; the singular string is used only for exactly one box.
        val boxes = current.sumOf { it.count }
        Text("$boxes " + stringResource(if (boxes == 1) R.string.container_loading_stat_box else R.string.container_loading_stat_boxes) +
            " · ${current.size} " + stringResource(R.string.container_loading_stat_skus))
        if (current.isEmpty()) Text(stringResource(R.string.container_loading_empty_scan))
        // weight(1f) gives the list only the height left in the Column, so the buttons below stay
        // on screen.
        LazyColumn(Modifier.weight(1f)) {
            // Each line shows the model number, its box count and its box ids.
            items(current) { Text("${it.boxCode} ×${it.count}: ${it.codes.joinToString()}") }
            // Rows come from state.mergeRows(); tapping one passes its row number to editRow.
            items(state.mergeRows().map { it as RowEntry }) { e ->
                Text("Row ${e.row.rowNumber}: " + e.row.cells.joinToString { "${it.boxCode} ×${it.count}" },
                    Modifier.fillMaxWidth().clickable { vm.editRow(e.row.rowNumber) }.padding(8.dp))
            }
        }
        LayoutRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The label names the mode the tap switches to, so "Add" shows while removing.
            TextButton({ vm.setRemoving(!state.removingBox) }) { Text(if (state.removingBox) "Add" else "Remove") }
            // A row can be confirmed only when the current row has at least one item.
            Button(vm::confirmRow, enabled = current.isNotEmpty()) { Text(stringResource(R.string.container_loading_confirm_row)) }
        }
        LayoutRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(vm::reset) { Text(stringResource(R.string.container_loading_reset)) }
            // Finalize needs at least one working row and no submission already underway; it only
            // opens the dialog.
            Button({ showFinalize = true }, enabled = state.workingRows.isNotEmpty() && !state.submitting) {
                Text(stringResource(R.string.container_loading_finalize))
            }
        }
    }
    // Confirming closes the dialog before calling finalizeContainer; dismissing or Close only
    // closes it.
    if (showFinalize) {
        AlertDialog(
            onDismissRequest = { showFinalize = false },
            title = { Text(stringResource(R.string.container_loading_confirm_finalize_title)) },
            text = { Text(stringResource(R.string.container_loading_confirm_finalize_body)) },
            confirmButton = { TextButton({ showFinalize = false; vm.finalizeContainer() }) { Text(stringResource(R.string.container_loading_finalize)) } },
            dismissButton = { TextButton({ showFinalize = false }) { Text(stringResource(R.string.container_loading_close)) } },
        )
    }
}
