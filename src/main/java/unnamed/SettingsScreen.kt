/*
 * Builds the settings route, where the user changes their assigned warehouse and the site the app
 * works with. ClearableViewModel loads the site's warehouse list and the user's current warehouse;
 * on a confirmed pick it runs locationSyncCoroutine, which sends the change to the server and
 * records it in the session. PalletViewModel holds the site state and hands a confirmed site to
 * loginCoroutine. SettingsScreen gets both view models from one factory, shows a confirm dialog
 * before any change starts, and reacts to saved, loginSuccess and requiresLogin through
 * LaunchedEffects that call the navigation callbacks. Errors from either side share one dialog,
 * and dismissing it clears both.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warehouse
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.features.home.data.WarehouseDto
import com.zallenex.wms.features.home.data.WmsLocationDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The site part of settings, under the names its pieces use (LoginCoroutine.kt, StateUpdateCoroutine.kt):
 * [prodEnvironment] the sites, [activeToken] the current site id, [isLoggedIn] a site change is
 * signing in (the "fetching" dialog) to [statusMessage], [loginSuccess] the id of the site changed
 * to, [requiresLogin] no saved credentials, [loginError] the message of a failed change.
 */
data class LoginScreenState(
    val prodEnvironment: List<Site> = emptyList(),
    val activeToken: Long? = null,
    val isLoggedIn: Boolean = false,
    val statusMessage: String? = null,
    val loginSuccess: Long? = null,
    val isAuthenticating: Boolean = false,
    val requiresLogin: Boolean = false,
    val loginError: String? = null,
)

/** Settings: change site with a silent re-login at the new site's server. */
class PalletViewModel(app: WmsApplication) : ViewModel() {
    /**
     * The state getter returns this same MutableStateFlow, so either name gives write access to
     * the one flow.
     */
    val _state = MutableStateFlow(LoginScreenState())
    val state get() = _state
    val sessionCache = app.session
    val repository = app.siteRepository
    val authService = LoginHelper(
        ApiClient.getService().create(AuthApi::class.java),
        ApiClient.getService().create(TokenStore::class.java),
        app.session,
        1,
    )

    init {
        // Starts updatePalletState on viewModelScope at construction, so it is cancelled together
        // with the view model.
        viewModelScope.launch { updatePalletState() }
    }

    /** Ignored while a change runs or for the current site; otherwise signs in at [site] (ActionTask 5). */
    fun selectSite(site: Site) {
        // Reads one snapshot so that both guards below see the same state.
        val current = state.value
        // isLoggedIn stays true while a change runs and the fetching dialog shows, so a second
        // confirm during that time does nothing.
        if (current.isLoggedIn) return
        // Picking the site already in use is ignored; for example, with activeToken 3, site 3
        // returns here. With no current site (null), every pick goes through.
        if (current.activeToken != null && current.activeToken == site.id) return
        // Set before the coroutine launches, so a repeat call that arrives before loginCoroutine
        // starts already hits the check above. statusMessage carries the site name that the
        // fetching dialog shows.
        state.update { it.copy(isLoggedIn = true, statusMessage = site.name) }
        viewModelScope.launch { loginCoroutine(this@PalletViewModel, site) }
    }

    /**
     * Clears only the site-side error; the shared error dialog calls this and
     * ClearableViewModel.dismissError together.
     */
    fun dismissError() = state.update { it.copy(loginError = null) }
}

/**
 * The warehouse part of settings (`uiState` and `state` are one flow): the site's [warehouses],
 * the search [query], the user's warehouse [code] and [marketplace], [listLoading] while the list
 * loads, [loading] while a choice is saved, [error] and [saved].
 */
data class LocationState(
    val warehouses: List<WmsLocationDto> = emptyList(),
    val query: String = "",
    val code: String? = null,
    val marketplace: String? = null,
    val listLoading: Boolean = true,
    val siteId: Long? = null,
    val loading: Boolean = false,
    val error: String? = null,
    @JvmField val saved: Boolean = false,
) {
    /**
     * Trims the query and matches it, ignoring case, against the label or the code. A blank query
     * keeps every warehouse, and " a1 " keeps one with code "A12".
     */
    val filtered: List<WmsLocationDto>
        get() = warehouses.filter { it.displayLabel.contains(query.trim(), true) || it.code.contains(query.trim(), true) }

    /**
     * Returns a copy with only saved changed; all other fields are kept.
     */
    fun withSaved(saved: Boolean) = copy(saved = saved)

    /** While a chosen warehouse is saved (ActionTask 6). */
    fun saving() = copy(loading = true, error = null)
}

class ClearableViewModel(private val app: WmsApplication) : ViewModel() {
    /**
     * Starts with listLoading true, so the spinner shows until the coroutine in init writes the
     * loaded list.
     */
    @JvmField val uiState = MutableStateFlow(LocationState())
    val state get() = uiState
    /**
     * Public so that locationSyncCoroutine, a top-level function, can call editUserWarehouse.
     */
    val userWarehouseApi: UserWarehouseApi = ApiClient.getService().create(UserWarehouseApi::class.java)
    private val locationApi = ApiClient.getService().create(WmsLocationApi::class.java)

