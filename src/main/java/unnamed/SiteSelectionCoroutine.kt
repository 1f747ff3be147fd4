/*
 * Chooses the start destination from the session and site state, stores it in tokenRef, and sets
 * the activity's Compose content.
 */
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.zallenex.wms.MainActivity

suspend fun siteSelectionCoroutine(
  sessionHolder: SessionTokenCache,
  prefs: InventoryMoveClient,
  tokenRef: SerializableValueHolder<String>,
  deepLinkArg: String?,
  activity: MainActivity,
  startMillis: Long,
  soundTracker: NotificationKind,
) {
  val hasToken = sessionHolder.hasToken()
  val isExpired = if (hasToken) {
    // Three hours in milliseconds: 3 × 3600 × 1000 = 10,800,000.
    val threeHoursMs = 3 * 60L * 60 * 1_000
    val expired = sessionHolder.isExpired(threeHoursMs)
    if (expired) {
      sessionHolder.clear()
    }
    expired
  } else false
  // When isIdAllowed is false, site selection wins even with a valid token; otherwise a missing or
  // expired token leads to login.
  val startDest = when {
    !prefs.isIdAllowed() -> "site_selection"
    hasToken && !isExpired -> "home"
    else -> "login"
  }
  tokenRef.value = startDest
  val openPalletHistory = hasToken && !isExpired && deepLinkArg == "pallet_history"
  val composable: @Composable () -> Unit = {
    SiteContent(sessionHolder, prefs, tokenRef, openPalletHistory, startMillis, soundTracker)
  }
  activity.setContent(content = composable)
}
