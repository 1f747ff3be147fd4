/*
 * Covers the update path: the release check against the server, the download worker writing
 * update.apk and handing it to the installer, the version comparison, and the clean-up after the
 * app's package is replaced. The update_progress preferences hold the download's progress, and the
 * clean-up empties them.
 */
package com.zallenex.wms

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.checkForUpdate
import unnamed.enqueueUpdateDownload
import unnamed.isNewerVersion
import java.io.File

@RunWith(AndroidJUnit4::class)
class UpdateTest {
    private val app = ApplicationProvider.getApplicationContext<WmsApplication>()
    private val progress get() = app.getSharedPreferences("update_progress", Context.MODE_PRIVATE)

    @Test
    fun aNewerReleaseIsDownloadedIntoTheFilesFolderAndHandedToTheInstaller() {
        // The seed copy's release tag is v9.9.9, newer than the app, so checkForUpdate has to
        // return a link.
        val standIn = StandIn.startWithNewerRelease()
        try {
            val link = runBlocking { checkForUpdate(app) }!!
            // StubServer.latestRelease builds the link from the request's Host header, downloads/
            // and the asset's file name, so only the tail is fixed.
            assertTrue(link.url, link.url.endsWith("downloads/app-release.apk"))
            assertEquals(app.getString(R.string.home_update_required_body, link.url), link.message)
            // SynchronousExecutor makes WorkManager run its tasks inline. The loop below still
            // idles the main looper until the unique work has finished or 10 s have passed.
            WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            enqueueUpdateDownload(app, link.url)
            fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("update_download").get().single()
            val deadline = System.currentTimeMillis() + 10_000
            // Each pass idles Robolectric's main looper and sleeps 20 ms. The 10 s deadline keeps
            // a stuck download from hanging the test.
            while (!work().state.isFinished && System.currentTimeMillis() < deadline) { shadowOf(app.mainLooper).idle(); Thread.sleep(20) }
            assertEquals(WorkInfo.State.SUCCEEDED, work().state)
            val apk = File(app.getExternalFilesDir(null), "update.apk")
            // The file must be byte-for-byte what the server serves from the downloads folder next
            // to the seed copy, which startWithNewerRelease copied from stubs/downloads.
            assertArrayEquals(File("stubs/downloads/app-release.apk").readBytes(), apk.readBytes())
            assertEquals(100, progress.getInt("progress", -1))
            val install = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
        } finally {
            standIn.stop()
        }
    }

    @Test
    fun theReleaseCheckComparesTheTagWithTheVersionName() {
        // Tags may carry a leading v. v9.9.9 is newer than 1.0, while v1.0 and 1.0.0 are not, so
        // an extra zero part doesn't count as newer, and v0.9 is older.
        assertTrue(isNewerVersion("v9.9.9", "1.0"))
        assertFalse(isNewerVersion("v1.0", "1.0"))
        assertFalse(isNewerVersion("1.0.0", "1.0"))
        assertFalse(isNewerVersion("v0.9", "1.0"))
    }

    @Test
    fun afterThePackageIsReplacedOnlyDownloadedApksAreDeletedAndTheAppRestarts() {
        val dir = app.getExternalFilesDir(null)!!
        val apk = File(dir, "update.apk").apply { writeText("apk") }
        val other = File(dir, "notes.txt").apply { writeText("keep") }
        progress.edit().putInt("progress", 40).commit()
        // setPackage sends the broadcast only to this app's receivers, and idling the main looper
        // runs them before the checks.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(app.mainLooper).idle()
        // Only update.apk is deleted; notes.txt in the same folder stays, the progress preferences
        // are emptied, and MainActivity is started again.
        assertFalse(apk.exists())
        assertTrue(other.exists())
        assertTrue(progress.all.isEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