    init {
        viewModelScope.launch {
            // Reads the site id and username, then the user's warehouse, then the list; the state
            // is written once after all of them, so no value appears on screen partly loaded.
            val siteId = app.siteRepository.currentSiteId()
            val username = app.session.fetchSessionValue()
            // Any exception from the lookup becomes null, and a null username skips the call.
            // Retrofit's body() is also null for an unsuccessful reply. In each case the code
            // falls back to the session's stored region below.
            val warehouse = try {
                username?.let { userWarehouseApi.getUserWarehouse(it).body() }
            } catch (e: Exception) {
                null
            }
            // Runs even when the lookup failed, with the site id read above, which may be null.
            val list = loadWarehouses(locationApi, app, siteId)
            uiState.update {
                // marketplace has no fallback, so it stays null whenever the user's warehouse was
                // not loaded.
                it.copy(warehouses = list, siteId = siteId, listLoading = false,
                    code = warehouse?.warehouseCode ?: app.session.fetchRegionValue(), marketplace = warehouse?.marketplace)
            }
        }
    }

    fun setQuery(query: String) = uiState.update { it.copy(query = query) }

    /** Ignored while saving or for the current warehouse (any case); otherwise saves [location] (ActionTask 6). */
    fun selectWarehouse(location: WmsLocationDto) {
        // Captured before loading is set; locationSyncCoroutine reads marketplace and siteId from
        // this snapshot, not from the later state.
        val locationState = state.value
        // Allows one save at a time; taps that arrive while loading are dropped.
        if (locationState.loading) return
        // Compared ignoring case, so "a12" against a stored "A12" counts as the current warehouse
        // and nothing is sent. A null current code never matches, so every pick proceeds.
        if (location.code.equals(locationState.code, ignoreCase = true)) return
        // Set before launching, so the loading guard holds at once and the spinner appears.
        state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch { locationSyncCoroutine(locationState, this@ClearableViewModel, location) }
    }

    fun dismissError() = uiState.update { it.copy(error = null) }

    /**
     * Exposes the private app to locationSyncCoroutine, which needs its session.
     */
    val application get() = app
}

/** Saves the chosen warehouse as the user's on the server, and in the session. */
suspend fun locationSyncCoroutine(locationState: LocationState, vm: ClearableViewModel, location: WmsLocationDto) {
    val session = vm.application.session
    // message is null on success and otherwise holds the text for the error dialog; both outcomes
    // end in the single state update at the bottom.
    val message = try {
        // The request carries the session username, the picked code and the marketplace from the
        // pre-save snapshot. It also carries the warehouse's own siteId, or the screen's siteId
        // when the warehouse has none.
        val body = WarehouseDto(session.fetchSessionValue(), location.code, locationState.marketplace, location.siteId ?: locationState.siteId)
        val response = vm.userWarehouseApi.editUserWarehouse(body)
        // The session and LocationLookup.gate are touched only after the server accepts the
        // change, so a rejected save leaves the stored region as it was.
        if (response.isSuccessful) {
            session.saveRegion(location.code)
            LocationLookup.gate.value = null
            null
        } else {
            // For a non-2xx reply, the error body text goes to ErrorMessages.fromBody with a
            // fallback naming the HTTP status, for example "Could not update warehouse (500)".
            ErrorMessages.fromBody(response.errorBody()?.string(), "Could not update warehouse (${response.code()})")
        }
    } catch (e: Exception) {
        // Network and parsing failures end up here as a message instead of escaping the coroutine.
        ErrorMessages.fromException(e, "Could not update warehouse")
    }
    vm.uiState.update {
        // On success, code moves to the new warehouse and saved turns true, which restarts
        // SettingsScreen's LaunchedEffect keyed on saved. On failure, only loading is cleared and
        // error is set, so code is unchanged.
        if (message == null) it.copy(code = location.code, loading = false, saved = true) else it.copy(loading = false, error = message)
    }
}

/**
 * Any requested class other than PalletViewModel gets a ClearableViewModel, so this factory suits
 * only these two types.
 */
class SettingsViewModelFactory(private val app: WmsApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (if (modelClass == PalletViewModel::class.java) PalletViewModel(app) else ClearableViewModel(app)) as T
}

