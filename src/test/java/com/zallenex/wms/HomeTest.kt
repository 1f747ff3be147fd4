/*
 * Checks the home screen from a cold start: the tiles a logged-in operator sees, how a refused
 * notification permission leads to the notification settings, the update notice for a newer
 * release, permission-string parsing and the history badge count. Each launching test logs in on
 * the server before MainActivity starts. Robolectric shadows supply the permission, notification
 * and started-activity state.
 */
package com.zallenex.wms

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory
import unnamed.ContainerStatus
import unnamed.DatabaseTask
import unnamed.HomePermissions

@RunWith(AndroidJUnit4::class)
class HomeTest : StandInTest() {
    @Test
    fun aLoggedInUserSeesTheTilesTheirPermissionsOpen() {
        launchHome()
        val tiles = listOf(
            R.string.home_tile_create_pallet, R.string.home_tile_pallet_lookup, R.string.home_tile_inventory_placement,
            R.string.home_tile_inventory_out, R.string.home_tile_inventory_movement, R.string.home_tile_location_lookup,
            R.string.home_tile_model_lookup, R.string.home_tile_container_loading, R.string.home_tile_history,
        ).map { app.getString(it) }
        // Only the first tile is awaited, with an exact match and a longer timeout; once it shows,
        // the other tiles are checked without waiting.
        waitFor(tiles[0], substring = false, timeout = 30_000)
        // single() fails when a title is absent or shown more than once, so each tile must appear
        // exactly once.
        for (tile in tiles) rule.onAllNodes(hasText(tile), useUnmergedTree = true).fetchSemanticsNodes().single()
    }

    @Test
    fun notificationsRefusedAtTheSystemDialogOpenTheirSettings() {
        // With the permission denied and notifications reported as disabled, the app is expected
        // to request the permission once home has loaded.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        server.logIn()
        val scenario = launch()
        waitFor(StandIn.HOME_LOADED)
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            // Reading the started activity here consumes it, so the next read sees only what the
            // denial result starts.
            shadowOf(activity).nextStartedActivity // the system dialog
            // The denial is delivered by hand, with the request code and permissions that the
            // activity asked for.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        }
    }

    @Test
    fun aNewerReleaseShowsTheUpdateNotice() {
        // The server started in the base class is replaced. tearDown reads the field, so it stops
        // the new server.
        server.stop()
        server = StandIn.startWithNewerRelease()
        launchHome()
        // The notice is recognised by the download path of the APK it offers.
        waitFor("downloads/app-release.apk", timeout = 30_000)
        // The synchronous executor makes any work enqueued after this point run on the calling
        // thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        rule.onNodeWithText(app.getString(R.string.home_notice_confirm)).performClick()
        // Confirming must dismiss the notice.
        rule.onNodeWithText(app.getString(R.string.home_notice_confirm)).assertDoesNotExist()
        // The download counts as done once update.apk exists in the app's external files
        // directory.
        rule.waitUntil(30_000) { rule.waitForIdle(); File(app.getExternalFilesDir(null), "update.apk").exists() }
    }

    @Test
    fun aPermissionStringOpensOnlyTheTilesItNames() {
        // Entries are trimmed and matched without regard to case, so " lookup ,LOAD_CONTAINER"
        // opens only lookup and container loading, with the first four flags false.
        assertEquals(
            HomePermissions(false, false, false, false, canLookup = true, canLoadContainer = true),
            HomePermissions.parse(" lookup ,LOAD_CONTAINER"),
        )
        // A null string opens no tile.
        assertEquals(HomePermissions(false, false, false, false, false, false), HomePermissions.parse(null))
    }

    @Test
    fun theBadgeCountsTheRowsOfTheLocalHistory() {
        server.logIn()
        val dao = AppDatabase.getInstance(app).boxMovementHistoryDao()
        val row = BoxMovementHistory(0, "A-01-01", "A-01-02", "operator", "[]", 1, 1f, 0L, ContainerStatus.PENDING)
        // DatabaseTask is called three times on the IO dispatcher before launch, so the badge is
        // expected to read 3.
        runBlocking(Dispatchers.IO) { repeat(3) { DatabaseTask(6, dao, row).call() } }
        launch()
        rule.waitUntil(10_000) {
            // runCatching covers the time before the activity sets its content. Any node showing
            // exactly 3 ends the wait.
            runCatching { rule.onAllNodes(hasText("3"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
        }
    }
}
