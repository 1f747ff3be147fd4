/*
 * Drives pallet creation through a PalletCreateViewModel built from the pallet API, the session, a
 * pending-pallet repository and a notifier. The user enters a serial that onSerialScanned checks;
 * once the state reports the pallet created, the serial field locks and the box field opens, and
 * each box scan goes to onBoxScanned. Tapping a line sets activeDialog to its code, which opens a
 * dialog listing that line's configurations for selectConfig. With a positive modifyId, a launched
 * effect loads that stored record, decodes its items JSON with Gson and prefills the form. Submit
 * and reset act on the view model; the screen keeps only the two field texts.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.gson.Gson
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.pallet.data.local.PalletItemListType
import kotlinx.coroutines.launch

/**
 * Route create_pallet: the pallet serial (checked on the server), then box scans that add lines,
 * a configuration per line, submit and reset. With [modifyId] the form is prefilled from that
 * history record's kept items and adds them to the existing pallet.
 */
@Composable
fun CreatePalletScreen(onBack: () -> Unit, modifyId: Long = -1L) {
    val app = LocalContext.current.applicationContext as WmsApplication
    // The factory runs once per owner; later recompositions reuse the same view model and its
    // state.
    val viewModel = viewModel {
        PalletCreateViewModel(
            SuspendingProducer(3, ApiClient.getService().create(PalletApi::class.java)),
            app.session,
            PendingPalletRepository(AppDatabase.getInstance(app).getPalletDao()),
            Notifier(app),
        )
    }
    // Every emission of stateFlow recomposes the screen with the new values.
    val state by viewModel.stateFlow.collectAsState()
    // The suspending view model calls (serial check, box scan, submit) run in this scope, which is
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Field texts are local state; the serial is also set from a prefilled record, and the box
    // text is cleared on each Done.
    var serialText by remember { mutableStateOf("") }
    var boxText by remember { mutableStateOf("") }
    // Keyed on modifyId, so the prefill runs once per id; the default -1, like any non-positive
    // id, means a new pallet.
    LaunchedEffect(modifyId) {
        if (modifyId <= 0) return@LaunchedEffect
        // A missing record leaves the form empty.
        val record = PendingPalletRepository(AppDatabase.getInstance(app).getPalletDao()).getById(modifyId) ?: return@LaunchedEffect
        // The type token makes Gson decode a list of PalletItemDto2; a null result, as for the
        // JSON literal null, becomes an empty list.
        val items: List<PalletItemDto2> = Gson().fromJson(record.itemsJson, PalletItemListType().type) ?: emptyList()
        // The field reads serialText and not the state, so the serial is set here as well as in
        // prefill.
        serialText = record.serial
        viewModel.prefill(record.serial, items)
    }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(stringResource(R.string.create_pallet_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.create_pallet_subtitle))
        // The field locks once the pallet exists and its label switches to the locked text; Done
        // with blank text does nothing.
        OutlinedTextField(
            value = serialText,
            onValueChange = { serialText = it },
            enabled = !state.palletCreated,
            singleLine = true,
            label = { Text(stringResource(if (state.palletCreated) R.string.create_pallet_serial_locked_label else R.string.create_pallet_serial_label)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                if (serialText.isNotBlank()) scope.launch { viewModel.onSerialScanned(serialText) }
            }),
            modifier = Modifier.fillMaxWidth().testTag("pallet_serial"),
        )
        // The box field is enabled only after the pallet exists and while no confirmation,
        // configuration dialog or submission is pending, so scans cannot overlap those steps. The
        // code is taken and the field cleared before the launch, so the next scan can be typed at
        // once.
        OutlinedTextField(
            value = boxText,
            onValueChange = { boxText = it },
            enabled = state.palletCreated && state.pendingConfirmation == null && state.activeDialog == null && !state.isSubmitting,
            singleLine = true,
            label = { Text("Box") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                val code = boxText
                boxText = ""
                if (code.isNotBlank()) scope.launch { viewModel.onBoxScanned(code) }
            }),
            modifier = Modifier.fillMaxWidth().testTag("box_barcode"),
        )
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.failureMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // After a submit, the message depends on existingPalletCode: the "added" text when it is
        // set, otherwise the "created" text, each formatted with the created code.
        state.createdPalletCode?.let { Text(stringResource(if (state.existingPalletCode != null) R.string.sync_notify_pallet_added_body else R.string.sync_notify_pallet_created_body, it)) }
        // One spinner covers both a lookup and a submission.
        if (state.isLoading || state.isSubmitting) CircularProgressIndicator()
        Text("${stringResource(R.string.create_pallet_items_section)} (${state.items.size})", style = MaterialTheme.typography.titleMedium)
        if (state.items.isEmpty()) Text(stringResource(R.string.create_pallet_empty_items))
        // A line shows the configuration whose id equals configId; if none matches it falls back
        // to the raw configId, or to nothing when that is null.
        state.items.forEach { line ->
            val config = line.configs.firstOrNull { it.id == line.configId }
            // The tap writes activeDialog straight into the view model's state flow, which opens
            // the dialog below for this line.
            Row(Modifier.fillMaxWidth().clickable { viewModel._uiState.value = state.copy(activeDialog = line.code) }.testTag("line_${line.code}")) {
                // The quantity is shown as a whole number through toInt.
                Text("${line.code} ×${line.quantity.toInt()}  ${config?.title ?: line.configId ?: ""}")
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Submit needs a created pallet, at least one line and no submission running; a set
            // createdPalletCode keeps a finished submit from being sent again.
            Button(
                onClick = { scope.launch { viewModel.submit() } },
                enabled = state.palletCreated && state.items.isNotEmpty() && !state.isSubmitting && state.createdPalletCode == null,
            ) { Text("Submit") }
            // The view model's reset does not reach the local field texts, so they are cleared
            // here too.
            OutlinedButton(onClick = { serialText = ""; boxText = ""; viewModel.reset() }) { Text("Reset") }
            TextButton(onClick = onBack) { Text(stringResource(R.string.create_pallet_cancel)) }
        }
    }
    // The dialog is tied to the line whose code equals activeDialog; if no line matches, no dialog
    // shows.
    val dialogLine = state.items.firstOrNull { it.code == state.activeDialog }
    if (dialogLine != null) {
        // Dismissing clears activeDialog from the current flow value rather than from the state
        // captured at composition.
        AlertDialog(
            onDismissRequest = { viewModel._uiState.value = viewModel._uiState.value.copy(activeDialog = null) },
            title = { Text(stringResource(R.string.create_pallet_reason_dialog_title)) },
            text = {
                Column {
                    // Each configuration is listed by title, or by id when it has none; a tap
                    // calls selectConfig with the line's code and that id.
                    dialogLine.configs.forEach { cfg ->
                        Text(cfg.title ?: cfg.id.toString(), Modifier.fillMaxWidth().clickable { viewModel.selectConfig(dialogLine.code, cfg.id) }.padding(8.dp))
                    }
                }
            },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { viewModel._uiState.value = viewModel._uiState.value.copy(activeDialog = null) }) {
                    // Cancel only clears activeDialog and leaves the line's configuration as it
                    // was.
                    Text(stringResource(R.string.create_pallet_cancel))
                }
            },
        )
    }
}
