package com.zallenex.wms

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ContainerLoadingScreen
import unnamed.SyncStatus
import unnamed.WmsWorkerFactory
import unnamed.getAll
import unnamed.getByIdOnce
import unnamed.insert
import java.net.URL

@RunWith(AndroidJUnit4::class)
class ContainerLoadingTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private lateinit var standIn: StandIn
    private val app get() = rule.activity.application as WmsApplication

    @Before
    fun setUp() {
        standIn = StandIn.start()
        runBlocking { app.session.store("tok", System.currentTimeMillis() + 3_600_000, "operator", "dev", "srv") }
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(WmsWorkerFactory(app)).setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun tearDown() = standIn.stop()

    private fun waitText(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun openContainer(no: String) {
        rule.runOnUiThread { rule.activity.setContent { ContainerLoadingScreen() } }
        waitText(no)
        rule.onNodeWithText(no, substring = true).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasTestTag("container_scan")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun scan(code: String) {
        rule.onNodeWithTag("container_scan").performTextInput(code)
        rule.onNodeWithTag("container_scan").performImeAction()
    }

    @Ignore("the finalize's work request does not reach the test WorkManager yet (issue 11, open)")
    @Test
    fun boxesScannedIntoTwoRowsAreFinalizedAndSentByTheWorker() {
        openContainer("CONT-001")
        scan("MX-100;BX-0100")
        waitText("MX-100 ×1")
        rule.onNodeWithText("Confirm Row").performClick()
        waitText("Row 2:")
        scan("MX-100;BX-0101")
        waitText("MX-100 ×1")
        rule.onNodeWithText("Confirm Row").performClick()
        waitText("Row 3:")
        rule.onNodeWithText("Finalize").performClick()
        rule.onAllNodesWithText("Finalize")[1].performClick()
        val dao = AppDatabase.getInstance(app).getPalletBoxMovementDao()
        rule.waitUntil(10_000) { runBlocking { dao.getAll().isNotEmpty() } }
        val wm = WorkManager.getInstance(app)
        rule.waitUntil(10_000) { wm.getWorkInfosForUniqueWork("container_loading_sync").get().isNotEmpty() }
        wm.getWorkInfosForUniqueWork("container_loading_sync").get().forEach {
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id)
        }
        rule.waitUntil(15_000) { runBlocking { dao.getAll().first().status == SyncStatus.SUCCESS } }
        val container = URL(standIn.baseUrl + "uind/rest/uic/wms-containers").readText()
        assertTrue(container.contains("BX-0100") && container.contains("BX-0101"))
    }

    @Test
    fun aBarcodeWithoutSeparatorIsRefused() {
        openContainer("CONT-002")
        scan("MX-100")
        waitText("Please scan a valid box barcode.")
    }

    @Ignore("the container list does not load when run after the job test in one JVM (issue 11, open)")
    @Test
    fun aBoxScannedTwiceNamesItsRow() {
        openContainer("CONT-001")
        scan("MX-100;BX-0001")
        waitText("This box was already scanned in Row 1.")
    }

    @Test
    fun aBoxOfAnotherMarketplaceIsRefused() {
        openContainer("CONT-001")
        scan("KT-220;BX-0200")
        waitText("Marketplace mismatch: this container is locked to \"US\", but this box is \"CA\".")
    }

    @Test
    fun theThirdFailedSendIsPermanent() = runBlocking {
        val dao = AppDatabase.getInstance(app).getPalletBoxMovementDao()
        val id = dao.insert(ContainerLoadingHistory(containerNo = "CONT-404", marketplace = "US", sourceSiteId = 2L,
            performedBy = "tok", rowsJson = """[{"rowNumber":1,"items":[{"sku":"S","modelNumber":"MX-100","scannedBoxes":1,"boxIds":["B1"]}]}]""",
            rowCount = 1, totalQuantity = 1, performedAt = 1L, requestId = "R", scannedTime = "t", status = SyncStatus.PENDING))
        val statuses = (1..3).map {
            TestListenableWorkerBuilder<ContainerLoadingSyncWorker>(app).setWorkerFactory(WmsWorkerFactory(app)).build().doWork()
            dao.getByIdOnce(id)!!.status
        }
        assertEquals(listOf(SyncStatus.FAILED_RETRY, SyncStatus.FAILED_RETRY, SyncStatus.FAILED_PERMANENT), statuses)
        assertEquals("Container CONT-404 not found.", dao.getByIdOnce(id)!!.failureReason)
    }
}
