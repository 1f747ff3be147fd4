/*
 * Restores a login from cached values. When either cached value is null or blank, the cache is
 * cleared and the state is set to require login. Otherwise the auth service logs in against the
 * base URL for the site's id, and each outcome is written to the state.
 */
package unnamed

suspend fun loginCoroutine(vm: PalletViewModel, credentials: Site) {
    val host = credentials.id
    val cache = vm.sessionCache
    val state = vm.state
    val username = cache.fetchSessionValue()
    val device = cache.fetchServerValue()

    // Each update retries until the compare-and-set succeeds.
    if (username.isNullOrBlank() || device.isNullOrBlank()) {
        cache.clear()
        while (true) {
            val value = state.value
            val st = value as LoginScreenState
            if (state.compareAndSet(value, st.copy(isLoggedIn = false, statusMessage = null, requiresLogin = true))) break
        }
        return
    }

    val baseUrl = getBaseUrl(host)
    when (val response = vm.authService.loginWithBaseUrl(username, device, baseUrl)) {
        is LoginSuccess -> {
            // The site is saved before the state changes, so it is already stored when
            // isAuthenticating turns true.
            vm.repository.saveSite(credentials)
            while (true) {
                val value = state.value
                val st = value as LoginScreenState
                // Success records the site id in loginSuccess and sets isAuthenticating, but
                // leaves isLoggedIn false.
                if (state.compareAndSet(value, st.copy(loginSuccess = host, isLoggedIn = false, statusMessage = null, isAuthenticating = true))) break
            }
        }
        is InvalidCredentials -> {
            while (true) {
                val value = state.value
                val st = value as LoginScreenState
                // Neither failure branch clears the cache; each one only sets loginError and
                // resets isLoggedIn and statusMessage.
                if (state.compareAndSet(value, st.copy(isLoggedIn = false, statusMessage = null, loginError = "Your saved credentials were rejected. Please log out and sign in again."))) break
            }
        }
        is LoginError -> {
            while (true) {
                val value = state.value
                val st = value as LoginScreenState
                if (state.compareAndSet(value, st.copy(isLoggedIn = false, statusMessage = null, loginError = response.message))) break
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
