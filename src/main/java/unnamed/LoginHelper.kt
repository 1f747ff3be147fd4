package unnamed

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.view.View
import com.zallenex.wms.features.auth.data.remote.dto.LoginRequest
import com.zallenex.wms.features.auth.data.remote.dto.LoginResponse
import java.io.IOException

/**
 * Multi-purpose holder: kind records which constructor filled first, second and third, and so how
 * each method must cast them. 0 database, 3 view, 5 intent, 6 frame host, 7 location, 8 view model
 * store.
 */
class LoginHelper {

    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    var third: Any? = null

    /**
     * The caller must pass slot values whose types match the casts made by methods for the given
     * kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /* Library code merged into this class (choreographer frame poster, ViewModel store, keyboard, location, a Room DAO holder): not built, see README.
    constructor(host: FrameHost) {
        kind = 6
        first = FrameDispatcher(host)
        second = Handler()
    }

    constructor(store: ViewModelStore, factory: ViewModelFactory, creationExtras: CreationExtras) {
        kind = 8
        first = store
        second = factory
        third = creationExtras
    }

    constructor(db: AppDatabase_Impl) {
        kind = 0
        first = db
        second = ContainerDao(db, 2)
        third = WriteRunner(db, 4)
    }
    */

    constructor(intent: Intent) {
        kind = 5
        first = intent.data
        second = intent.action
        third = intent.type
    }

    /* Library code merged into this class (choreographer frame poster, ViewModel store, keyboard, location, a Room DAO holder): not built, see README.
    constructor(view: View) {
        kind = 3
        first = view
        second = lazy(LazyThreadSafetyMode.NONE, SwitchingProvider(12, this))
        third = KeyboardController(view)
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 7
        third = LocationState()
        first = context
        second = locationManager
    }

    /**
     * Returns the view model stored under key if it matches modelClass; otherwise creates one with
     * the factory and stores it under key.
     */
    fun getOrCreateViewModel(modelClass: ViewModelKey, key: String): ViewModel {
        val store = first as ViewModelStore
        val view = store.map.get(key) as ViewModel?
        val clazz = modelClass.clazz
        // function classes are matched by arity, everything else by its boxed class
        val wrapper = ViewModelKey.boxedClasses[clazz]
        val isInstance = if (wrapper != null) {
            idMatches(wrapper.toInt(), view)
        } else {
            // A primitive class is checked through its wrapper class, because a stored instance is
            // always boxed.
            val primitive = if (clazz.isPrimitive) ClassUtils.wrap(PrimitiveTypes.of(clazz)) else clazz
            primitive.isInstance(view)
        }
        val factory = second as ViewModelFactory
        if (isInstance) {
            // The cleaner hook runs only when an existing instance is reused.
            if (factory is ViewModelCleaner) factory.clean(view!!)
            return view!!
        }
        val creationExtras = third as CreationExtras
        val mutableCreationExtras: CreationExtras = MutableCreationExtras(creationExtras)
        // The key goes into the extras under stringPolicy, so the factory can see which key it is
        // creating for.
        mutableCreationExtras.map.put(PolicyState.stringPolicy, key)
        // older factories may not implement the newer create overloads
        val create = try {
            factory.create(modelClass, mutableCreationExtras)
        } catch (e1: AbstractMethodError) {
            try {
                factory.create(ClassUtils.kotlinClass(modelClass), mutableCreationExtras)
            } catch (e2: AbstractMethodError) {
                factory.create(ClassUtils.kotlinClass(modelClass))
            }
        }
        // Storing under an existing key clears the view model that was there before.
        val put = store.map.put(key, create) as ViewModel?
        put?.`clear$lifecycle_viewmodel_release`()
        return create
    }
    */

