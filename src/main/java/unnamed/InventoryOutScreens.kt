/*
 * Draws the box and pallet inventory-out screens in Jetpack Compose over two view models built by
 * one shared factory. Each public screen collects its view model's state flow, maps the fields it
 * needs onto the generic InventoryOutScreen, and supplies its own list rows as a LazyListScope
 * lambda. InventoryOutScreen keeps the location and optional text locally, while the reason,
 * search query, rows and submit status live in the view model, so a reset must clear both places.
 * Clicks go either straight to view model methods or through small task objects built on each
 * click.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Outbox
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.ui.components.ChoiceBanner
import com.zallenex.wms.ui.components.EmptyState
import com.zallenex.wms.ui.components.ScreenHeader
import com.zallenex.wms.ui.theme.Primary

/*
 * The two inventory-out screens, written from u/BoxInventoryOut.kt (compiler-output form) and the
 * decompiled u/InventoryOutHeaderItem.java and u/LocationListContent.java (kind 0: boxes, other:
 * pallets): header, reason card, location field, optional DR number/remark, search, the rows, and
 * Reset/Submit. Submit and leaving without a reason run ActionTask 0/1 (boxes) and 11/12 (pallets).
 */

@Composable
private fun inventoryOutFactory(): InventoryOutViewModelFactory {
    val context = LocalContext.current
    val app = context.applicationContext as WmsApplication
    // remember without keys builds the factory and its API services once for this call site and
    // keeps them across recompositions.
    return remember {
        val service = ApiClient.getService()
        // The same factory serves both screens: create returns an InventoryStore for that class
        // and a PalletMoveViewModel for any other class, each wrapping the matching history DAO.
        InventoryOutViewModelFactory(
            InventoryOutRepository(service.create(WmsInventoryApi::class.java), service.create(LocationInventoryApi::class.java), service.create(PalletApi::class.java)),
            app.session,
            AppDatabase.getInstance(context),
            Notifier(context),
        )
    }
}

@Composable
fun BoxInventoryOutScreen(onBack: () -> Unit) {
    // viewModel uses the factory only when no InventoryStore exists yet in the current
    // ViewModelStoreOwner, so the state outlives recomposition and configuration change.
    val viewModel: InventoryStore = viewModel(factory = inventoryOutFactory())
    val state by viewModel.uiState.collectAsState()
    // count is the number of filtered rows, while hasRows looks at all rows. A search that hides
    // every box therefore still leaves Submit usable.
    InventoryOutScreen(
        onBack = onBack,
        viewModel = viewModel,
        state = state,
        reason = state.reason,
        isDone = state.isDone,
        subtitle = stringResource(R.string.box_inventory_out_subtitle),
        query = state.query,
        onQuery = viewModel::setQuery,
        onLocation = viewModel::lookupLocation,
        onReason = viewModel::setReason,
        onReset = viewModel::reset,
        sectionTitle = stringResource(R.string.inventory_out_items_section),
        count = state.visibleItems().size,
        message = state.message,
        hasRows = state.hasItems(),
        submitting = state.isSubmitting,
        submitKind = 0,
        dismissKind = 1,
    ) {
        val rows = state.visibleItems()
        // With no visible rows, one placeholder item is shown. It uses the empty-search text when
        // boxes exist but the query hides them all, and the scan prompt when the location returned
        // none.
        if (rows.isEmpty()) {
            item {
                EmptyState(Icons.Filled.Outbox, stringResource(if (state.hasItems()) R.string.inventory_out_empty_search else R.string.box_inventory_out_empty_scan))
            }
        }
        // Rows are keyed by inventory.key so Compose keeps each card's state with its box.
        // LazyColumn requires these keys to be unique and throws on a duplicate.
        items(rows, key = { it.inventory.key }) { line ->
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp), shape = RoundedCornerShape(14.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(line.inventory.inventorySerial, fontWeight = FontWeight.Bold)
                    line.inventory.configTitleFormatted?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    // The available quantity is a Float truncated by toInt, so 2.9 shows as 2.
                    Text(stringResource(R.string.box_available_format, line.inventory.quantity.toInt()), style = MaterialTheme.typography.bodySmall)
                    // Each stepper button builds a QuantityAdjustTask for this line and runs it at
                    // once: minus passes 1, plus passes 0 and select-all passes 2.
                    QuantityStepper(
                        quantity = line.quantity,
                        onMinus = { QuantityAdjustTask(viewModel, line, 1).run() },
                        onPlus = { QuantityAdjustTask(viewModel, line, 0).run() },
                        allLabel = stringResource(R.string.box_select_all),
                        onAll = { QuantityAdjustTask(viewModel, line, 2).run() },
                    )
                }
            }
        }
    }
}

