package unnamed

import androidx.work.WorkManager
import com.zallenex.wms.WmsApplication

object AppLifecycleInit {
    /** Starts WorkManager from the application's configuration, once the API client is set up. */
    @JvmStatic
    fun init(app: WmsApplication) {
        WorkManager.getInstance(app)
    }
}
