/*
 * Runs only after a save has finished: it shows a long toast, waits 1.1 seconds, resets the view
 * model's state to an idle, cleared value, empties three text fields and then collects flowSource
 * into collector. If the state is not saved, it returns without doing anything.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.delay

suspend fun messageToastJob(
    message: String,
    messageFormat: String,
    context: Context,
    viewModel: PalletMovementViewModel,
    collector: FlowCollector<*>,
    flowSource: FlowSource<*>,
    state: MutableState<PalletMovementState>,
    bodyText: MutableState<String>,
    footerText: MutableState<String>,
    amountText: MutableState<String>
) {
    var currentValue: PalletMovementState
    var newValue: PalletMovementState
    if (!state.value.isSaved) return
    // A savedCount of 1 shows message unchanged; a savedCount of 3 formats messageFormat with 3.
    val toastText: String = if (state.value.savedCount == 1) {
        message
    } else {
        String.format(messageFormat, state.value.savedCount)
    }
    // 1 is Toast.LENGTH_LONG.
    Toast.makeText(context, toastText, 1).show()
    delay(1100L)
    // The compareAndSet loop retries if another writer changes the value between the read and the
    // set, so that writer's other fields are kept.
    do {
        currentValue = viewModel.stateFlow.value
        newValue = currentValue.copy(
            selectedPallet = null,
            status = MovementStatus.IDLE,
            scannedCode = "",
            isSaved = false,
            isSaving = false,
            errorMessage = null,
            successMessage = null
        )
    } while (!viewModel.stateFlow.compareAndSet(currentValue, newValue))
    bodyText.value = ""
    footerText.value = ""
    amountText.value = ""
    flowSource.collect(collector)
}
