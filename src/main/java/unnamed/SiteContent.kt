package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * The app's navigation host. [startRoute] holds the route siteSelectionCoroutine chose; with
 * [openPalletHistory] the pallet history of the notification's record opens once the host is ready.
 */
@Composable
fun SiteContent(
    session: SessionTokenCache,
    prefs: InventoryMoveClient,
    startRoute: SerializableValueHolder<String>,
    openPalletHistory: Boolean,
    recordId: Long,
    recordType: NotificationKind,
) {
    MaterialTheme {
        val navController = rememberNavController()
        LaunchedEffect(Unit) {
            PalletHistorySync(openPalletHistory, navController, recordId, recordType).invoke(this)
        }
        NavHost(navController, startDestination = startRoute.value!!) {
            composable("site_selection") {
                SiteSelectionScreen(onSiteSelected = {
                    navController.navigate("login") { popUpTo("site_selection") { inclusive = true } }
                })
            }
            composable("container_loading") { ContainerLoadingScreen() }
        }
    }
}
