/*
 * Keeps the fixed list of sites, stores the chosen one and drives the site picker. SiteRepository
 * writes the chosen site to the site preferences, then points ApiClient at that site's base URL.
 * SiteSelectionViewModel marks the stored site as current and filters the list by search text.
 * After a save finishes it sets siteSaved, which stays true until onSiteSavedHandled.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zallenex.wms.WmsApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A site the app can work with; each has its own server (getBaseUrl). */
data class Site(val id: Long, val name: String)

/** The sites the app knows; a stored site id outside this list sends the user to site selection. */
object KnownIds {
    val items: List<Site> = listOf(
        Site(2L, "Site 2"), Site(3L, "Site 3"), Site(4L, "Site 4"),
        Site(5L, "Site 5"), Site(6L, "Site 6"), Site(30L, "Site 30"),
    )
}

/** Reads and stores the chosen site. */
class SiteRepository(private val app: WmsApplication) {
    val sites: List<Site> get() = KnownIds.items

    suspend fun currentSiteId(): Long? = app.sitePrefs.fetchPrimaryToken() as Long?

    suspend fun saveSite(site: Site) {
        app.sitePrefs.storeIdAndNotify(site.id, site.name, "")
        // Set only after the stored write completes, so requests made after saveSite returns go to
        // the new site's server.
        ApiClient.customBaseUrl = getBaseUrl(site.id)
    }
}

data class SiteSelectionUiState(
    val sites: List<Site> = emptyList(),
    val searchQuery: String = "",
    val currentSite: Site? = null,
    val siteSaved: Boolean = false,
) {
    /**
     * Trims the query and ignores case; a blank query lists every site.
     */
    val filteredSites: List<Site>
        get() = sites.filter { it.name.contains(searchQuery.trim(), ignoreCase = true) }
}

class SiteSelectionViewModel(private val repository: SiteRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(SiteSelectionUiState(sites = repository.sites))
    val uiState: StateFlow<SiteSelectionUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val id = repository.currentSiteId()
            // A stored id that is missing from the list, or no stored id at all, leaves
            // currentSite null.
            _uiState.update { state -> state.copy(currentSite = state.sites.firstOrNull { it.id == id }) }
        }
    }

    fun setSearchQuery(query: String) = _uiState.update { it.copy(searchQuery = query) }

    fun selectSite(site: Site) {
        viewModelScope.launch {
            repository.saveSite(site)
            // Set only after saveSite returns, so the screen reacts to a save that has already
            // completed.
            _uiState.update { it.copy(currentSite = site, siteSaved = true) }
        }
    }

    fun onSiteSavedHandled() = _uiState.update { it.copy(siteSaved = false) }
}

/**
 * Ignores modelClass and always builds a SiteSelectionViewModel.
 */
class SiteSelectionViewModelFactory(private val repository: SiteRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SiteSelectionViewModel(repository) as T
}
