/*
 * Submits a box inventory-out request for the given lines and place, then saves the attempt
 * locally and reports it. Values are read from the owner in order: session, api, local store,
 * notifier, state flow. The request goes out first, and its outcome picks the stored status, the
 * notification text and the state change. The id of the stored row is then reused as the
 * notification id.
 */
package unnamed

import com.google.gson.Gson
import com.zallenex.wms.R
import com.zallenex.wms.features.inventoryout.box.data.local.BoxInventoryOutHistory
import com.zallenex.wms.features.placement.data.dto.BoxInventoryOutItemDto
import com.zallenex.wms.features.placement.data.dto.BoxInventoryOutRequestDto
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update

suspend fun syncBoxInventoryOut(owner: InventoryStore, state: InventoryState, reason: String?, type: ErrorMessage, boxLines: List<BoxLine>, placeCode: String) {
    val sessionStore = owner.session
    val username = sessionStore.fetchSessionValue() ?: ""
    val userId = sessionStore.fetchUserValue() as String?
    val trimmedReason: String? = if (state.isBusy || reason == null) null else {
        val t = reason.trim().toString()
        if (t.isEmpty()) null else t
    }
    // At most one reason field is set: CORRECTION puts it in adjustReason, and any other type puts
    // it in abnormalReason.
    val abnormalReason: String? = if (type == ErrorMessage.CORRECTION) null else trimmedReason
    val adjustReason: String? = if (type == ErrorMessage.CORRECTION) trimmedReason else null

    val items: List<BoxInventoryOutItemDto> = boxLines.map { line ->
        BoxInventoryOutItemDto(
            line.inventory.inventorySerial,
            line.inventory.inventoryType,
            line.inventory.configId,
            line.quantity,
            line.inventory.marketPlace
        )
    }

    val pdaCode = type.code
    val job = owner
    // The timestamp is formatted in the default time zone with no zone suffix, using a new
    // formatter on each call.
    val req = BoxInventoryOutRequestDto(
        placeCode,
        pdaCode,
        abnormalReason,
        adjustReason,
        null,
        username,
        userId,
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis())),
        items
    )
    val outcome = job.api.submitBoxInventoryOut(req)

    val itemsJson = Gson().toJson(items)
    // Quantities are summed as doubles and then narrowed, so lines of 2 and 3 give 5.0f.
    val totalQty = items.sumOf { it.quantity.toDouble() }.toFloat()
    val ts = System.currentTimeMillis()
    // A history row is written for both outcomes. Any non-success is stored as a permanent
    // failure, and an error message is kept only for failures.
    val status = if (outcome is ApiResult.Success) ContainerStatus.SUCCESS else ContainerStatus.FAILED_PERMANENT
    val errInfo = (outcome as? ApiResult.Failure)?.message

    val record = BoxInventoryOutHistory(
        0L, placeCode, pdaCode, abnormalReason, adjustReason, username, itemsJson, items.size, totalQty, ts, status, errInfo
    )
    val job2 = job.localStore
    val insertedId = job2.boxInventoryOutStore.insert(record)

    val notifier = job.notifier
    // A single line uses the singular word. Three lines format the plural word with 3.
    val itemWord = if (items.size == 1) notifier.getString(R.string.sync_notify_word_item_one)
                   else notifier.getString(R.string.sync_notify_word_item_many, items.size)

    val stateHolder = job.stateFlow
    // The outcome must be Success or Failure, and anything else throws.
    if (outcome is ApiResult.Success) {
        notifier.show(NotificationKind.BOX_INVENTORY_OUT, insertedId,
            notifier.getString(R.string.sync_notify_inventory_out_title),
            notifier.getString(R.string.sync_notify_inventory_out_body, itemWord, placeCode))
        stateHolder.update { oldState -> oldState.copy(isLoading = false, isDone = true) }
    } else if (outcome is ApiResult.Failure) {
        notifier.show(NotificationKind.BOX_INVENTORY_OUT, insertedId,
            notifier.getString(R.string.sync_notify_inventory_out_failed_title),
            notifier.getString(R.string.sync_notify_inventory_out_failed_body, itemWord, placeCode, outcome.message))
        stateHolder.update { s -> s.copy(isLoading = false, message = outcome.message, messageType = MessageType.ERROR) }
    } else {
        throw NoWhenBranchMatchedException()
    }
}
