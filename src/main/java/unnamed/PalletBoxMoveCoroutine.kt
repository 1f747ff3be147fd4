/*
 * Submits a pallet-box move and, only after the server accepts it, keeps a local history row and
 * notifies the user. Each selected item quantity becomes one move-out item in a single request; a
 * failure stops there with its message, while success stores the history, shows a notification
 * keyed by the new history id, and marks the UI state as moved.
 */
package unnamed

import com.google.gson.Gson
import com.zallenex.wms.R
import com.zallenex.wms.features.movement.data.dto.InventoryMoveOutItemDto
import com.zallenex.wms.features.movement.data.dto.PalletBoxMoveRequestDto
import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import kotlinx.coroutines.flow.update

internal suspend fun PalletBoxMoveViewModel.runPalletBoxMove(
    list: ArrayList<PalletItemQuantity>,
    palletDetails: PalletDetailsDto,
    palletLocCode: String,
    targetbarcode: String,
    moveType: PalletMoveTargetType,
) {
    // A missing operator name is sent and stored as an empty string.
    val nameOperator = getOperatorName() ?: ""
    // Each item is sent with the inventory type "PALLET", whatever its detail holds.
    val itemDtos = list.map {
        InventoryMoveOutItemDto(
            serial = it.detail.serial,
            inventoryType = "PALLET",
            configId = it.detail.configId,
            quantity = it.quantity,
            marketplace = it.detail.marketPlace,
        )
    }
    val req = PalletBoxMoveRequestDto(
        sourcePalletSerial = palletDetails.serial,
        oldLocationCode = palletLocCode,
        destinationCode = targetbarcode,
        targetType = moveType,
        items = itemDtos,
        user = nameOperator,
    )
    when (val result = movementRepository.moveBoxesToPallet(req)) {
        is MoveSuccess -> Unit
        is MoveFailure -> {
            // Returning here means no history row or notification exists for a failed move.
            uiState.update { it.copy(isSubmitting = false, moveError = result.message) }
            return
        }
    }
    // Keep a local record of the successful move
    val history = PalletBoxMovementHistory(
        0L,
        palletDetails.serial,
        palletLocCode,
        targetbarcode,
        moveType.name,
        nameOperator,
        Gson().toJson(itemDtos),
        itemDtos.size,
        itemDtos.sumOf { it.quantity.toDouble() }.toFloat(),
        System.currentTimeMillis(),
        ContainerStatus.SUCCESS,
        null,
    )
    // The inserted history id also identifies the notification below. For example, quantities 2
    // and 3 give an item count of 2 and a total of 5.0.
    val historyId = historyRepository.insert(history)
    val title = syncNotifier.getString(R.string.sync_notify_pallet_box_moved_title)
    syncNotifier.show(
        NotificationKind.PALLET_BOX_MOVEMENT,
        historyId,
        title,
        syncNotifier.getString(
            R.string.sync_notify_pallet_box_moved_body,
            itemDtos.size,
            palletDetails.serial,
            targetbarcode,
        ),
    )
    // The error is cleared so that an earlier failure message does not linger after a success.
    uiState.update { it.copy(isSubmitting = false, moveError = null, moved = true) }
}
