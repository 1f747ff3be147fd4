package unnamed

import androidx.work.WorkManager
import com.zallenex.wms.WmsApplication

object AppLifecycleInit {
    /** Starts WorkManager from the application's configuration, once the API client is set up. */
    @JvmStatic
    fun init(app: WmsApplication) {
        WorkManager.getInstance(app)
        // Pending pallet creates left from an earlier run are sent once the network is up.
        enqueuePalletSync(app)
        enqueueContainerSync(app)
    }
}
