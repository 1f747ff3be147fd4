/*
 * Builds one newest-first list of HistoryEntry values from the local operation tables and shows it
 * as expandable cards. pendingItemEntries maps pallet creates, pallet and box placements and
 * inventory outs, and historyRows adds movements and container loadings and sorts by timestamp.
 * Both take a text lookup, so they run on plain lists without a Context. PalletHistoryScreen feeds
 * the ten observed tables through two five-way combine stages, the first stage's entries going
 * into the second, and keeps one card open, keyed by kind and id. Pallet create cards can offer
 * Retry, which sets the record back to PENDING and enqueues the sync, and Modify, which hands the
 * id to the caller.
 */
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.zallenex.wms.R
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.container.data.dto.ContainerFinalizeRowDto
import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory
import com.zallenex.wms.features.inventoryout.box.data.local.BoxInventoryOutHistory
import com.zallenex.wms.features.inventoryout.pallet.data.local.PalletInventoryOutHistory
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory
import com.zallenex.wms.features.movement.data.dto.InventoryMoveOutItemDto
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import com.zallenex.wms.features.pallet.data.dto.PalletOutPalletDto
import com.zallenex.wms.features.pallet.data.local.PalletItemListType
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import com.zallenex.wms.features.placement.data.dto.BoxInventoryOutItemDto
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement
import java.lang.reflect.Type
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.BoxInventoryOutHistoryRepository
import unnamed.DISPLAY_FORMAT
import unnamed.BoxMovementHistoryRepository
import unnamed.ContainerLoadingHistoryRepository
import unnamed.ContainerStatus
import unnamed.ErrorMessage
import unnamed.FailureStage
import unnamed.KnownIds
import unnamed.LocationSource
import unnamed.NotificationKind
import unnamed.PalletAction
import unnamed.PalletBoxMovementHistoryRepository
import unnamed.PalletInventoryOutHistoryRepository
import unnamed.PalletItemDto2
import unnamed.PalletMovementHistoryRepository
import unnamed.PendingBoxPlacementRepository
import unnamed.PendingPalletCreateRepository
import unnamed.PendingPalletPlacementRepository
import unnamed.PendingPalletRepository
import unnamed.enqueuePalletSync

/** One local operation as the history lists it (HistoryEntry of PendingItemsCollector and PalletHistoryRows). */
data class HistoryEntry(
    val kind: NotificationKind,
    val id: Long,
    val title: String,
    val subtitle: String,
    val status: String,
    val failureStage: String,
    val failureReason: String?,
    val timestamp: Long,
    val details: List<Pair<String, String>>,
    val items: List<ItemLine> = emptyList(),
)

/** An item line of an entry: serial or model, quantity narrowed to int, and an optional second text (the SKU). */
data class ItemLine(val serial: String, val quantity: Int, val extra: String?)