/** Route settings: the user's warehouse and the site. */
@Composable
fun SettingsScreen(onBack: () -> Unit, onSiteChanged: () -> Unit, onLoginRequired: () -> Unit) {
    val context = LocalContext.current
    // Relies on the application object being WmsApplication; both view models read its session and
    // repositories.
    val app = context.applicationContext as WmsApplication
    val siteVm: PalletViewModel = viewModel(factory = SettingsViewModelFactory(app))
    // Both calls use the same factory type, but viewModel() keys each one by its class, so they
    // get separate instances that survive recomposition.
    val warehouseVm: ClearableViewModel = viewModel(factory = SettingsViewModelFactory(app))
    val siteState by siteVm.state.collectAsState()
    // Plain Compose state that mirrors warehouseState, refreshed on each recomposition by the
    // assignment below, so WarehouseSyncEffect gets a holder whose value follows the flow.
    val settingsState = remember { mutableStateOf(warehouseVm.uiState.value) }
    val warehouseState by warehouseVm.uiState.collectAsState()
    settingsState.value = warehouseState
    // A non-null pick shows its confirm dialog; nothing is saved until the user confirms.
    var pickedWarehouse by remember { mutableStateOf<WmsLocationDto?>(null) }
    var pickedSite by remember { mutableStateOf<Site?>(null) }

    // Keyed on saved, so it runs on first composition and again each time saved changes. onBack
    // reaches WarehouseSyncEffect wrapped in a Runnable.
    LaunchedEffect(warehouseState.saved) {
        WarehouseSyncEffect(context, warehouseVm, Runnable { onBack() }, settingsState, null).invoke(this, null)
    }
    // Runs on first composition and whenever either key changes. A set loginSuccess triggers
    // onSiteChanged and requiresLogin triggers onLoginRequired, and both can fire in one run.
    LaunchedEffect(siteState.loginSuccess, siteState.requiresLogin) {
        if (siteState.loginSuccess != null) onSiteChanged()
        if (siteState.requiresLogin) onLoginRequired()
    }

    Column(
        Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedTextField(
            value = warehouseState.query,
            onValueChange = warehouseVm::setQuery,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.settings_search_warehouses)) },
            leadingIcon = { Icon(Icons.Filled.Search, null) },
            singleLine = true,
        )
        // Shows both while the list loads and while a save runs.
        if (warehouseState.listLoading || warehouseState.loading) {
            CircularProgressIndicator(Modifier.size(28.dp).align(Alignment.CenterHorizontally), strokeWidth = 3.dp)
        }
        // A row counts as selected by the same case-insensitive code match that selectWarehouse
        // uses to ignore the current warehouse.
        warehouseState.filtered.forEach { location ->
            SettingsRow(
                Icons.Filled.Warehouse,
                location.displayLabel,
                location.code,
                location.code.equals(warehouseState.code, ignoreCase = true),
            ) { pickedWarehouse = location }
        }
        Spacer(Modifier.height(16.dp))
        HorizontalDivider()
        Text(stringResource(R.string.login_change_site), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        // Only the site whose id equals activeToken gets the "current" subtitle and the check
        // mark.
        siteState.prodEnvironment.forEach { site ->
            SettingsRow(
                Icons.Filled.Place,
                site.name,
                if (site.id == siteState.activeToken) stringResource(R.string.site_selection_current) else null,
                site.id == siteState.activeToken,
            ) { pickedSite = site }
        }
    }

    // The pick is cleared before selectWarehouse is called, so the dialog closes even when the
    // view model ignores the call.
    pickedWarehouse?.let { location ->
        ConfirmDialog(
            stringResource(R.string.settings_confirm_warehouse_title),
            stringResource(R.string.settings_confirm_warehouse_body, location.displayLabel),
            onConfirm = { pickedWarehouse = null; warehouseVm.selectWarehouse(location) },
            onDismiss = { pickedWarehouse = null },
        )
    }
    // The site dialog works the same way, with the site name as its body text.
    pickedSite?.let { site ->
        ConfirmDialog(
            stringResource(R.string.settings_confirm_site_title),
            site.name,
            onConfirm = { pickedSite = null; siteVm.selectSite(site) },
            onDismiss = { pickedSite = null },
        )
    }
    // Has no buttons and ignores dismiss requests, so it stays over the screen until isLoggedIn
    // becomes false again.
    if (siteState.isLoggedIn) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            icon = { CircularProgressIndicator(Modifier.size(28.dp), strokeWidth = 3.dp) },
            title = { Text(stringResource(R.string.change_site_fetching_title)) },
            text = { Text(stringResource(R.string.change_site_fetching_body, siteState.statusMessage.orEmpty())) },
        )
    }
    // The site error takes precedence: when both errors are set, only the site text shows, and
    // dismissing the dialog clears both.
    val error = siteState.loginError ?: warehouseState.error
    if (error != null) {
        AlertDialog(
            onDismissRequest = { siteVm.dismissError(); warehouseVm.dismissError() },
            confirmButton = {
                TextButton(onClick = { siteVm.dismissError(); warehouseVm.dismissError() }) { Text(stringResource(R.string.generic_ok)) }
            },
            title = { if (siteState.loginError != null) Text(stringResource(R.string.change_site_error_title)) },
            text = { Text(error) },
        )
    }
}

@Composable
private fun SettingsRow(icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, subtitle: String?, selected: Boolean, onClick: () -> Unit) {
    // The whole row is the click target; selected makes the title bold and adds a trailing check
    // icon.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        // Weight 1 lets the text column take the remaining width, which pushes the check icon to
        // the end of the row.
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
            // A null subtitle means no second line, as for every site other than the current one.
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (selected) Icon(Icons.Filled.CheckCircle, null, tint = MaterialTheme.colorScheme.primary)
    }
}

@Composable
private fun ConfirmDialog(title: String, body: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside counts as Cancel, because onDismissRequest and the dismiss button share
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.settings_confirm_change)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(title) },
        text = { Text(body) },
    )
}
