package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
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
                SiteSelectionScreen(onSiteSelected = { navController.navigateClearing("login") })
            }
            composable("login") {
                LoginScreen(
                    onLoginSuccess = { navController.navigateClearing("home") },
                    onChangeSite = { navController.navigate("site_selection") },
                )
            }
            composable("home") {
                HomeScreen(
                    onPalletScan = { route -> navController.navigate(route) },
                    onPalletList = { route -> navController.navigate(route) },
                    onPalletHistory = {},
                    onBack = { navController.navigateClearing("login") },
                )
            }
            composable("inventory?action={action}&target={target}") { entry ->
                val action = entry.arguments?.getString("action")
                val target = entry.arguments?.getString("target")
                when {
                    action == "Inventory Placement" && target == "PALLET" ->
                        PalletPlacementScreen(onBack = { navController.popBackStack() })
                }
            }
        }
    }
}

/** Opens [route] as the only screen on the back stack. */
private fun NavHostController.navigateClearing(route: String) =
    navigate(route) { popUpTo(graph.id) { inclusive = true } }