/** The entries of the five pending sources, in source order: creates, pallet and box placements, pallet and box outs. */
fun pendingItemEntries(
    text: (Int) -> String,
    creates: List<PendingPalletCreate>,
    palletPlacements: List<PendingPalletPlacement>,
    boxPlacements: List<PendingBoxPlacement>,
    palletOuts: List<PalletInventoryOutHistory>,
    boxOuts: List<BoxInventoryOutHistory>,
): List<HistoryEntry> = buildList {
    // A code with no label is shown as it is.
    val reasonLabels = mapOf(
        LocationSource.PRODUCTION.name to text(R.string.history_reason_production),
        LocationSource.OTHER_WAREHOUSE.name to text(R.string.history_reason_other_warehouse),
    )
    /**
     * Inventory-out reasons are keyed by ErrorMessage codes. As with reasonLabels, a stored reason
     * with no entry here is shown as stored.
     */
    val outReasonLabels = mapOf(
        ErrorMessage.DELIVERY.code to text(R.string.history_out_reason_delivery),
        ErrorMessage.CORRECTION.code to text(R.string.history_out_reason_correction),
    )
    /**
     * parse yields an empty list for null or unparsable itemsJson, so a damaged record still gets
     * an entry, just with no item lines.
     */
    for (create in creates) {
        // toInt narrows each quantity to the Int that ItemLine holds. Create items carry no second
        // text.
        val items = parse<PalletItemDto2>(create.itemsJson, PalletItemListType().type).map { ItemLine(it.code, it.quantity.toInt(), null) }
        val details = buildList {
            // The creator comes first, followed by the shared scanned, synced and retry lines.
            add(text(R.string.history_created_by) to create.createdBy)
            addAll(syncLines(text, create.scannedAt, create.syncedAt, create.retryCount))
        }
        // Only PalletAction.MODIFY picks the modify subtitle; every other action gets the create
        // subtitle. scannedAt is the timestamp that historyRows sorts on.
        add(HistoryEntry(
            NotificationKind.PALLET, create.id, create.serial,
            text(if (create.action == PalletAction.MODIFY) R.string.history_modify_subtitle else R.string.history_create_subtitle),
            create.status.name, create.failureStage.name, create.failureReason, create.scannedAt, details, items,
        ))
    }
    /**
     * Pallet placements carry no item lines, so the entry uses the default empty list.
     */
    for (placement in palletPlacements) {
        val details = buildList {
            addAll(placementLines(
                text, placement.locationSerial, reasonLabels[placement.selectedReason] ?: placement.selectedReason,
                placement.drNumber, placement.placedBy,
            ))
            // This line only says whether cachedPalletJson is present. The JSON itself is never
            // shown.
            add(text(R.string.history_cached_pallet) to text(if (placement.cachedPalletJson != null) R.string.history_cached_pallet_present else R.string.history_cached_pallet_missing))
            addAll(syncLines(text, placement.scannedAt, placement.syncedAt, placement.retryCount))
        }
        add(HistoryEntry(
            NotificationKind.PALLET_PLACEMENT, placement.id, placement.palletSerial,
            text(R.string.history_pallet_placement_subtitle).format(placement.locationSerial),
            placement.status.name, placement.failureStage.name, placement.failureReason, placement.scannedAt, details,
        ))
    }
    /**
     * Box placements put the box id first. SKU and marketplace lines appear only when those fields
     * are non-null.
     */
    for (placement in boxPlacements) {
        val details = buildList {
            add(text(R.string.history_box_id) to placement.boxId)
            addAll(placementLines(
                text, placement.locationSerial, reasonLabels[placement.selectedReason] ?: placement.selectedReason,
                placement.drNumber, placement.placedBy,
            ))
            // A null sku adds no line at all rather than an empty value.
            placement.sku?.let { add(text(R.string.history_sku) to it) }
            placement.marketplace?.let { add(text(R.string.history_marketplace) to it) }
            addAll(syncLines(text, placement.scannedAt, placement.syncedAt, placement.retryCount))
        }
        // The title joins the model number and the narrowed quantity, e.g. model A1 with quantity
        // 3 gives "A1 ×3".
        add(HistoryEntry(
            NotificationKind.BOX_PLACEMENT, placement.id, "${placement.modelNumber} ×${placement.quantity.toInt()}",
            text(R.string.history_box_placement_subtitle).format(placement.locationSerial),
            placement.status.name, placement.failureStage.name, placement.failureReason, placement.scannedAt, details,
        ))
    }
    /**
     * The pallet list is parsed only for the title and the item lines. The count shown comes from
     * palletCount, not from the parsed list's size.
     */
    for (out in palletOuts) {
        val pallets = parse<PalletOutPalletDto>(out.palletsJson, PalletHistoryOutPalletsType().type)
        // With exactly one pallet the title is its serial, falling back to the location when the
        // JSON gave no pallets. Any other count, including zero, uses the count format.
        val title = if (out.palletCount == 1) pallets.firstOrNull()?.serial ?: out.locationSerial
        else text(R.string.history_pallet_count_format).format(out.palletCount)
        // The count label is resolved here and passed as a pair, so outDetails serves both pallet
        // and box outs.
        val details = outDetails(
            text, out.locationSerial, outReasonLabels[out.reason] ?: out.reason, out.parentDocumentId, out.remarks,
            out.performedBy, text(R.string.history_pallet_count) to out.palletCount, out.totalQuantity, out.performedAt,
        )
        // Out records have no stage field, so submitStage derives one from the status. Items are
        // flattened across all pallets in JSON order.
        add(HistoryEntry(
            NotificationKind.PALLET_INVENTORY_OUT, out.id, title, text(R.string.history_inventory_out_subtitle).format(out.locationSerial),
            out.status.name, submitStage(out.status), out.failureReason, out.performedAt, details,
            pallets.flatMap { pallet -> pallet.items.map { ItemLine(it.serial, it.quantity.toInt(), null) } },
        ))
    }
    /**
     * Box outs follow the pallet-out pattern, with itemCount deciding between the single serial
     * and the count title.
     */
    for (out in boxOuts) {
        val items = parse<BoxInventoryOutItemDto>(out.itemsJson, PalletHistoryBaseItemsType().type)
        val title = if (out.itemCount == 1) items.firstOrNull()?.serial ?: out.locationSerial
        else text(R.string.history_item_count_format).format(out.itemCount)
        val details = outDetails(
            text, out.locationSerial, outReasonLabels[out.reason] ?: out.reason, out.parentDocumentId, out.remarks,
            out.performedBy, text(R.string.history_item_count) to out.itemCount, out.totalQuantity, out.performedAt,
        )
        // Each parsed item becomes one line, with its quantity narrowed by toInt.
        add(HistoryEntry(
            NotificationKind.BOX_INVENTORY_OUT, out.id, title, text(R.string.history_inventory_out_subtitle).format(out.locationSerial),
            out.status.name, submitStage(out.status), out.failureReason, out.performedAt, details,
            items.map { ItemLine(it.serial, it.quantity.toInt(), null) },
        ))
    }
}

