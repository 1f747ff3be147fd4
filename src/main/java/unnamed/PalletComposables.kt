/*
 * Compose UI for pallet work: shared timestamp formats, a card that switches between adding and
 * assigning a pallet, a row summarising one pallet item, and the pallet movement screen. The
 * movement screen builds its view model from the network API, the session manager, the local
 * history database and a notifier, then collects its state. Scan, destination and comment text
 * live in remembered local state. Effects keyed on state fields react to single events (a loaded
 * pallet, a scan, a successful move) by resetting fields, scrolling and moving focus, and call the
 * view model's consume methods. The bottom row either clears everything or moves the scanned items
 * to the typed destination pallet.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Matches timestamps in ISO local form with seconds and no zone or fraction; Locale.US keeps
 * digits independent of the device locale.
 */
@JvmField
val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

/**
 * Display form with abbreviated month name and a 12-hour clock with an AM/PM marker; the fixed
 * locale keeps month names and the marker in English.
 */
@JvmField
val displayDateTimeFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US)

/**
 * Wraps the pallet form in a card and picks the add or assign form from palletState.mode, passing
 * view model method references as every callback.
 */
@Composable
fun PalletSection(
    palletState: PalletUiState,
    viewModel: PalletViewModel,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        // Any mode other than ADD shows the assign form.
        if (palletState.mode == PalletMode.ADD) {
            AddPalletSection(
                state = palletState,
                onPalletCodeChange = viewModel::updatePalletCode,
                onTypeChange = viewModel::updateType,
                onSizeChange = viewModel::updateSize,
                onSupplierChange = viewModel::updateSupplier,
                onRemarksChange = viewModel::updateRemarks,
                onCreatePallet = viewModel::createPallet,
                onSwitchToAssign = viewModel::switchToAssign,
            )
        } else {
            AssignPalletSection(
                state = palletState,
                onPalletSerialChange = viewModel::onPalletSerialChanged,
                onPalletCodeChange = viewModel::updatePalletCode,
                onAssignPallet = viewModel::assignPallet,
                onDeletePallet = viewModel::deletePallet,
                onSwitchToAdd = viewModel::switchToAdd,
            )
        }
    }
}

@Composable
fun PalletItemDetails(item: PalletItemDetailsDto) {
    Column(
        modifier = Modifier.padding(top = 8.dp),
    ) {
        Text(
            text = item.serial,
            fontWeight = FontWeight.Medium,
        )

        // A null or empty config title or marketplace is dropped, so the quantity part is always
        // present; with no title and a marketplace set, the text is the marketplace, a bullet,
        // then the quantity. toInt() truncates, so a quantity of 2.7 shows as 2.
        val subtitle = listOfNotNull(
            item.configTitleFormatted?.takeIf { it.isNotEmpty() },
            item.marketPlace?.takeIf { it.isNotEmpty() },
            stringResource(R.string.qty_format, item.quantity.toInt()),
        ).joinToString(" • ")

        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * viewModel() only uses the factory when no instance exists yet for this owner, so the
 * dependencies built here matter only on first creation.
 */
@Composable
fun PalletMovementScreen(navController: NavController) {
    val context = LocalContext.current
    // The cast throws if the application object is of another class; it supplies the session
    // manager.
    val app = context.applicationContext as WmsApplication
    val db = AppDatabase.getInstance(context)
    val pmViewModel: PalletMovementViewModel = viewModel(
        factory = PalletMovementViewModelFactory(
            NetworkModule.palletMovementApi(),
            app.sessionManager,
            PalletMovementLocalDataSource(db.palletMovementHistoryDao()),
            SyncNotifier(context.applicationContext),
        )
    )
    val state by pmViewModel.state.collectAsState()

    UnsavedChangesBackHandler(state.hasItems(), navController)

    // The text fields are held here rather than in the view model, so every reset below must clear
    // them explicitly.
    val scanInput = remember { mutableStateOf("") }
    val toPallet = remember { mutableStateOf("") }
    val comment = remember { mutableStateOf("") }
    val scanFocusRequester = remember { FocusRequester() }
    val toPalletFocusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Runs once on first composition: start at the top with the scan field focused.
    LaunchedEffect(Unit) {
        listState.scrollToItem(0)
        scanFocusRequester.requestFocus()
    }

    // Re-runs whenever loadedPallet changes; once a pallet is loaded, focus moves to the
    // destination field.
    LaunchedEffect(state.loadedPallet) {
        if (state.loadedPallet != null) {
            listState.animateScrollToItem(0)
            toPalletFocusRequester.requestFocus()
        }
    }

    // Copies the view model's inputText into the local scan field each time that value changes.
    LaunchedEffect(state.inputText) {
        scanInput.value = state.inputText
    }

    // The null check turns the re-run on a null event into a no-op.
    LaunchedEffect(state.scanEvent) {
        if (state.scanEvent != null) {
            scanInput.value = ""
            pmViewModel.consumeScanEvent()
            listState.animateScrollToItem(0)
            scanFocusRequester.requestFocus()
        }
    }

    // Read here because stringResource is composable and cannot be called inside the
    // LaunchedEffect below.
    val movedOne = stringResource(R.string.pallet_movement_moved_one)
    val movedMany = stringResource(R.string.pallet_movement_moved_many)
    // After a successful move: report it, reset the inputs and return focus to the scan field
    LaunchedEffect(state.moveSucceeded) {
        // Comparing with true skips both false and null.
        if (state.moveSucceeded == true) {
            val count = state.movedCount
            // A count of 1 uses the singular text; any other count, including 0, is formatted into
            // the plural text, so 4 fills its placeholder with 4.
            val message = if (count == 1) movedOne else String.format(movedMany, count)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            scanInput.value = ""
            toPallet.value = ""
            comment.value = ""
            pmViewModel.consumeMoveResult()
            listState.scrollToItem(0)
            scanFocusRequester.requestFocus()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // weight(1f) gives the list all the height left above the button row.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            state = listState,
        ) {
            palletMovementItems(
                state = state,
                viewModel = pmViewModel,
                scanInput = scanInput,
                toPallet = toPallet,
                comment = comment,
                scanFocusRequester = scanFocusRequester,
                toPalletFocusRequester = toPalletFocusRequester,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Resets the view model and the local fields together; scrolling and focus suspend, so
            // they run in the remembered coroutine scope.
            OutlinedButton(
                onClick = {
                    pmViewModel.clear()
                    scanInput.value = ""
                    toPallet.value = ""
                    comment.value = ""
                    scope.launch {
                        listState.scrollToItem(0)
                        scanFocusRequester.requestFocus()
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp),
                enabled = !state.isSyncing,
                shape = RoundedCornerShape(14.dp),
            ) {
                Text(text = stringResource(R.string.movement_clear))
            }

            val moveText = stringResource(R.string.movement_move)
            // Move needs a non-blank destination, at least one item and no sync in progress; the
            // button also gets isSyncing as its loading flag.
            val moveEnabled = !toPallet.value.isBlank() &&
                state.hasItems() && !state.isSyncing

            PrimaryActionButton(
                text = moveText,
                onClick = { pmViewModel.move(toPallet.value) },
                modifier = Modifier.weight(1f),
                enabled = moveEnabled,
                isLoading = state.isSyncing,
            )
        }
    }
}
