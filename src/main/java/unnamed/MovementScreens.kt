package unnamed

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType
import com.zallenex.wms.ui.components.ScreenHeader
import com.zallenex.wms.ui.theme.Primary

/*
 * The movement screens, written from the decompiled MovementListContent.java (box kind 0, pallet
 * kind 1) and ComposeUtilKt.PalletMovementScreen with PalletCardLambda kind 1 (pallet boxes), which
 * javac cannot build: their texts, fields and actions; the checks run in LocationSearchAction,
 * BoxMovementViewModel.move and DestinationSubmitAction.
 */

@Composable
private fun ScanField(label: String, text: MutableState<String>, onDone: (String) -> Unit = {}) {
    OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it.uppercase() },
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone(text.value) }),
    )
}

/** A "−" quantity "+" stepper in steps of one box. */
@Composable
private fun Stepper(label: String, quantity: Float, onChange: (Float) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        TextButton(onClick = { onChange(quantity - 1f) }) { Text("−") }
        Text(quantity.toInt().toString())
        TextButton(onClick = { onChange(quantity + 1f) }) { Text("+") }
    }
}

/** Shows [text] once [done] turns true, then runs [onShown] (it clears the fields and the flag). */
@Composable
private fun MovedToast(done: Boolean, text: String, onShown: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(done) {
        if (done) {
            Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG).show()
            onShown()
        }
    }
}

/**
 * What the movement screens share: the header, the old location field (Done scans it), a second
 * scan field, the message and the progress while [loading], the screen's own [content], then
 * Clear and Move (off while [busy]).
 */
@Composable
private fun MovementLayout(
    title: Int, subtitle: Int, oldLocation: MutableState<String>, onOldLocation: (String) -> Unit,
    secondLabel: Int, second: MutableState<String>, message: String?, loading: Boolean, busy: Boolean,
    onClear: () -> Unit, onMove: () -> Unit, moveText: String = stringResource(R.string.movement_move),
    onSecond: (String) -> Unit = {}, content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            ScreenHeader(stringResource(title), stringResource(subtitle), Icons.Filled.SwapHoriz, Primary)
            ScanField(stringResource(R.string.movement_old_location), oldLocation, onOldLocation)
            ScanField(stringResource(secondLabel), second, onSecond)
            if (message != null) Text(message, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 8.dp))
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
            content()
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = onClear, modifier = Modifier.weight(1f).height(52.dp), enabled = !busy) {
                Text(stringResource(R.string.movement_clear))
            }
            PrimaryButton(moveText, onMove, Modifier.weight(1f), enabled = !busy)
        }
    }
}

