/*
 * Suspend block that sends the form's username and password to the view model's auth service and
 * turns the outcome into login UI state. On success it edits the credential DataStore: it saves
 * the credentials when rememberMe is set, and applies a PreferenceEditBlock otherwise. It then
 * marks the state successful. On invalid credentials or an error it stops loading, stores a
 * message and returns. Every state update uses a compare-and-set loop on the view model's uiState.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class LoginSubmitJob(
    private val viewModel: LoginViewModel,
    private val form: LoginUiState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val password = form.password
        val username = form.username
        val uiState = viewModel.uiState

        when (val result = viewModel.authService.login(username, password)) {
            is LoginSuccess -> {
                if (form.rememberMe) {
                    val store = viewModel.credentialStore
                    store.app.credentialDataStore.edit(
                        SaveCredentialsBlock(username, password, null)
                    )
                } else {
                    val store = viewModel.credentialStore
                    store.app.credentialDataStore.edit(PreferenceEditBlock(2, null))
                }
            }
            is InvalidCredentials -> {
                // Retry loop: the state is reread and copied until compareAndSet succeeds, so an
                // update made by another writer between the read and the set is not overwritten.
                while (true) {
                    val value = uiState.value
                    val updated = (value as LoginUiState).copy(isLoading = false, error = "Invalid username or password")
                    if (uiState.compareAndSet(value, updated)) break
                }
                return
            }
            is LoginError -> {
                while (true) {
                    val value = uiState.value
                    val updated = (value as LoginUiState).copy(isLoading = false, error = result.message)
                    if (uiState.compareAndSet(value, updated)) break
                }
                return
            }
        }
        // Reached after the LoginSuccess branch, once the DataStore edit has returned. Both
        // failure branches return before this point.
        while (true) {
            val value = uiState.value
            val updated = (value as LoginUiState).copy(isLoading = false, isSuccess = true)
            if (uiState.compareAndSet(value, updated)) break
        }
    }
}
