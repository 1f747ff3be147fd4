package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zallenex.wms.R
import com.zallenex.wms.features.lookup.model.scrollToStart
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto
import com.zallenex.wms.features.pallet.data.dto.PalletTransactionDto
import com.zallenex.wms.ui.components.EmptyState
import com.zallenex.wms.ui.components.MessageBanner
import com.zallenex.wms.ui.components.ScreenHeader
import com.zallenex.wms.ui.theme.AccentColor
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/*
 * Pallet lookup (route pallet_lookup), written from the decompiled PalletViews.PalletLookupScreen,
 * TargetLookupItemContent (the header item) and PalletLambdaContent case 6 (the transaction rows).
 */

/** Second-precision timestamps with a literal T and no zone, read in the device's zone. */
private val ISO_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

/** English month and AM/PM whatever the device language, on the 12-hour clock. */
internal val DISPLAY_FORMAT = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US)

/** The display form of a timestamp; null for null, blank or unparsable input. */
fun formatDateTime(value: String?): String? {
    if (value.isNullOrBlank()) return null
    val date = runCatching { ISO_FORMAT.parse(value) }.getOrNull() ?: return null
    return DISPLAY_FORMAT.format(date)
}

@Composable
fun PalletLookupScreen() {
    val palletApi = ApiClient.getService().create(PalletApi::class.java)
    val viewModel: PalletLookupViewModel = viewModel { PalletLookupViewModel(SuspendingProducer(18, palletApi)) }
    val uiState = viewModel.uiState.collectAsState()

    val state = uiState.value
    LookupScreen(
        title = R.string.pallet_lookup_title,
        subtitle = R.string.pallet_lookup_subtitle,
        icon = palletLookupIcon,
        tint = AccentColor,
        fieldLabel = R.string.create_pallet_serial_label,
        message = state.message,
        isLoading = state.isLoading,
        hasResult = state.result != null,
        emptyIcon = Icons.Outlined.Inventory2,
        emptyText = R.string.pallet_lookup_empty,
        onSearch = viewModel::search,
        effects = { listState, focusRequester, query ->
            LaunchedEffect(uiState.value.error) { ErrorClearJob(listState, focusRequester, uiState, query).invoke(this) }
        },
    ) {
        val pallet = state.result
        if (pallet != null) {
            item {
                PalletDetailsSection(pallet)
                Spacer(Modifier.height(16.dp))
                IconTextRow(stringResource(R.string.pallet_lookup_items_section), Icons.Outlined.Inventory2, AccentColor)
            }
            items(pallet.items) { item ->
                SectionCard { PalletItemLines(item, FontWeight.Bold) }
                Spacer(Modifier.height(8.dp))
            }
            item {
                Spacer(Modifier.height(8.dp))
                IconTextRow(stringResource(R.string.pallet_lookup_transactions_section), Icons.Filled.Info, AccentColor)
            }
            items(pallet.transactions) { transaction ->
                PalletTransactionRow(pallet, transaction)
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * The frame of both lookup screens: the header, the scan field, the message, the progress and,
 * with no result, the empty state; then the screen's [rows] and the search button. A search runs
 * [onSearch] on the field's text, then focuses the field and brings the list back to its start, as
 * opening the screen does. [effects] are the screen's own effects on the list, field and text.
 */
@Composable
internal fun LookupScreen(
    title: Int,
    subtitle: Int,
    icon: ImageVector,
    tint: Color,
    fieldLabel: Int,
    message: String?,
    isLoading: Boolean,
    hasResult: Boolean,
    emptyIcon: ImageVector,
    emptyText: Int,
    onSearch: (String) -> Unit,
    effects: @Composable (LazyListState, FocusRequester, MutableState<String>) -> Unit = { _, _, _ -> },
    rows: LazyListScope.() -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    val search: () -> Unit = {
        onSearch(query.value)
        scope.launch { scrollToStart(listState, focusRequester) }
    }

    LaunchedEffect(Unit) { scrollToStart(listState, focusRequester) }
    effects(listState, focusRequester, query)

    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp), state = listState) {
            item {
                Spacer(Modifier.height(16.dp))
                ScreenHeader(stringResource(title), stringResource(subtitle), icon, tint)
                Spacer(Modifier.height(20.dp))
                LookupField(query, fieldLabel, focusRequester, search)
                Spacer(Modifier.height(8.dp))
                MessageBanner(message)
                if (isLoading) {
                    Spacer(Modifier.height(8.dp))
                    LinearProgressIndicator(Modifier.fillMaxWidth().clip(RoundedCornerShape(50)))
                }
                Spacer(Modifier.height(16.dp))
                if (!hasResult) {
                    EmptyState(emptyIcon, stringResource(emptyText))
                }
            }
            rows()
            item { Spacer(Modifier.height(16.dp)) }
        }
        Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            SearchButton(search)
        }
    }
}

