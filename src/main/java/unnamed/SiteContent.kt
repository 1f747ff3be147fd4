/*
 * Hosts every screen of the app in one NavHost, starting at the route held in startRoute, which
 * must be set before this is composed. Moves between site selection, login and home, and the site
 * change from settings, go through navigateClearing, so the target becomes the only entry on the
 * back stack. Lookup, inventory and history screens are pushed and popped instead. A one-off
 * effect runs PalletHistorySync with the notification's record details. The inventory and movement
 * routes pick their screen from string query arguments.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zallenex.wms.features.lookup.model.ModelLookupScreen
import androidx.navigation.navArgument
import com.zallenex.wms.features.pallet.history.PalletHistoryScreen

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
        // The Unit key makes this run once when the host first enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            PalletHistorySync(openPalletHistory, navController, recordId, recordType).invoke(this)
        }
        // The !! throws if no start route was set.
        NavHost(navController, startDestination = startRoute.value!!) {
            composable("site_selection") {
                // After a pick, login replaces everything, so back does not return to site
                // selection.
                SiteSelectionScreen(onSiteSelected = { navController.navigateClearing("login") })
            }
            // Login success clears the stack down to home. Changing the site instead pushes
            // site_selection on top, so back returns here.
            composable("login") {
                LoginScreen(
                    onLoginSuccess = { navController.navigateClearing("home") },
                    onChangeSite = { navController.navigate("site_selection") },
                )
            }
            // onBack clears the stack down to login rather than popping.
            composable("home") {
                HomeScreen(
                    onPalletScan = { route -> navController.navigate(route) },
                    onPalletList = { route -> navController.navigate(route) },
                    onPalletHistory = {},
                    onBack = { navController.navigateClearing("login") },
                )
            }
            // Back pops to the previous screen. A finished site change clears to home, and a
            // required login clears to login.
            composable("settings") {
                SettingsScreen(
                    onBack = { navController.popBackStack() },
                    onSiteChanged = { navController.navigateClearing("home") },
                    onLoginRequired = { navController.navigateClearing("login") },
                )
            }
            composable("model_lookup") { ModelLookupScreen() }
            composable("pallet_lookup") { PalletLookupScreen() }
            composable("location_lookup") { PalletDetailsScreen() }
            // modifyId defaults to -1 when absent, as for a plain "create_pallet"; onModify from
            // pallet_history passes the real id, for example 42.
            composable(
                "create_pallet?modifyId={modifyId}",
                arguments = listOf(navArgument("modifyId") { type = NavType.LongType; defaultValue = -1L }),
            ) { entry ->
                CreatePalletScreen(onBack = { navController.popBackStack() }, modifyId = entry.arguments?.getLong("modifyId") ?: -1L)
            }
            // A missing or unknown recordType falls back to PALLET: the !! on a missing string and
            // valueOf on an unknown name both throw inside runCatching.
            composable(
                "pallet_history?recordId={recordId}&recordType={recordType}",
                arguments = listOf(
                    navArgument("recordId") { type = NavType.LongType; defaultValue = -1L },
                    navArgument("recordType") { type = NavType.StringType; defaultValue = NotificationKind.PALLET.name },
                ),
            ) { entry ->
                PalletHistoryScreen(
                    recordId = entry.arguments?.getLong("recordId") ?: -1L,
                    recordType = runCatching { NotificationKind.valueOf(entry.arguments?.getString("recordType")!!) }.getOrDefault(NotificationKind.PALLET),
                    onModify = { id -> navController.navigate("create_pallet?modifyId=$id") },
                    onBack = { navController.popBackStack() },
                )
            }
            // Only the four exact action and target pairs map to a screen; any other pair,
            // including a different letter case, leaves the destination empty.
            composable("inventory?action={action}&target={target}") { entry ->
                val action = entry.arguments?.getString("action")
                val target = entry.arguments?.getString("target")
                when {
                    action == "Inventory Placement" && target == "PALLET" ->
                        PalletPlacementScreen(onBack = { navController.popBackStack() })
                    action == "Inventory Placement" && target == "BOX" ->
                        BoxPlacementScreen(onBack = { navController.popBackStack() })
                    action == "Inventory Out" && target == "BOX" ->
                        BoxInventoryOutScreen(onBack = { navController.popBackStack() })
                    action == "Inventory Out" && target == "PALLET" ->
                        PalletInventoryOutScreen(onBack = { navController.popBackStack() })
                }
            }
            // Follows the same rule: an unknown or missing target renders nothing.
            composable("inventory_movement?target={target}") { entry ->
                when (entry.arguments?.getString("target")) {
                    "PALLET" -> LocationPalletMovementScreen()
                    "BOX" -> BoxMovementScreen()
                    "PALLET_BOXES" -> PalletBoxMovementScreen()
                }
            }
            composable("container_loading") { ContainerLoadingScreen() }
        }
    }
}

/**
 * Opens [route] as the only screen on the back stack. Callers may call it from a coroutine that
 * resumed off the main thread; the NavController is used on the main thread only.
 */
private fun NavHostController.navigateClearing(route: String) {
    // popUpTo the graph id with inclusive removes every entry, start destination included, before
    // route is pushed.
    val navigation = Runnable { navigate(route) { popUpTo(graph.id) { inclusive = true } } }
    // Runs at once on the main thread; from any other thread it is posted to the main looper and
    // runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) navigation.run() else Handler(Looper.getMainLooper()).post(navigation)
}