/** The scanned-at line, then synced-at once synced and the retry count once above zero. */
private fun syncLines(text: (Int) -> String, scannedAt: Long, syncedAt: Long?, retryCount: Int) = buildList {
    // The scanned-at line is always present and always first.
    add(text(R.string.history_scanned_at) to formatTimestamp(scannedAt))
    // A null syncedAt means the record has not synced, and no line is added.
    syncedAt?.let { add(text(R.string.history_synced_at) to formatTimestamp(it)) }
    // A retry count of zero is hidden, so the line appears only after at least one retry.
    if (retryCount > 0) add(text(R.string.history_retry_count) to retryCount.toString())
}

/** The lines a pallet and a box placement share: location, reason (by its label), DR number when set, placed by. */
private fun placementLines(text: (Int) -> String, location: String, reason: String, drNumber: String?, placedBy: String) = buildList {
    // The order is location, reason, optional DR number, placer, and it is the same for pallet and
    // box placements. The caller has already swapped the reason code for its label.
    add(text(R.string.history_location) to location)
    add(text(R.string.inventory_out_reason_label) to reason)
    // A null DR number adds no line; an empty string still adds one.
    drNumber?.let { add(text(R.string.history_dr_number) to it) }
    add(text(R.string.history_placed_by) to placedBy)
}

/** The detail lines of an inventory out (pallets or boxes), in the pieces' order; optional lines only when present. */
private fun outDetails(
    text: (Int) -> String, location: String, reason: String, parentDocumentId: String?, remarks: String?,
    performedBy: String, count: Pair<String, Int>, totalQuantity: Float, performedAt: Long,
) = buildList {
    // The lines run in a fixed order: location, reason, optional parent document and remarks,
    // performer, count, total, time.
    add(text(R.string.history_location) to location)
    add(text(R.string.inventory_out_reason_label) to reason)
    parentDocumentId?.let { add(text(R.string.history_parent_document) to it) }
    remarks?.let { add(text(R.string.history_remarks) to it) }
    add(text(R.string.history_performed_by) to performedBy)
    // The label is already resolved by the caller, and only the count is turned into text here.
    add(count.first to count.second.toString())
    // totalQuantity is a Float, and toInt truncates it toward zero, e.g. 12.7f is shown as "12".
    add(text(R.string.history_total_quantity) to totalQuantity.toInt().toString())
    add(text(R.string.history_performed_at) to formatTimestamp(performedAt))
}

/** The detail lines of a location-to-location movement (pallets or boxes). */
private fun moveDetails(
    text: (Int) -> String, oldLocation: String, newLocation: String, performedBy: String,
    count: Pair<String, Int>, totalQuantity: Float, performedAt: Long,
) = listOf(
    text(R.string.movement_old_location) to oldLocation,
    text(R.string.movement_new_location) to newLocation,
    text(R.string.history_moved_by) to performedBy,
    count.first to count.second.toString(),
    text(R.string.history_quantity) to totalQuantity.toInt().toString(),
    text(R.string.history_time) to formatTimestamp(performedAt),
)

/**
 * [entries] plus the movements and container loadings (PalletHistoryRows), sorted newest first; entries of the
 * same time keep their order.
 */