    /**
     * Expects first to be AuthApi, second TokenStore and third SessionTokenCache. It checks the
     * password, fetches a token, then loads permissions. Returns InvalidCredentials, LoginError
     * or LoginSuccess.
     */
    suspend fun login(username: String, password: String): Any {
        return try {
            val authApi = first as AuthApi
            val passwordResponse = authApi.login(username, password, "ROLE_WMS_APP_ACCESS_YES")

            if (!passwordResponse.isSuccessful) {
                val code = passwordResponse.code()
                // 401 and 403 mean bad credentials, not a server fault.
                if (code == 401 || code == 403) return InvalidCredentials
                val errorText = passwordResponse.errorBody()?.string()
                return LoginError(ErrorMessages.fromBody(errorText, "Login failed ($code)"))
            }

            // A success status whose body is null or not true still means a wrong password.
            if (!(passwordResponse.body() as? Boolean ?: false)) return InvalidCredentials

            val tokenResponse = authApi.loginRequest(LoginRequest(username, password))
            if (!tokenResponse.isSuccessful) {
                return LoginError(
                    ErrorMessages.fromBody(tokenResponse.errorBody()?.string(),
                        "Could not get token (${tokenResponse.code()})"
                    )
                )
            }

            val loginResponse = tokenResponse.body() as LoginResponse?
                ?: return LoginError("Empty token response")

            val sessionCache = third as SessionTokenCache
            // The session is stored with an empty permissions string before the permissions call.
            // Once permissions load, it is stored again with them.
            sessionCache.store(loginResponse.token, loginResponse.expiresAt, username, "", password)

            // any failure while loading permissions drops the half-stored session
            val permissions = try {
                val tokenStore = second as TokenStore
                val usernameResponse = tokenStore.saveUsername(username)
                if (!usernameResponse.isSuccessful) {
                    (third as SessionTokenCache).clear()
                    return LoginError(
                        ErrorMessages.fromBody(usernameResponse.errorBody()?.string(),
                            "Could not load permissions (${usernameResponse.code()})"
                        )
                    )
                }

                val loaded = usernameResponse.body() as String? ?: ""
                // A blank body is a failure, so a session is never kept with empty permissions.
                if (loaded.isBlank()) {
                    (third as SessionTokenCache).clear()
                    return LoginError("Could not load your permissions. Please try logging in again.")
                }
                loaded
            } catch (e: Exception) {
                (third as SessionTokenCache).clear()
                // Returning here skips the outer catch, so the session is cleared before the error
                // is reported.
                return toLoginError(e)
            }

            (third as SessionTokenCache).store(loginResponse.token, loginResponse.expiresAt, username, permissions, password)

            LoginSuccess
        } catch (e: Exception) {
            toLoginError(e)
        }
    }

    /**
     * Token-only login. ApiClient.baseUrl takes precedence over baseUrl when set. Permissions are
     * not loaded, and only the token and expiry are saved.
     */
    suspend fun loginWithBaseUrl(username: String, password: String, baseUrl: String): Any {
        return try {
            val baseUrlOverride = ApiClient.baseUrl
            val tempRetrofit = ApiClient.buildService(baseUrlOverride ?: baseUrl, ApiClient.retrofitLazy.value as okhttp3.OkHttpClient)
            val authApi = tempRetrofit.create(AuthApi::class.java)
            val tokenResponse = authApi.loginRequest(LoginRequest(username, password))

            if (!tokenResponse.isSuccessful) {
                val code = tokenResponse.code()
                if (code == 401 || code == 403) return InvalidCredentials
                return LoginError(
                    ErrorMessages.fromBody(tokenResponse.errorBody()?.string(),
                        "Could not get token (${tokenResponse.code()})"
                    )
                )
            }

            val loginResponse = tokenResponse.body() as LoginResponse?
                ?: return LoginError("Empty token response")

            val sessionCache = third as SessionTokenCache
            sessionCache.save(loginResponse.token, loginResponse.expiresAt)

            LoginSuccess
        } catch (e: Exception) {
            toLoginError(e)
        }
    }

    /* Library code merged into this class (choreographer frame poster, ViewModel store, keyboard, location, a Room DAO holder): not built, see README.
    /**
     * At most one task waits: a pending one runs synchronously before the new one replaces it.
     * Posting at the front of the queue puts it ahead of already queued messages.
     */
    fun post(callback: FrameCallback) {
        val pending = third as PostTask?
        pending?.run()
        val task = PostTask(first as FrameDispatcher, callback)
        third = task
        (second as Handler).postAtFrontOfQueue(task)
    }
    */

    /**
     * Only kind 5 has a readable form, and null parts are left out. With only a uri set:
     * "NavDeepLinkRequest{ uri=... }".
     */
    override fun toString(): String {
        return when (kind) {
            5 -> {
                val sb = StringBuilder()
                sb.append("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    sb.append(" uri=")
                    sb.append(uri.toString())
                }
                val action = second as String?
                if (action != null) {
                    sb.append(" action=")
                    sb.append(action)
                }
                val mimeType = third as String?
                if (mimeType != null) {
                    sb.append(" mimetype=")
                    sb.append(mimeType)
                }
                sb.append(" }")
                sb.toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var current: LoginHelper? = null

        /**
         * An IOException means the server was unreachable and gets a fixed message. Other
         * exceptions use their own message, or "Could not log in" if they have none.
         */
        @JvmStatic
        fun toLoginError(e: Exception): LoginError {
            return when (e) {
                is IOException -> LoginError("Could not reach the server for the selected site. Please check that the correct site is selected, or contact Acme IT department.")
                else -> LoginError(ErrorMessages.fromException(e, "Could not log in"))
            }
        }
    }
}