/** inventory_movement?target=PALLET: pallets from one location to another. */
@Composable
fun LocationPalletMovementScreen() {
    val app = LocalContext.current.applicationContext as WmsApplication
    val viewModel: PalletMovementViewModel = viewModel { PalletMovementViewModel(app) }
    val state by viewModel.uiState.collectAsState()
    val oldLocation = remember { mutableStateOf("") }
    val newLocation = remember { mutableStateOf("") }
    val search = remember { mutableStateOf("") }
    val movedOne = stringResource(R.string.pallet_movement_moved_one)
    val movedMany = stringResource(R.string.pallet_movement_moved_many)
    MovedToast(state.isSaved, if (state.savedCount == 1) movedOne else String.format(movedMany, state.savedCount)) {
        oldLocation.value = ""
        newLocation.value = ""
        viewModel.consumeSaved()
    }
    val visible = state.inventoryItems.filter { it.inventory.serial.contains(state.searchQuery, ignoreCase = true) }
    MovementLayout(
        R.string.pallet_movement_title, R.string.pallet_movement_subtitle, oldLocation, { viewModel.scanOldLocation(it) },
        R.string.movement_new_location, newLocation, state.errorMessage, loading = state.isScanning || state.isProcessing, busy = state.isProcessing,
        onClear = { oldLocation.value = ""; newLocation.value = ""; search.value = ""; viewModel.uiState.value = PalletMovementState() },
        onMove = { LocationSearchAction(viewModel, newLocation, 0).invoke() },
    ) {
        if (state.inventoryItems.isNotEmpty()) {
            OutlinedTextField(search.value, { search.value = it; viewModel.onSearchQueryChanged(it) }, Modifier.fillMaxWidth().padding(top = 12.dp),
                label = { Text(stringResource(R.string.box_movement_search)) }, singleLine = true)
        }
        Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.pallet_movement_pallets_section), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            Text(state.inventoryItems.size.toString())
        }
        if (visible.isEmpty()) {
            Text(stringResource(if (state.inventoryItems.isEmpty()) R.string.pallet_movement_empty_scan else R.string.pallet_movement_empty_search),
                Modifier.padding(vertical = 24.dp))
        }
        visible.forEachIndexed { _, row ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.toggle(row.inventory.serial) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(row.isSelected, { viewModel.toggle(row.inventory.serial) })
                Column {
                    Text(row.inventory.serial)
                    Text(stringResource(R.string.qty_format, row.inventory.totalQuantity.toInt()), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** inventory_movement?target=BOX: boxes with quantities from one location to another. */
@Composable
fun BoxMovementScreen() {
    val app = LocalContext.current.applicationContext as WmsApplication
    val viewModel: BoxMovementViewModel = viewModel { BoxMovementViewModel(app) }
    val state by viewModel.uiState.collectAsState()
    val oldLocation = remember { mutableStateOf("") }
    val newLocation = remember { mutableStateOf("") }
    MovedToast(state.hasSynced, stringResource(R.string.sync_notify_inventory_moved_title)) {
        oldLocation.value = ""
        newLocation.value = ""
        viewModel.consumeSynced()
    }
    MovementLayout(
        R.string.box_movement_title, R.string.box_movement_subtitle, oldLocation, { viewModel.scanOldLocation(it) },
        R.string.movement_new_location, newLocation, state.error, loading = state.isLoading || state.isSyncing, busy = state.isSyncing,
        onClear = { oldLocation.value = ""; newLocation.value = ""; viewModel.consumeSynced() },
        onMove = { viewModel.move(newLocation.value) },
    ) {
        Text(stringResource(R.string.box_movement_boxes_section), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
        if (state.boxes.isEmpty()) Text(stringResource(R.string.box_movement_empty_scan), Modifier.padding(vertical = 24.dp))
        state.boxes.forEachIndexed { _, row ->
            Column(Modifier.padding(vertical = 4.dp)) {
                Stepper("${row.box.inventorySerial} • ${row.box.configTitleFormatted ?: row.box.configId} • ${row.box.quantity.toInt()}", row.quantity) {
                    viewModel.setQuantity(row.box.key, it)
                }
            }
        }
    }
}

/** inventory_movement?target=PALLET_BOXES: boxes off a pallet to a location or another pallet. */
@Composable
fun PalletBoxMovementScreen() {
    val app = LocalContext.current.applicationContext as WmsApplication
    val viewModel: PalletBoxMoveViewModel = viewModel { PalletBoxMoveViewModel(app) }
    val state by viewModel.uiState.collectAsState()
    val oldLocation = remember { mutableStateOf("") }
    val palletText = remember { mutableStateOf("") }
    val destination = remember { mutableStateOf("") }
    val choosing = remember { mutableStateOf(false) }
    MovedToast(state.moved, stringResource(R.string.sync_notify_pallet_box_moved_title)) {
        oldLocation.value = ""; palletText.value = ""; destination.value = ""; choosing.value = false
        viewModel.consumeMoved()
    }
    val pallet = state.pallet
    MovementLayout(
        R.string.pallet_box_movement_title, R.string.pallet_box_movement_subtitle, oldLocation, { viewModel.scanOldLocation(it) },
        R.string.inventory_type_pallet, palletText, state.moveError, loading = state.isSubmitting, busy = state.isSubmitting,
        onClear = { DestinationSubmitAction(viewModel, destination, 1).invoke(); choosing.value = false },
        onMove = { if (choosing.value) DestinationSubmitAction(viewModel, destination, 0).invoke() else choosing.value = true },
        moveText = stringResource(if (choosing.value) R.string.movement_move else R.string.pallet_box_movement_next),
        onSecond = { viewModel.scanPallet(it) },
    ) {
        if (pallet != null) {
            Text(stringResource(R.string.pallet_box_movement_items_section, pallet.serial), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
        }
        state.boxes.forEachIndexed { index, row ->
            Stepper("${row.detail.serial} • ${row.detail.configTitleFormatted ?: row.detail.configId} • ${row.detail.quantity.toInt()}", row.quantity) {
                viewModel.setQuantity(index, it)
            }
        }
        if (choosing.value) run {
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                val choose: (PalletMoveTargetType) -> kotlin.Unit = { viewModel.chooseTarget(it) }
                OutlinedButton(onClick = { PalletMoveAction(choose, 0).invoke() }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.pallet_box_movement_target_location))
                }
                OutlinedButton(onClick = { PalletMoveAction(choose, 1).invoke() }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.pallet_box_movement_target_pallet))
                }
            }
            when (state.targetType) {
                PalletMoveTargetType.LOCATION -> ScanField(stringResource(R.string.pallet_box_movement_new_location_label), destination)
                PalletMoveTargetType.PALLET -> ScanField(stringResource(R.string.pallet_box_movement_target_pallet_label), destination)
                null -> Spacer(Modifier.height(8.dp))
            }
        }
    }
}
