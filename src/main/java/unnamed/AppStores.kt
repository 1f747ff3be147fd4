package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

private val Context.sessionStore: DataStore<Preferences> by preferencesDataStore(name = "session")
private val Context.siteStore: DataStore<Preferences> by preferencesDataStore(name = "site")

/** The session store: token, expiry, user, permissions and the values the screens read. */
object SessionSources {
    @JvmStatic
    fun of(context: Context): DataStore<Preferences> = context.applicationContext.sessionStore
}

/** The site store: the chosen site and the base-URL override. */
object AppStores {
    @JvmStatic
    fun storeOf(context: Context): DataStore<Preferences> = context.applicationContext.siteStore
}

object PrefKeys {
    val TOKEN = stringPreferencesKey("token")
    val EXPIRES = longPreferencesKey("expires_at")
    val USER = stringPreferencesKey("user")
    val DEVICE = stringPreferencesKey("device")
    val SERVER = stringPreferencesKey("server")
    val SESSION = stringPreferencesKey("session")
    val REGION = stringPreferencesKey("region")
    val TAGS = stringPreferencesKey("tags")
    val TIMESTAMP = longPreferencesKey("last_active")
}

object PreferenceKeys {
    /** The chosen site's id. */
    val primaryKey = longPreferencesKey("site_id")
    val secondaryKey = stringPreferencesKey("site_title")
    val subtitleKey = stringPreferencesKey("site_subtitle")
    /** When set, every call goes to this server instead of the site's. */
    val baseUrlOverride = stringPreferencesKey("base_url_override")
}

/** The ids of the site chosen in this process. */
object SessionCache {
    @Volatile
    var ids: List<Long> = emptyList()
}

/** Writes the chosen site: its id, title and subtitle. */
class SaveSessionAction(
    val id: Long,
    val title: String,
    val subtitle: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        prefs[PreferenceKeys.primaryKey] = id
        prefs[PreferenceKeys.secondaryKey] = title
        prefs[PreferenceKeys.subtitleKey] = subtitle
    }
}
