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
    // A missing operator name becomes an empty string in both the request and the history row.
    val nameOperator = repository.getOperatorName() ?: ""
    val itemDtos = list.map {
        InventoryMoveOutItemDto(
            sku = it.detail.serial,
            itemType = "PALLET",
            configLineId = it.detail.configId,
            quantity = it.quantity,
            marketPlace = it.detail.marketPlace,
        )
    }
    val req = PalletBoxMoveRequestDto(
        shipmentSerial = palletDetails.serial,
        locationCodeFrom = palletLocCode,
        destinationCode = targetbarcode,
        moveType = moveType,
        items = itemDtos,
        operatorName = nameOperator,
    )
    // On error the state gets the message and the function returns, so a failed move produces no
    // history row and no notification.
    when (val result = movementRepository.movePalletBox(req)) {
        is ApiResult.Success -> Unit
        is ApiResult.Error -> {
            _state.update { it.copy(isMoving = false, moveError = result.message) }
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
        SyncStatus.SUCCESS,
        null,
    )
    // The inserted row's id is used as the notification id, so the row is written before
    // notifying.
    val historyId = historyRepository.insert(history)
    val title = syncNotifier.getString(R.string.sync_notify_pallet_box_moved_title)
    syncNotifier.notify(
        SyncNotificationType.PALLET_BOX_MOVEMENT,
        historyId,
        title,
        syncNotifier.getString(
            R.string.sync_notify_pallet_box_moved_body,
            itemDtos.size,
            palletDetails.serial,
            targetbarcode,
        ),
    )
    // Success clears any earlier moveError only after the history and notification steps finish.
    _state.update { it.copy(isMoving = false, moveError = null) }
}
