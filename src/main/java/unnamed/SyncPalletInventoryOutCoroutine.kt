/*
 * Submits a pallet inventory-out request through the state holder and saves the attempt as a
 * history row whatever the outcome. It then shows a notification carrying the new row's id and
 * updates uiState. The remark and correction reason are worked out first and used in both the
 * request and the history row.
 */
package unnamed

import com.zallenex.wms.R
import com.google.gson.Gson
import com.zallenex.wms.features.inventoryout.pallet.data.local.PalletInventoryOutHistory
import com.zallenex.wms.features.pallet.data.dto.PalletOutPalletDto
import com.zallenex.wms.features.pallet.data.dto.PalletOutRequestDto

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun syncPalletInventoryOutCoroutine(
    viewModel: PalletMoveViewModel,
    state: BulkMoveOutState,
    remark: String?,
    reason: ErrorMessage,
    palletNo: String,
    items: ArrayList<PalletOutPalletDto>,
) {
    // A missing session value becomes an empty string, which is sent as username and stored as
    // performedBy.
    val sessionKey =
        viewModel.navigator.fetchSessionValue() ?: ""
    val shopFloor =
        viewModel.navigator.fetchUserValue() as String?

    val cleanRemark = if (state.isBulkMode) null
    else remark?.trim()?.takeIf { it.isNotEmpty() }
    // A correction sends the remark as the correction reason instead
    val finalRemark = if (reason == ErrorMessage.CORRECTION) null else cleanRemark
    // Example: with CORRECTION and the remark " damaged ", parentDocumentId is null and remarks is
    // "damaged". With any other reason, the trimmed remark goes to parentDocumentId and remarks is
    // null. In bulk mode both are null.
    val correctionReason = if (reason == ErrorMessage.CORRECTION) cleanRemark else null

    // The timestamp has no zone suffix and is formatted in SimpleDateFormat's default time zone.
    val payload = PalletOutRequestDto(
        locationLabel = palletNo.trim(),
        reason = reason.value,
        parentDocumentId = finalRemark,
        remarks = correctionReason,
        username = sessionKey,
        marketplace = shopFloor,
        dateTime = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.US
        ).format(Date(System.currentTimeMillis())),
        pallets = items
    )
    val result = viewModel.stateHolder.submitPalletOut(payload)

    val reasonValue = reason.value
    val itemsPayloadJson = Gson().toJson(items)
    val palletCount = items.size
    // Quantities are summed as Double over every item of every pallet, then narrowed to Float.
    // Example: two pallets holding 1.5 + 2 and 3 give 6.5.
    val itemCount = items.sumOf { it.items.sumOf { item -> item.quantity.toDouble() } }.toFloat()
    val now = System.currentTimeMillis()
    // Any result other than Success is stored as FAILED_PERMANENT, and a failure reason is kept
    // only for a Failure.
    val status = if (result is ApiResult.Success) ContainerStatus.SUCCESS else ContainerStatus.FAILED_PERMANENT
    val errorMessage = (result as? ApiResult.Failure)?.message

    val historyRecord = PalletInventoryOutHistory(
        locationSerial = palletNo.trim(), // Use trimmed palletNo
        reason = reasonValue,       // Use mapped string constant
        parentDocumentId = finalRemark,
        remarks = correctionReason,
        performedBy = sessionKey,
        palletsJson = itemsPayloadJson,
        palletCount = palletCount,
        totalQuantity = itemCount,
        performedAt = now,
        status = status,
        failureReason = errorMessage
    )

    // The history row is inserted on the IO dispatcher before the result is branched on, so failed
    // attempts are recorded too.
    val createdId = withContext(Dispatchers.IO) {
        viewModel.repository.store.insert(historyRecord)
    }
    val notifications = viewModel.scope
    // Only a count of exactly one uses the singular word. Any other count, zero included, is
    // passed into the plural string.
    val palletWord = if (palletCount == 1) {
        notifications.getString(R.string.sync_notify_word_pallet_one)
    } else {
        notifications.getString(R.string.sync_notify_word_pallet_many, palletCount)
    }
    when (result) {
        is ApiResult.Success -> {
            notifications.show(
                type = NotificationKind.PALLET_INVENTORY_OUT,
                itemId = createdId,
                title = notifications.getString(R.string.sync_notify_inventory_out_title),
                message = notifications.getString(
                    R.string.sync_notify_inventory_out_body,
                    palletWord,
                    palletNo.trim()
                )
            )
            viewModel.uiState.update { current ->
                current.copy(
                    isSubmitting = false,
                    isSubmitted = true
                )
            }
        }

        is ApiResult.Failure -> {
            notifications.show(
                type = NotificationKind.PALLET_INVENTORY_OUT,
                itemId = createdId,
                title = notifications.getString(R.string.sync_notify_inventory_out_failed_title),
                message = notifications.getString(
                    R.string.sync_notify_inventory_out_failed_body,
                    palletWord,
                    palletNo.trim(),
                    result.message
                )
            )

            // isSubmitted keeps its earlier value, and only isSubmitting and errorMessage change.
            viewModel.uiState.update { current ->
                current.copy(isSubmitting = false, errorMessage = result.message)
            }
        }
    }
}
