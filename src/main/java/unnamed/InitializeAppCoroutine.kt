package unnamed

import android.content.Context

import com.zallenex.wms.WmsApplication

/** Runs the application start-up work for [application]. */
internal suspend fun initializeAppCoroutine(
    bootCoordinator: Payload,
    application: WmsApplication,
    applicationContext: Context,
) {
    AppInitializer.initialize(bootCoordinator, application, applicationContext)
}
