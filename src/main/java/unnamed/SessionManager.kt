/*
 * Reads the stored session value once, on an IO coroutine started in the constructor, and
 * publishes it in sessionState, which holds null until that read finishes.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Holds the stored session value, loaded once when created. */
class SessionManager(@JvmField val context: Context) {
    @JvmField
    val sessionState = MutableStateFlow<String?>(null)

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // first() takes only the current stored value, so later writes to the store do not
            // reach sessionState.
            sessionState.value = SessionSources.of(context).data.first()[PrefKeys.SESSION]
        }
    }
}
