package com.zallenex.wms.features.pallet.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.zallenex.wms.R
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.pallet.data.local.PalletItemListType
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.ContainerStatus
import unnamed.FailureStage
import unnamed.NotificationKind
import unnamed.PalletAction
import unnamed.PalletItemDto2
import unnamed.PendingPalletRepository
import unnamed.enqueuePalletSync

/**
 * Route pallet_history?recordId=&recordType=: the local pallet-create records with their status,
 * Retry for a retryable one and Modify for a create that failed because the pallet exists. The
 * record of a tapped notification ([recordId], [recordType]) is opened.
 */
@Composable
fun PalletHistoryScreen(recordId: Long, recordType: NotificationKind, onModify: (Long) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current.applicationContext
    val repository = remember { PendingPalletRepository(AppDatabase.getInstance(context).getPalletDao()) }
    var records by remember { mutableStateOf<List<PendingPalletCreate>>(emptyList()) }
    var reload by remember { mutableStateOf(0) }
    var expanded by remember { mutableStateOf(if (recordType == NotificationKind.PALLET) recordId else -1L) }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    LaunchedEffect(reload) {
        records = repository.getAll()
        val index = records.indexOfFirst { it.id == expanded }
        if (index >= 0) listState.requestScrollToItem(index + 1)
    }
    LazyColumn(Modifier.padding(16.dp), state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.home_tile_history), style = MaterialTheme.typography.titleLarge)
                TextButton(onClick = onBack) { Text(stringResource(R.string.create_pallet_cancel)) }
            }
        }
        items(records, key = { it.id }) { record ->
            val open = record.id == expanded
            Card(Modifier.fillMaxWidth().testTag("record_${record.id}").clickable { expanded = if (open) -1L else record.id }) {
                Column(Modifier.padding(12.dp)) {
                    Text("${if (record.action == PalletAction.MODIFY) "Modify" else "Create"} pallet ${record.serial}", style = MaterialTheme.typography.titleMedium)
                    Text(record.status.name, modifier = Modifier.testTag("status_${record.id}"))
                    Text(FORMAT.format(Date(record.scannedAt)))
                    if (open) {
                        val items: List<PalletItemDto2> = runCatching {
                            Gson().fromJson<List<PalletItemDto2>>(record.itemsJson, PalletItemListType().type)
                        }.getOrNull() ?: emptyList()
                        Text(stringResource(R.string.history_items_count_header, items.size))
                        items.forEach { Text("${it.code} ${stringResource(R.string.history_qty_times_format, it.quantity.toInt())}") }
                        record.failureReason?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    }
                    Row {
                        if (record.status == ContainerStatus.FAILED_RETRY) {
                            TextButton(onClick = {
                                scope.launch {
                                    record.status = ContainerStatus.PENDING
                                    repository.save(record)
                                    enqueuePalletSync(context)
                                    reload++
                                }
                            }) { Text("Retry") }
                        }
                        if (record.status == ContainerStatus.FAILED_PERMANENT && record.failureStage == FailureStage.ALREADY_EXISTS) {
                            TextButton(onClick = { onModify(record.id) }) { Text("Modify") }
                        }
                    }
                }
            }
        }
    }
}

private val FORMAT = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US)
