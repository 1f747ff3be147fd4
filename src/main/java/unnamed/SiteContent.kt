package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zallenex.wms.features.lookup.model.ModelLookupScreen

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
            composable("settings") {
                SettingsScreen(
                    onBack = { navController.popBackStack() },
                    onSiteChanged = { navController.navigateClearing("home") },
                    onLoginRequired = { navController.navigateClearing("login") },
                )
            }
            composable("model_lookup") { ModelLookupScreen() }
        }
    }
}

/**
 * Opens [route] as the only screen on the back stack. Callers may call it from a coroutine that
 * resumed off the main thread; the NavController is used on the main thread only.
 */
private fun NavHostController.navigateClearing(route: String) {
    val navigation = Runnable { navigate(route) { popUpTo(graph.id) { inclusive = true } } }
    if (Looper.myLooper() == Looper.getMainLooper()) navigation.run() else Handler(Looper.getMainLooper()).post(navigation)
}
