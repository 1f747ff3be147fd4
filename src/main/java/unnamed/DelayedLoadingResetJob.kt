/*
 * Marks the UI state dismissed after waiting 150 milliseconds.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun PalletCreateViewModel.resetAfterDelay() {
    delay(150)
    uiState.update {
        it.copy(isDismissed = true)
    }
}
