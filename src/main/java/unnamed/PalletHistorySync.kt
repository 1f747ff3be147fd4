/*
 * When enabled, waits until the navigation controller has a current back-stack entry and then
 * opens the pallet history route for one record id and type.
 */
package unnamed

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PalletHistorySync(
    val enabled: Boolean,
    val service: NavHostController,
    val recordId: Long,
    val recordType: NotificationKind
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) return

        // wait until the target is ready before opening the history route
        while (service.currentBackStackEntry == null) {
            // Polls every 16 ms; the loop ends only when an entry exists or the coroutine is
            // cancelled.
            delay(16L)
        }
        service.navigate(
            "pallet_history?recordId=$recordId&recordType=${recordType.name}"
        )
    }
}
