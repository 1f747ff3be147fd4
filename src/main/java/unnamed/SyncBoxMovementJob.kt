/*
 * Moves boxes between two locations through the API, then records the attempt and notifies the
 * user. Each box item becomes a move DTO, and the call result decides the stored history status,
 * the notification text and the state update. History is written for success and failure alike,
 * and its id is passed with the notification.
 */
package unnamed

import com.google.gson.Gson
import com.zallenex.wms.R
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory
import com.zallenex.wms.features.movement.data.dto.InventoryMoveOutItemDto
import kotlinx.coroutines.flow.update

suspend fun syncBoxMovement(
    repository: BoxMovementRepository,
    items: ArrayList<InventoryBoxItem>,
    from: String,
    to: String,
) {
    // A missing session value becomes an empty performer string.
    val processedBy = repository.session.fetchSessionValue() ?: ""
    val moveItems = items.map { item ->
        InventoryMoveOutItemDto(
            serial = item.box.inventorySerial,
            inventoryType = item.box.inventoryType,
            configId = item.box.configId,
            quantity = item.quantity,
            marketplace = item.box.marketPlace,
        )
    }

    val moveResult = repository.api.moveOutItems(ArrayList(moveItems), from, to, processedBy)
    val json = Gson().toJson(moveItems)
    // Quantities are summed as doubles and then narrowed to float, so 1.5 and 2 give 3.5.
    val totalQty = moveItems.sumOf { it.quantity.toDouble() }.toFloat()
    val now = System.currentTimeMillis()
    val historyId = repository.historyStore.insert(
        BoxMovementHistory(
            oldLocationSerial = from,
            newLocationSerial = to,
            performedBy = processedBy,
            itemsJson = json,
            itemCount = moveItems.size,
            totalQuantity = totalQty,
            performedAt = now,
            status = if (moveResult is MoveSuccess) ContainerStatus.SUCCESS else ContainerStatus.FAILED_PERMANENT,
            failureReason = (moveResult as? MoveFailure)?.message,
        )
    )

    val itemCount = moveItems.size
    // One item uses the singular word; any other count, including 0, uses the plural wording with
    // the count.
    val itemCountLabel = if (itemCount == 1)
        repository.notifier.getString(R.string.sync_notify_word_item_one)
    else
        repository.notifier.getString(R.string.sync_notify_word_item_many, itemCount)

    when (moveResult) {
        is MoveSuccess -> {
            repository.notifier.show(
                NotificationKind.BOX_MOVEMENT,
                historyId,
                repository.notifier.getString(R.string.sync_notify_inventory_moved_title),
                repository.notifier.getString(R.string.sync_notify_inventory_moved_body, itemCountLabel, to, from),
            )
            repository.state.update { it.copy(isSyncing = false, hasSynced = true) }
        }

        is MoveFailure -> {
            repository.notifier.show(
                NotificationKind.BOX_MOVEMENT,
                historyId,
                repository.notifier.getString(R.string.sync_notify_move_failed_title),
                repository.notifier.getString(R.string.sync_notify_move_failed_body, itemCountLabel, to, moveResult.message),
            )
            // On failure hasSynced is left as it was and the message goes into error.
            repository.state.update { it.copy(isSyncing = false, error = moveResult.message) }
        }
    }
}
