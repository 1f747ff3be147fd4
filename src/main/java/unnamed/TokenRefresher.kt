package unnamed

import com.zallenex.wms.WmsApplication
import kotlin.coroutines.Continuation

/**
 * Gives each request the session token. Every call also marks the session active (at most one
 * write a minute), which the three-hour idle check at start-up reads.
 */
class TokenRefresher(val app: WmsApplication, completion: Continuation<*>?) : suspend () -> String? {
    override suspend fun invoke(): String? {
        app.session.refreshIfDue()
        return app.session.getCachedToken()
    }
}

/** The token source before the application has started: no token. */
class ClientSlot(val kind: Int, completion: Continuation<*>?) : suspend () -> String? {
    override suspend fun invoke(): String? = null
}
