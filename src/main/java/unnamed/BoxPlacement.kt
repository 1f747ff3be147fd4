/*
 * Box placement screen: it builds its view model through a factory and redraws from the view
 * model's state flow. Its text fields keep their own text. The operator picks a source, enters a
 * location, and confirms it through checkLocation, with a yes/no dialog when the state is marked
 * duplicate. Shipping marks can then be scanned to add item lines. Quantities and configurations
 * are edited per line, and Submit sends the lines. The location field unlocks the box field, and
 * the box field fills the list that enables Submit, so each step needs the one before it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

/**
 * Box placement, from the box form of PlacementItemContent: header, source row, location (code)
 * and shipping-mark (target) fields, status message, progress bar, the items with their count,
 * then Reset and Submit.
 */
@Composable
fun BoxPlacementScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val application = context.applicationContext as WmsApplication
    val api = ApiClient.getService()
    // viewModel() keeps one instance per ViewModelStoreOwner, so the factory is only used when
    // that instance is first created. Later recompositions rebuild the repository arguments but
    // get back the existing view model with its state.
    val viewModel: BoxPlacementSync = viewModel(
        factory = BoxPlacementSyncFactory(
            BoxPlacementRepository(api.create(PalletApi::class.java), api.create(LocationInventoryApi::class.java)),
            application,
            AppDatabase.getInstance(context).pendingBoxPlacementDao(),
        )
    )
    // Every update to stateFlow recomposes the screen through this state value.
    val state by viewModel.stateFlow.collectAsState()
    // The field texts are kept with remember, so they survive recomposition but not a
    // configuration change, and they are not part of the view model state; Reset and the
    // has-inventory No button must clear them here.
    var locationText by remember { mutableStateOf("") }
    var boxText by remember { mutableStateOf("") }
    var askSource by remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            item {
                Spacer(Modifier.height(16.dp))
                ScreenHeader(stringResource(R.string.box_placement_title), stringResource(R.string.box_placement_subtitle), Icons.Filled.Inventory2, Primary)
                Spacer(Modifier.height(20.dp))
                // The banner appears only while a source is set; tapping it opens the
                // change-source dialog below.
                state.source?.let { source ->
                    ChoiceBanner(
                        stringResource(R.string.placement_source_label), source.name, FontWeight.SemiBold,
                        stringResource(R.string.placement_change_source_cd),
                    ) { askSource = true }
                    Spacer(Modifier.height(10.dp))
                }
                // Text is uppercased while typing, and checkLocation trims and uppercases it
                // again, ignoring empty input or input entered while busy. The field locks once
                // the location is confirmed, and the text stays in place, showing the confirmed
                // code under the locked label.
                OutlinedTextField(
                    value = locationText,
                    onValueChange = { locationText = it.uppercase() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.source != null && !state.confirmed,
                    label = { Text(stringResource(if (state.confirmed) R.string.placement_location_locked_label else R.string.placement_location_label)) },
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { viewModel.checkLocation(locationText) }),
                )
                Spacer(Modifier.height(10.dp))
                // Enabled only after the location is confirmed and while no lookup or save runs.
                // The text is cleared right after scanBox is called, even when scanBox returns
                // early, for example on blank input.
                OutlinedTextField(
                    value = boxText,
                    onValueChange = { boxText = it.uppercase() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.confirmed && !state.processing,
                    label = { Text(stringResource(R.string.box_placement_scan_shipping_mark)) },
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        viewModel.scanBox(boxText)
                        boxText = ""
                    }),
                )
                Spacer(Modifier.height(8.dp))
                (state.errorMessage ?: state.message)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // loading is isBusy, so the bar shows during location checks and box lookups as
                // well as during submit (saving).
                if (state.loading || state.saving) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
                Spacer(Modifier.height(16.dp))
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.box_placement_items_section), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                    // The badge counts lines, not units: two lines with quantities 3 and 5 show 2.
                    Text(
                        state.items.count().toString(),
                        Modifier.background(Primary.copy(alpha = 0.15f), RoundedCornerShape(50)).padding(10.dp, 3.dp),
                        color = Primary, fontWeight = FontWeight.SemiBold,
                    )
                }
                Spacer(Modifier.height(8.dp))
                // The empty state is drawn inside the header item, so it sits under the section
                // title.
                if (state.items.isEmpty()) EmptyState(Icons.Filled.Inventory2, stringResource(R.string.box_placement_empty))
            }
            // No key is passed, so rows are identified by their position in the list.
            items(state.items) { item -> BoxItemRow(item, viewModel) }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp, 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The local field texts are cleared before the view model reset runs.
            OutlinedButton(
                onClick = {
                    locationText = ""
                    boxText = ""
                    ResetAction(viewModel, 0).invoke()
                },
                modifier = Modifier.weight(1f).height(52.dp),
                shape = RoundedCornerShape(14.dp),
            ) { Text(stringResource(R.string.placement_reset)) }
            // These conditions match the guards at the top of submit(), which checks confirmed,
            // non-empty items and saving again itself.
            PrimaryButton(
                text = stringResource(R.string.placement_submit),
                onClick = { viewModel.submit() },
                modifier = Modifier.weight(1f),
                enabled = state.confirmed && state.items.isNotEmpty() && !state.processing,
            )
        }
    }

    // onDismissRequest does nothing, so only Yes or No closes this dialog. Yes confirms the stored
    // code through syncPendingBoxes. No clears the code in state and the local location text so a
    // new location can be entered.
    if (state.isDuplicate) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { TextButton(onClick = { viewModel.answerHasInventory(true) }) { Text(stringResource(R.string.box_placement_yes)) } },
            dismissButton = {
                TextButton(onClick = {
                    locationText = ""
                    viewModel.answerHasInventory(false)
                }) { Text(stringResource(R.string.box_placement_no)) }
            },
            title = { Text(stringResource(R.string.box_placement_has_inventory_title)) },
            text = { Text(stringResource(R.string.box_placement_has_inventory_body)) },
        )
    }
    if (askSource) {
        // Only PRODUCTION flips to OTHER_WAREHOUSE; OTHER_WAREHOUSE and a null source both flip to
        // PRODUCTION. changeSource also empties the scanned items.
        val other = if (state.source == LocationSource.PRODUCTION) LocationSource.OTHER_WAREHOUSE else LocationSource.PRODUCTION
        AlertDialog(
            onDismissRequest = { askSource = false },
            confirmButton = {
                TextButton(onClick = {
                    askSource = false
                    viewModel.changeSource(other)
                }) { Text(stringResource(R.string.placement_change_confirm)) }
            },
            dismissButton = { TextButton(onClick = { askSource = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.placement_change_source_title)) },
            text = { Text(stringResource(R.string.box_placement_change_source_body)) },
        )
    }
}

/** One model line: its quantity (-/+ through ItemUpdateLambda 0) and configuration (tap: ItemUpdateLambda 1). */
@Composable
private fun BoxItemRow(item: ItemEntry, viewModel: BoxPlacementSync) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(item.name, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            // The Float quantity is shown and stepped as an Int. Example: 2.0 shows 2, minus
            // passes 1 and plus passes 3 to case 0 of ItemUpdateLambda.
            TextButton(onClick = { ItemUpdateLambda(viewModel, item, 0).invoke(item.quantity.toInt() - 1) }) { Text("-") }
            Text(item.quantity.toInt().toString())
            TextButton(onClick = { ItemUpdateLambda(viewModel, item, 0).invoke(item.quantity.toInt() + 1) }) { Text("+") }
        }
        // The configuration whose id equals the line's id gets the filled marker. Its title is
        // shown, or its id when the title is null, and a tap passes that id to case 1.
        item.configurations.forEach { config ->
            Text(
                (if (config.id == item.id) "● " else "○ ") + (config.title ?: config.id.toString()),
                Modifier.clickable { ItemUpdateLambda(viewModel, item, 1).invoke(config.id) }.padding(vertical = 2.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