fun historyRows(
    text: (Int) -> String,
    entries: List<HistoryEntry>,
    palletMoves: List<PalletMovementHistory>,
    boxMoves: List<BoxMovementHistory>,
    containers: List<ContainerLoadingHistory>,
    palletBoxMoves: List<PalletBoxMovementHistory>,
): List<HistoryEntry> = (entries + buildList {
    // The from-to format is looked up once and filled with the old and new location for every
    // movement.
    val fromTo = text(R.string.history_from_to_format)
    // Pallet movements use the same single-serial-or-count title rule as pallet outs, falling back
    // to the old location.
    for (move in palletMoves) {
        val pallets = parse<PalletDetailsDto>(move.palletsJson, PalletHistoryPalletsType().type)
        val title = if (move.palletCount == 1) pallets.firstOrNull()?.serial ?: move.oldLocationSerial
        else text(R.string.history_pallet_count_format).format(move.palletCount)
        // moveDetails always yields six lines, with no optional ones.
        val details = moveDetails(
            text, move.oldLocationSerial, move.newLocationSerial, move.performedBy,
            text(R.string.history_pallet_count) to move.palletCount, move.totalQuantity, move.performedAt,
        )
        // Movement records have no stage field either, so submitStage supplies one.
        add(HistoryEntry(
            NotificationKind.PALLET_MOVEMENT, move.id, title, fromTo.format(move.oldLocationSerial, move.newLocationSerial),
            move.status.name, submitStage(move.status), move.failureReason, move.performedAt, details,
            pallets.flatMap { pallet -> pallet.items.map { ItemLine(it.serial, it.quantity.toInt(), null) } },
        ))
    }
    // Box movements parse their items and use itemCount for the title choice.
    for (move in boxMoves) {
        val items = parse<InventoryMoveOutItemDto>(move.itemsJson, PalletHistoryCombinedItemsType().type)
        val title = if (move.itemCount == 1) items.firstOrNull()?.serial ?: move.oldLocationSerial
        else text(R.string.history_item_count_format).format(move.itemCount)
        val details = moveDetails(
            text, move.oldLocationSerial, move.newLocationSerial, move.performedBy,
            text(R.string.history_item_count) to move.itemCount, move.totalQuantity, move.performedAt,
        )
        // Items map one to one, with the serial and the narrowed quantity.
        add(HistoryEntry(
            NotificationKind.BOX_MOVEMENT, move.id, title, fromTo.format(move.oldLocationSerial, move.newLocationSerial),
            move.status.name, submitStage(move.status), move.failureReason, move.performedAt, details,
            items.map { ItemLine(it.serial, it.quantity.toInt(), null) },
        ))
    }
    // Container loadings have a stage field, so failureStage is used directly instead of
    // submitStage.
    for (loading in containers) {
        val rows = parse<ContainerFinalizeRowDto>(loading.rowsJson, PalletHistoryRowsType().type)
        // The source site name is looked up by id in KnownIds.items. A null id or an id not in
        // that list adds no site line.
        val siteName = loading.sourceSiteId?.let { id -> KnownIds.items.firstOrNull { it.id == id }?.name }
        val details = buildList {
            loading.marketplace?.let { add(text(R.string.history_marketplace) to it) }
            siteName?.let { add(text(R.string.history_source_site) to it) }
            add(text(R.string.history_moved_by) to loading.performedBy)
            add(text(R.string.history_row_count) to loading.rowCount.toString())
            // This total is written with toString as stored, without the toInt narrowing the other
            // totals get.
            add(text(R.string.history_quantity) to loading.totalQuantity.toString())
            add(text(R.string.history_time) to formatTimestamp(loading.performedAt))
            // Here the retry count comes before synced-at, the reverse of syncLines, and
            // scanned-at is replaced by the performed time.
            if (loading.retryCount > 0) add(text(R.string.history_retry_count) to loading.retryCount.toString())
            loading.syncedAt?.let { add(text(R.string.history_synced_at) to formatTimestamp(it)) }
        }
        // The title is the container number and the subtitle shows the row count. Each item line
        // uses the model number, the scanned box count and the SKU as its second text.
        add(HistoryEntry(
            NotificationKind.CONTAINER_LOADING, loading.id, loading.containerNo,
            text(R.string.history_container_rows_format).format(loading.rowCount),
            loading.status.name, loading.failureStage.name, loading.failureReason, loading.performedAt, details,
            rows.flatMap { row -> row.items.map { ItemLine(it.modelNumber, it.scannedBoxes, it.sku) } },
        ))
    }
    // Pallet-to-box moves always use the source pallet serial as their title, with no count-based
    // title.
    for (move in palletBoxMoves) {
        val items = parse<InventoryMoveOutItemDto>(move.itemsJson, PalletHistoryCombinedItemsType().type)
        // Only a targetType exactly equal to "PALLET" shows the pallet label. Any other value,
        // including other casing, shows the box label.
        val details = listOf(
            text(R.string.movement_old_location) to move.oldLocationCode,
            text(R.string.history_destination) to move.destinationCode,
            text(R.string.history_target_type) to text(if (move.targetType == "PALLET") R.string.inventory_type_pallet else R.string.inventory_type_box),
            text(R.string.history_moved_by) to move.performedBy,
            text(R.string.history_item_count) to move.itemCount.toString(),
            text(R.string.history_quantity) to move.totalQuantity.toInt().toString(),
            text(R.string.history_time) to formatTimestamp(move.performedAt),
        )
        // The subtitle joins the old location code and the destination code through the shared
        // from-to format.
        add(HistoryEntry(
            NotificationKind.PALLET_BOX_MOVEMENT, move.id, move.sourcePalletSerial, fromTo.format(move.oldLocationCode, move.destinationCode),
            move.status.name, submitStage(move.status), move.failureReason, move.performedAt, details,
            items.map { ItemLine(it.serial, it.quantity.toInt(), null) },
        ))
    }
}).sortedByDescending { it.timestamp }

