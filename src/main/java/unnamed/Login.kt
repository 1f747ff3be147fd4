package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zallenex.wms.WmsApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Login results of [LoginHelper.login]. */
object LoginSuccess

object InvalidCredentials

data class LoginError(val message: String)

/** The saved username and password of "remember me". */
val Context.credentialDataStore: DataStore<Preferences> by preferencesDataStore(name = "credentials")

private val SAVED_USERNAME = stringPreferencesKey("username")
private val SAVED_PASSWORD = stringPreferencesKey("password")

class CredentialStore(val app: WmsApplication)

class SaveCredentialsBlock(val username: String, val password: String, completion: Continuation<*>?) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SAVED_USERNAME] = username
        prefs[SAVED_PASSWORD] = password
    }
}

/** Forgets the saved credentials. */
class PreferenceEditBlock(val kind: Int, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.remove(SAVED_USERNAME)
        prefs.remove(SAVED_PASSWORD)
    }
}

data class LoginUiState(
    val username: String = "",
    val password: String = "",
    val rememberMe: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val siteName: String? = null,
)

class LoginViewModel(app: WmsApplication) : ViewModel() {
    val uiState = MutableStateFlow(LoginUiState())
    val authService = LoginHelper(
        ApiClient.getService().create(AuthApi::class.java),
        ApiClient.getService().create(TokenStore::class.java),
        app.session,
        1,
    )
    val credentialStore = CredentialStore(app)

    init {
        viewModelScope.launch {
            val saved = app.credentialDataStore.data.first()
            val siteName = AppStores.storeOf(app).data.first()[PreferenceKeys.secondaryKey]
            uiState.update {
                it.copy(
                    username = saved[SAVED_USERNAME] ?: it.username,
                    password = saved[SAVED_PASSWORD] ?: it.password,
                    rememberMe = saved[SAVED_USERNAME] != null,
                    siteName = siteName,
                )
            }
        }
    }

    fun setUsername(value: String) = uiState.update { it.copy(username = value, error = null) }

    fun setPassword(value: String) = uiState.update { it.copy(password = value, error = null) }

    fun setRememberMe(value: Boolean) = uiState.update { it.copy(rememberMe = value) }

    fun login() {
        val form = uiState.value
        if (form.isLoading || form.username.isBlank() || form.password.isEmpty()) return
        uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch { LoginSubmitJob(this@LoginViewModel, form).invoke(this) }
    }
}

class LoginViewModelFactory(private val app: WmsApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(app) as T
}

/** Logs the user out: the stored session goes. */
suspend fun WmsApplication.logout() {
    session.clear()
}
