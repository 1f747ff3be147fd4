/*
 * Exercises container loading end to end: scanning boxes into rows, finalizing, and sending the
 * finalized history through ContainerLoadingSyncWorker. It also covers the refusals for a repeated
 * box and a box of another marketplace. beforeLaunch installs a test WorkManager built with
 * WmsWorkerFactory and a synchronous executor, so queued work runs inline once the test driver
 * marks its constraints met. The last test skips the UI and WorkManager: it inserts a history row
 * and runs the worker directly three times.
 */
package com.zallenex.wms

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory
import com.zallenex.wms.features.container.sync.ContainerLoadingSyncWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.SyncStatus
import unnamed.WmsWorkerFactory
import unnamed.getAll
import unnamed.getByIdOnce
import unnamed.insert

@RunWith(AndroidJUnit4::class)
class ContainerLoadingTest : HomeJobTest() {
    /**
     * A getter, so each use fetches the DAO from the current database instance.
     */
    private val dao get() = AppDatabase.getInstance(app).getPalletBoxMovementDao()

    override fun beforeLaunch() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(WmsWorkerFactory(app)).setExecutor(SynchronousExecutor()).build())
    }

    private fun openContainer(no: String) {
        openTile(R.string.home_tile_container_loading, R.string.home_tile_container_loading_subtitle)
        waitFor(no)
        rule.onAllNodes(hasText(no, substring = true)).onFirst().performClick()
        waitFor(app.getString(R.string.container_loading_scan_label))
    }

    /**
     * Scans are typed into the container_scan field and submitted with the IME action; the codes
     * here take the form model;box id.
     */
    private fun scan(code: String) {
        rule.onNode(hasTestTag("container_scan")).performTextInput(code)
        rule.onNode(hasTestTag("container_scan")).performImeAction()
    }

    @Test
    fun aScannedBoxIsFinalizedAndSentToTheContainerByTheWorker() {
        openContainer("CONT-001")
        scan("MX-100;BX-0100")
        waitFor("MX-100 ×1")
        // Confirming the row opens the next one, which the "Row 2:" text shows.
        rule.onAllNodes(hasText(app.getString(R.string.container_loading_confirm_row))).onFirst().performClick()
        waitFor("Row 2:")
        rule.onAllNodes(hasText(app.getString(R.string.container_loading_finalize))).onFirst().performClick()
        waitFor(app.getString(R.string.container_loading_confirm_finalize_body))
        rule.waitForIdle()
        // The screen's own finalize button opened the dialog, so the second press targets the last
        // matching node, the dialog's button.
        rule.onAllNodes(hasText(app.getString(R.string.container_loading_finalize))).onLast().performClick()
        val wm = WorkManager.getInstance(app)
        waitFor(app.getString(R.string.container_loading_select))
        rule.waitUntil(10_000) { wm.getWorkInfosForUniqueWork("container_loading_sync").get().isNotEmpty() }
        // The network constraint isn't met yet in the test WorkManager, so the history row is
        // still PENDING.
        assertEquals(SyncStatus.PENDING, runBlocking { dao.getAll() }.single().status)
        wm.getWorkInfosForUniqueWork("container_loading_sync").get().forEach {
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id)
        }
        // Once constraints are met the synchronous executor runs the worker, which marks the row
        // SUCCESS and puts BX-0100 into the server's containers.
        rule.waitUntil(10_000) { runBlocking { dao.getAll() }.singleOrNull()?.status == SyncStatus.SUCCESS }
        assertTrue(call("wms-containers").contains("BX-0100"))
    }

    @Test
    fun aBoxScannedTwiceNamesItsRow() {
        openContainer("CONT-001")
        scan("MX-100;BX-0001")
        waitFor("This box was already scanned in Row 1.")
    }

    @Test
    fun aBoxOfAnotherMarketplaceIsRefused() {
        openContainer("CONT-001")
        scan("KT-220;BX-0200")
        waitFor("Marketplace mismatch: this container is locked to \"US\", but this box is \"CA\".")
    }

    @Test
    fun theThirdFailedSendIsPermanent() = runBlocking {
        // CONT-404 is a container the server reports as not found, so every send of this row
        // fails.
        val id = dao.insert(ContainerLoadingHistory(containerNo = "CONT-404", marketplace = "US", sourceSiteId = 2L,
            performedBy = "tok", rowsJson = """[{"rowNumber":1,"items":[{"sku":"S","modelNumber":"MX-100","scannedBoxes":1,"boxIds":["B1"]}]}]""",
            rowCount = 1, totalQuantity = 1, performedAt = 1L, requestId = "R", scannedTime = "t", status = SyncStatus.PENDING))
        val statuses = (1..3).map {
            // TestListenableWorkerBuilder calls doWork directly, skipping constraints and
            // WorkManager's retries, so each pass counts as one send attempt.
            TestListenableWorkerBuilder<ContainerLoadingSyncWorker>(app).setWorkerFactory(WmsWorkerFactory(app)).build().doWork()
            dao.getByIdOnce(id)!!.status
        }
        // The first two failures stay retryable and the third becomes permanent, keeping the
        // server's reason on the row.
        assertEquals(listOf(SyncStatus.FAILED_RETRY, SyncStatus.FAILED_RETRY, SyncStatus.FAILED_PERMANENT), statuses)
        assertEquals("Container CONT-404 not found.", dao.getByIdOnce(id)!!.failureReason)
    }
}
