/*
 * Keeps a session token and its expiry in memory on top of the preferences store returned by
 * SessionSources.of(application), and exposes stored values as flows and one-shot reads. store and
 * save write through to the store and the volatile fields, and set loaded so getCachedToken stops
 * rereading the store. clear wipes every key and resets those fields. stateFlow carries the
 * current user string: it is seeded once at construction and replaced by store and clear.
 * refreshIfDue records an activity timestamp that isExpired compares against a timeout.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.zallenex.wms.WmsApplication
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SessionTokenCache(val application: WmsApplication) {
    val stateFlow = MutableStateFlow<String?>(null)
    val stateHolder = stateFlow.asStateFlow()

    init {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Publishes the stored user once on creation
        scope.launch {
            // The as? cast turns a missing or non-string stored user into null.
            stateFlow.value = fetchUserValue() as? String
        }
    }

    val tokenFlow = SessionSources.of(application).data.map { it[PrefKeys.TOKEN] }
    val userFlow = SessionSources.of(application).data.map { it[PrefKeys.USER] }

    /**
     * Starts at 0, so the first refreshIfDue call writes; store and save also restart its
     * one-minute window.
     */
    @Volatile
    var lastRefreshMillis: Long = 0L
    @Volatile
    var token: String? = null
    /**
     * Absolute epoch milliseconds; 0 makes any cached token count as expired.
     */
    @Volatile
    var expiresAtMillis: Long = 0L
    /**
     * While false, getCachedToken reloads token and expiry from the store; clear, store and save
     * set it so the in-memory copy is used instead.
     */
    @Volatile
    var loaded: Boolean = false

    suspend fun clear() {
        SessionSources.of(application).edit {
            it.clear()
        }
        token = null
        expiresAtMillis = 0L
        loaded = true
        stateFlow.value = null
    }

    /**
     * With no stored timestamp this reports not expired; the check is inclusive, so a timestamp
     * exactly timeoutMillis old counts as expired.
     */
    suspend fun isExpired(timeoutMillis: Long): Boolean {
        val prefs = SessionSources.of(application).data.first()
            .get<Long>(PrefKeys.TIMESTAMP) ?: return false
        val elapsed = System.currentTimeMillis() - prefs
        return elapsed >= timeoutMillis
    }

    suspend fun hasToken(): Boolean {
        val cached = getCachedToken()
        return cached != null
    }

    suspend fun fetchUserValue(): Any? {
        val snapshot = SessionSources.of(application).data.first()
        return snapshot.get(PrefKeys.USER)
    }

    suspend fun fetchDeviceValue(): Any? {
        val snapshot = SessionSources.of(application).data.first()
        return snapshot.get(PrefKeys.DEVICE)
    }

    suspend fun fetchServerValue(): String? {
        val snapshot = SessionSources.of(application).data.first()
        return snapshot.get(PrefKeys.SERVER)
    }

    /**
     * Reads the same USER key as fetchUserValue, typed as String.
     */
    suspend fun fetchSessionValue(): String? {
        val snapshot = SessionSources.of(application).data.first()
        return snapshot.get(PrefKeys.USER)
    }

    suspend fun fetchRegionValue(): String? {
        val snapshot = SessionSources.of(application).data.first()
        return snapshot.get(PrefKeys.REGION)
    }

    /**
     * Splits the comma-separated value, trimming and dropping blanks, so " a, ,b" gives [a, b];
     * with nothing stored it returns an empty list.
     */
    suspend fun loadTags(): Any {
        val raw = SessionSources.of(application).data.first()
            .get<String>(PrefKeys.TAGS) ?: return emptyList<String>()
        return raw.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    /**
     * Unlike save, this also writes user, device and server, and publishes user to stateFlow.
     */
    suspend fun store(token: String, expiresAtMillis: Long, user: String, device: String, server: String) {
        val source = SessionSources.of(application)
        source.edit {
            it[PrefKeys.TOKEN] = token
            it[PrefKeys.EXPIRES] = expiresAtMillis
            it[PrefKeys.USER] = user
            it[PrefKeys.DEVICE] = device
            it[PrefKeys.SERVER] = server
        }
        lastRefreshMillis = System.currentTimeMillis()
        this.token = token
        this.expiresAtMillis = expiresAtMillis
        loaded = true
        stateFlow.value = user
    }

    suspend fun getCachedToken(): String? {
        if (!loaded) {
            val source = SessionSources.of(application)
            val snapshot = source.data.first()
            token = snapshot.get<String>(PrefKeys.TOKEN)
            expiresAtMillis = snapshot.get<Long>(PrefKeys.EXPIRES) ?: 0L
            loaded = true
        }
        val currentToken = token ?: return null
        // At exactly expiresAtMillis the token is reported missing but stays cached.
        if (System.currentTimeMillis() >= expiresAtMillis) return null
        return currentToken
    }

    suspend fun refreshIfDue() {
        // Throttled to at most one write per minute
        val now = System.currentTimeMillis()
        // With the last refresh at 10,000, a call at 69,999 returns early, while one at 70,000
        // writes.
        if (now - lastRefreshMillis < 60000L) return
        lastRefreshMillis = now
        val source = SessionSources.of(application)
        source.edit {
            it[PrefKeys.TIMESTAMP] = now
        }
    }

    suspend fun save(token: String, expiresAtMillis: Long) {
        val source = SessionSources.of(application)
        source.edit {
            it[PrefKeys.TOKEN] = token
            it[PrefKeys.EXPIRES] = expiresAtMillis
        }
        lastRefreshMillis = System.currentTimeMillis()
        this.token = token
        this.expiresAtMillis = expiresAtMillis
        loaded = true
    }
}
