package com.zallenex.wms

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch
import unnamed.NotificationKind
import unnamed.siteSelectionCoroutine
import unnamed.SplashKeepCondition

/**
 * Application entry point. Installs the splash screen, reads the deep-link
 * extras a notification may carry and starts the site selection flow.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, as the splash screen library requires.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        val session = (application as WmsApplication).session

        val navTarget = intent.getStringExtra("nav_target")
        // Yields -1 when the extra is absent.
        val deepLinkId = intent.getLongExtra("record_id", -1L)
        val deepLinkTypeStr = intent.getStringExtra("record_type")
        // Unknown or missing record types fall back to PALLET
        val deepLinkType = deepLinkTypeStr?.let { runCatching { NotificationKind.valueOf(it) }.getOrNull() } ?: NotificationKind.PALLET

        // The splash stays on screen while this condition holds
        val splashCondition = SplashKeepCondition()
        // The lambda is read on every check, so later changes to keepOnScreen release the splash.
        splashScreen.setKeepOnScreenCondition { splashCondition.keepOnScreen }

        val sitePrefs = (application as WmsApplication).sitePrefs

        // Runs in the lifecycle scope, so the flow is cancelled if the activity is destroyed.
        lifecycle.coroutineScope.launch {
            siteSelectionCoroutine(session, sitePrefs, splashCondition.route, navTarget, this@MainActivity, deepLinkId, deepLinkType)
        }
    }
}