/** Records without a stage of their own: FAILED_PERMANENT failed at submit, every other status has none. */
private fun submitStage(status: ContainerStatus) = (if (status == ContainerStatus.FAILED_PERMANENT) FailureStage.SUBMIT else FailureStage.NONE).name

/** The parsed list, or an empty one when the JSON does not parse. */
private fun <T> parse(json: String?, type: Type): List<T> = runCatching { Gson().fromJson<List<T>>(json, type) }.getOrNull() ?: emptyList()

/**
 * Every timestamp here is epoch milliseconds, formatted with the shared DISPLAY_FORMAT.
 */
private fun formatTimestamp(millis: Long): String = DISPLAY_FORMAT.format(Date(millis))

/**
 * Route pallet_history?recordId=&recordType=: every local operation with its status, detail lines and
 * items; Retry for a retryable pallet create and Modify for a create that failed because the pallet
 * exists. The record of a tapped notification ([recordId], [recordType]) is opened.
 */
@Composable
fun PalletHistoryScreen(recordId: Long, recordType: NotificationKind, onModify: (Long) -> Unit, onBack: () -> Unit) {
    // The application context is used so the remembered repositories and the getString lookup are
    // not tied to the current activity.
    val context = LocalContext.current.applicationContext
    // This repository is used only by the Retry button, to load and re-save a pallet create.
    val repository = remember { PendingPalletRepository(AppDatabase.getInstance(context).getPalletDao()) }
    // The flows are built once inside remember. Without it every recomposition would create new
    // flows, and collectAsState would restart collection.
    val entriesFlow = remember {
        val db = AppDatabase.getInstance(context)
        // combine waits until all five sources have emitted once, then rebuilds the whole entry
        // list whenever any one of them emits.
        val base = combine(
            PendingPalletCreateRepository(db.pendingPalletCreateDao()).observeAll(),
            PendingPalletPlacementRepository(db.pendingPalletPlacementDao()).observeAll(),
            PendingBoxPlacementRepository(db.pendingBoxPlacementDao()).observeAll(),
            PalletInventoryOutHistoryRepository(db.palletInventoryOutHistoryDao()).observeAll(),
            BoxInventoryOutHistoryRepository(db.boxInventoryOutHistoryDao()).observeAll(),
        ) { creates, palletPlacements, boxPlacements, palletOuts, boxOuts ->
            pendingItemEntries(context::getString, creates, palletPlacements, boxPlacements, palletOuts, boxOuts)
        }
        // The second stage takes the first stage's list as one input, so a change in any of the
        // ten tables produces a new sorted list.
        combine(
            base,
            PalletMovementHistoryRepository(db.palletMovementHistoryDao()).observeAll(),
            BoxMovementHistoryRepository(db.boxMovementHistoryDao()).observeAll(),
            ContainerLoadingHistoryRepository(db.containerLoadingHistoryDao()).observeAll(),
            PalletBoxMovementHistoryRepository(db.palletBoxMovementHistoryDao()).observeAll(),
        ) { entries, palletMoves, boxMoves, containers, palletBoxMoves ->
            historyRows(context::getString, entries, palletMoves, boxMoves, containers, palletBoxMoves)
        }
    }
    // The list is empty until both combine stages have received a first value from each source.
    val records by entriesFlow.collectAsState(initial = emptyList())
    // The notification's record starts expanded. Ids come from separate tables, so only kind and
    // id together pick out one card.
    var expanded by remember { mutableStateOf<Pair<NotificationKind, Long>?>(recordType to recordId) }
    // This flag makes the scroll to the opened record happen once. Later emissions do not pull the
    // list back.
    var scrolled by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The effect reruns on every new list. It scrolls on the first list that contains the expanded
    // record, which may not be the first list emitted.
    LaunchedEffect(records) {
        val index = records.indexOfFirst { it.kind to it.id == expanded }
        if (index >= 0 && !scrolled) {
            scrolled = true
            // One is added to the index because the header row is item 0 of the LazyColumn.
            listState.requestScrollToItem(index + 1)
        }
    }
    // The header and the records share one lazy list, which is why the scroll target is offset by
    // one.
    LazyColumn(Modifier.padding(16.dp), state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.home_tile_history), style = MaterialTheme.typography.titleLarge)
                // The button shows the create_pallet_cancel text and only calls onBack.
                TextButton(onClick = onBack) { Text(stringResource(R.string.create_pallet_cancel)) }
            }
        }
        // The kind_id key keeps each card's identity stable when new emissions reorder the list.
        items(records, key = { "${it.kind}_${it.id}" }) { record ->
            val key = record.kind to record.id
            val open = key == expanded
            // A tap on the open card closes it, and a tap on any other card opens that one
            // instead. At most one card is open.
            Card(Modifier.fillMaxWidth().testTag("record_${record.kind}_${record.id}").clickable { expanded = if (open) null else key }) {
                Column(Modifier.padding(12.dp)) {
                    Text(record.title, style = MaterialTheme.typography.titleMedium)
                    Text(record.subtitle)
                    // The test tags combine kind and id, matching the list key, so each card's
                    // status text can be found on its own.
                    Text(record.status, modifier = Modifier.testTag("status_${record.kind}_${record.id}"))
                    Text(formatTimestamp(record.timestamp))
                    if (open) {
                        HorizontalDivider(Modifier.padding(vertical = 6.dp))
                        // Detail pairs are drawn in the order the builder functions produced them,
                        // with the label on the left and the value on the right.
                        record.details.forEach { (label, value) ->
                            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                Text(label, style = MaterialTheme.typography.labelMedium)
                                Text(value, style = MaterialTheme.typography.labelMedium)
                            }
                        }
                        // The items header and lines appear only when the entry has item lines, so
                        // placements never show them.
                        if (record.items.isNotEmpty()) {
                            Text(stringResource(R.string.history_items_count_header, record.items.size))
                            // Each line is the serial, the formatted quantity, and then the second
                            // text after two spaces when it is not null.
                            record.items.forEach { item ->
                                Text("${item.serial} ${stringResource(R.string.history_qty_times_format, item.quantity)}${item.extra?.let { "  $it" } ?: ""}")
                            }
                        }
                        // The failure reason appears only in the expanded card and only when it is
                        // non-null.
                        record.failureReason?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    }
                    // The action row is shown for pallet creates whether or not the card is
                    // expanded.
                    if (record.kind == NotificationKind.PALLET) {
                        Row {
                            // HistoryEntry stores the status as the enum name, so the check
                            // compares against ContainerStatus.FAILED_RETRY.name.
                            if (record.status == ContainerStatus.FAILED_RETRY.name) {
                                // The database read and write run in the composition's coroutine
                                // scope, off the click handler.
                                TextButton(onClick = {
                                    scope.launch {
                                        // When the create no longer exists by this id, the
                                        // coroutine returns without saving or enqueueing anything.
                                        val create = repository.getById(record.id) ?: return@launch
                                        // The status is reset to PENDING and saved first. Only
                                        // then is the pallet sync enqueued.
                                        create.status = ContainerStatus.PENDING
                                        repository.save(create)
                                        enqueuePalletSync(context)
                                    }
                                }) { Text("Retry") }
                            }
                            // Modify is offered only for a permanent failure whose stage is
                            // ALREADY_EXISTS. Any other permanent failure shows no button.
                            if (record.status == ContainerStatus.FAILED_PERMANENT.name && record.failureStage == FailureStage.ALREADY_EXISTS.name) {
                                TextButton(onClick = { onModify(record.id) }) { Text("Modify") }
                            }
                        }
                    }
                }
            }
        }
    }
}