@Composable
fun PalletInventoryOutScreen(onBack: () -> Unit) {
    val viewModel: PalletMoveViewModel = viewModel(factory = inventoryOutFactory())
    val state by viewModel.state.collectAsState()
    // Unlike the box screen, done is read from isSubmitted and the message from errorMessage.
    // count is the number of visible pallets, not of items.
    InventoryOutScreen(
        onBack = onBack,
        viewModel = viewModel,
        state = state,
        reason = state.reason,
        isDone = state.isSubmitted,
        subtitle = stringResource(R.string.pallet_inventory_out_subtitle),
        query = state.query,
        onQuery = viewModel::setQuery,
        onLocation = viewModel::lookupLocation,
        onReason = viewModel::setReason,
        onReset = viewModel::reset,
        sectionTitle = stringResource(R.string.pallet_inventory_out_pallets_section),
        count = state.visibleItems().size,
        message = state.errorMessage,
        hasRows = state.pallets.isNotEmpty(),
        submitting = state.isSubmitting,
        submitKind = 11,
        dismissKind = 12,
    ) {
        val rows = state.visibleItems()
        if (rows.isEmpty()) {
            item {
                EmptyState(Icons.Filled.Outbox, stringResource(if (state.pallets.isNotEmpty()) R.string.pallet_inventory_out_empty_search else R.string.pallet_inventory_out_empty_scan))
            }
        }
        // Pallet cards are keyed by serial, so a serial must not repeat among the loaded pallets.
        items(rows, key = { it.details.serial }) { pallet ->
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp), shape = RoundedCornerShape(14.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(pallet.details.serial, fontWeight = FontWeight.Bold)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The box is ticked only when the pallet has items and each item is chosen
                        // at or above its available quantity (isFull). Toggling passes the new
                        // checked value to a PalletItemUpdater built with 0.
                        Checkbox(checked = pallet.isFull(), onCheckedChange = { PalletItemUpdater(viewModel, pallet, 0).invoke(it) })
                        Text(stringResource(R.string.pallet_movement_select_entire))
                    }
                    pallet.items.forEach { item ->
                        Text(item.details.serial, fontWeight = FontWeight.SemiBold)
                        item.details.configTitleFormatted?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        Text(stringResource(R.string.box_available_format, item.details.quantity.toInt()), style = MaterialTheme.typography.bodySmall)
                        // Item steppers identify the item by its key, which is id, serial, config
                        // id and marketplace joined with dashes. Here minus uses 2, plus 1 and
                        // select-all 3, a different numbering from the box screen.
                        QuantityStepper(
                            quantity = item.quantity,
                            onMinus = { PalletItemUpdater(viewModel, pallet, 2).invoke(item.key) },
                            onPlus = { PalletItemUpdater(viewModel, pallet, 1).invoke(item.key) },
                            allLabel = stringResource(R.string.box_select_all),
                            onAll = { PalletItemUpdater(viewModel, pallet, 3).invoke(item.key) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * What the two screens share: the location and DR number/remark texts, the reason dialog (asked
 * first), the toast and clearing once the view model reports the move done, and the layout. Submit
 * runs ActionTask [submitKind] on the view model, and leaving the dialog ActionTask [dismissKind]
 * on the latest [state].
 */
@Composable
private fun <S> InventoryOutScreen(
    onBack: () -> Unit,
    viewModel: Any,
    state: S,
    reason: ErrorMessage?,
    isDone: Boolean,
    subtitle: String,
    query: String,
    onQuery: (String) -> Unit,
    onLocation: (String) -> Unit,
    onReason: (ErrorMessage) -> Unit,
    onReset: () -> Unit,
    sectionTitle: String,
    count: Int,
    message: String?,
    hasRows: Boolean,
    submitting: Boolean,
    submitKind: Int,
    dismissKind: Int,
    rows: LazyListScope.() -> Unit,
) {
    // The dismiss lambda is handed to ActionTask. Reading state through this State object gives it
    // the value from the latest recomposition, not the one captured when the lambda was created.
    val stateRef = rememberUpdatedState(state)
    // These texts live only in this composition. remember keeps them across recomposition but not
    // across a configuration change or leaving the screen.
    val location = remember { mutableStateOf("") }
    val optional = remember { mutableStateOf("") }
    // The initial value is read only once. The dialog opens on entry only when the view model has
    // no reason yet, and later changes to the reason do not reopen it.
    val showReasonDialog = remember { mutableStateOf(reason == null) }
    val context = LocalContext.current
    val movedToast = stringResource(R.string.box_inventory_out_moved_toast)
    // Keyed on isDone. When it turns true, the toast shows, both texts clear and onReset replaces
    // the state with a fresh one that keeps only the reason. isDone then goes back to false, and
    // the restarted effect does nothing; both screens show the same toast text.
    LaunchedEffect(isDone) {
        if (isDone) {
            Toast.makeText(context, movedToast, Toast.LENGTH_SHORT).show()
            location.value = ""
            optional.value = ""
            onReset()
        }
    }
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            // A single lazy item holds the header, banner, fields, message and section heading.
            // rows() then adds the screen's own items below it.
            item {
                Spacer(Modifier.height(16.dp))
                ScreenHeader(stringResource(R.string.box_inventory_out_title), subtitle, Icons.Filled.Outbox, Primary)
                Spacer(Modifier.height(20.dp))
                if (reason != null) {
                    ChoiceBanner(
                        stringResource(R.string.inventory_out_reason_label), reason.code, FontWeight.Bold,
                        stringResource(R.string.inventory_out_change_reason_cd),
                    ) { showReasonDialog.value = true }
                    Spacer(Modifier.height(12.dp))
                }
                // Text is upper-cased on each change, and the field stays disabled until a reason
                // is set. Done hands the text to onLocation, whose view model methods trim it and
                // ignore a blank code or a load already running.
                OutlinedTextField(
                    value = location.value,
                    onValueChange = { location.value = it.uppercase() },
                    label = { Text(stringResource(R.string.inventory_out_location_serial_label)) },
                    singleLine = true,
                    enabled = reason != null,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onLocation(location.value) }),
                    modifier = Modifier.fillMaxWidth(),
                )
                if (reason != null) {
                    OutlinedTextField(
                        value = optional.value,
                        onValueChange = { optional.value = it },
                        label = { Text(stringResource(if (reason == ErrorMessage.CORRECTION) R.string.inventory_out_optional_remark else R.string.inventory_out_optional_dr_number)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // The query is held in the view model. Each new location lookup clears it, and
                // visibleItems matches it trimmed and ignoring case.
                OutlinedTextField(
                    value = query,
                    onValueChange = { onQuery(it.uppercase()) },
                    label = { Text(stringResource(R.string.box_inventory_out_search_items)) },
                    leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                    singleLine = true,
                    enabled = reason != null,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Shows the view model's last error until a new lookup or a reset clears it.
                message?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 8.dp)) }
                Row(Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp)) {
                    Text(sectionTitle, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    Text(count.toString(), color = Primary, fontWeight = FontWeight.Bold)
                }
            }
            rows()
            item { Spacer(Modifier.height(16.dp)) }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp, 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Reset clears the local texts as well as the view model state, because those texts
            // are not part of that state. The button is disabled while a submit runs.
            OutlinedButton(onClick = { location.value = ""; optional.value = ""; onReset() }, enabled = !submitting, modifier = Modifier.weight(1f).height(52.dp), shape = RoundedCornerShape(14.dp)) {
                Text(stringResource(R.string.inventory_out_reset))
            }
            // Submit needs a non-blank location field, at least one loaded row and no submit in
            // progress; it checks the field text, not the looked-up location. A click hands the
            // view model, both text states and submitKind to an ActionTask.
            PrimaryButton(
                stringResource(R.string.inventory_out_submit),
                { ActionTask(viewModel, optional, location, submitKind).run() },
                Modifier.weight(1f),
                enabled = location.value.isNotBlank() && hasRows && !submitting,
            )
        }
    }
    // A pick closes the dialog. Cancel or a tap outside runs the dismiss ActionTask with the back
    // callback, the latest state and the dialog flag.
    if (showReasonDialog.value) {
        ReasonDialog(
            onChosen = { onReason(it); showReasonDialog.value = false },
            onDismiss = { ActionTask(onBack, stateRef, showReasonDialog, dismissKind).run() },
        )
    }
}

@Composable
private fun QuantityStepper(quantity: Float, onMinus: () -> Unit, onPlus: () -> Unit, allLabel: String, onAll: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onMinus) { Text("−") }
        Text(stringResource(R.string.qty_format, quantity.toInt()))
        TextButton(onClick = onPlus) { Text("+") }
        TextButton(onClick = onAll) { Text(allLabel) }
    }
}

/** The reason choice; leaving it without a reason leaves the screen. */
@Composable
private fun ReasonDialog(onChosen: (ErrorMessage) -> Unit, onDismiss: () -> Unit) {
    // confirmButton is empty because picking a reason is itself the confirmation. onDismissRequest
    // and Cancel call the same onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.inventory_out_reason_label)) },
        text = {
            Column {
                // One full-width button per ErrorMessage constant, labelled with its code, so a
                // new constant appears here without further changes.
                ErrorMessage.entries.forEach { reason ->
                    TextButton(onClick = { onChosen(reason) }, modifier = Modifier.fillMaxWidth()) { Text(reason.code) }
                }
            }
        },
    )
}
