package unnamed

import com.zallenex.wms.WmsApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Reads the stored base-URL override; null when none is set. */
class BaseUrlLoader(val app: WmsApplication, completion: Continuation<*>?) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        AppStores.storeOf(app).data.first()[PreferenceKeys.baseUrlOverride]
}