/** The scan field: the keyboard action searches, the cross empties it. */
@Composable
internal fun LookupField(query: MutableState<String>, label: Int, focusRequester: FocusRequester, onSearch: () -> Unit) {
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        label = { Text(stringResource(label)) },
        leadingIcon = { Icon(Icons.Filled.QrCodeScanner, contentDescription = null) },
        trailingIcon = {
            if (query.value.isNotEmpty()) {
                IconButton(onClick = { query.value = "" }) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cd_clear_search))
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }, onDone = { onSearch() }),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
    )
}

@Composable
internal fun SearchButton(onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().height(52.dp), shape = RoundedCornerShape(14.dp)) {
        Icon(Icons.Filled.Search, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.lookup_search))
    }
}

/** A section card, 14-rounded, on the surface colour. */
@Composable
internal fun SectionCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) { content() }
    }
}

@Composable
private fun LabeledValueRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Text(value, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun PalletDetailsSection(pallet: PalletDetailsDto) {
    SectionCard {
        Text(stringResource(R.string.pallet_details_section_title), fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        LabeledValueRow(stringResource(R.string.pallet_lookup_serial), pallet.serial)
        LabeledValueRow(stringResource(R.string.pallet_lookup_created_by), pallet.createdBy.orEmpty())
        LabeledValueRow(stringResource(R.string.pallet_lookup_location), pallet.placementLocation.orEmpty())
        LabeledValueRow(stringResource(R.string.pallet_lookup_created_at), formatDateTime(pallet.createdDateTime).orEmpty())
        LabeledValueRow(stringResource(R.string.pallet_lookup_total_qty), pallet.totalQuantity.toInt().toString())
    }
}

/** A serial, then the parts given that there are, joined by " • " in small muted text. */
@Composable
internal fun SerialWithDetails(serial: String, weight: FontWeight, vararg details: String?) {
    Text(serial, fontWeight = weight)
    Text(
        listOfNotNull(*details).joinToString(" • "),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** An item of a pallet: its serial, then config • marketplace • quantity (the parts it has). */
@Composable
internal fun PalletItemLines(item: PalletItemDetailsDto, weight: FontWeight) {
    SerialWithDetails(
        item.serial,
        weight,
        item.configTitleFormatted?.takeIf { it.isNotEmpty() },
        item.marketPlace?.takeIf { it.isNotEmpty() },
        stringResource(R.string.qty_format, item.quantity.toInt()),
    )
}

/** A section title beside its icon on a 15% tint badge. */
@Composable
private fun IconTextRow(label: String, icon: ImageVector, tint: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(28.dp).clip(RoundedCornerShape(8.dp)).background(tint.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
        }
        Spacer(Modifier.width(10.dp))
        Text(label, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface)
    }
    Spacer(Modifier.height(10.dp))
}

/**
 * A transaction of the pallet itself is IN or OUT at its location; any other (an item's) shows its
 * remarks.
 */
@Composable
private fun PalletTransactionRow(pallet: PalletDetailsDto, transaction: PalletTransactionDto) {
    val own = transaction.inventorySerial.equals(pallet.serial, ignoreCase = true)
    val isIncoming = own && transaction.type.equals("IN", ignoreCase = true)
    val isOutgoing = own && transaction.type.equals("OUT", ignoreCase = true)
    val (icon, tint) = when {
        isIncoming -> Icons.Filled.ArrowDownward to Color(0xFF1B7F3B)
        isOutgoing -> Icons.Filled.ArrowUpward to MaterialTheme.colorScheme.error
        else -> Icons.Filled.Info to MaterialTheme.colorScheme.onSurfaceVariant
    }
    val location = transaction.locationSerial ?: ""
    val description = when {
        isIncoming -> stringResource(R.string.pallet_lookup_tx_in, pallet.serial, location)
        isOutgoing -> stringResource(R.string.pallet_lookup_tx_out, pallet.serial, location)
        else -> transaction.remarks ?: ""
    }
    val dateText = formatDateTime(transaction.createdDateTime)
    SectionCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(description, fontWeight = FontWeight.SemiBold)
                val meta = listOfNotNull(dateText, transaction.createdBy?.takeIf { it.isNotBlank() }).joinToString(" • ")
                if (meta.isNotEmpty()) {
                    Text(meta, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}
