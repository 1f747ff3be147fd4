package com.zallenex.wms

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.core.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ContainerStatus
import unnamed.PendingPalletRepository
import java.net.HttpURLConnection
import java.net.URL

/** Create pallet from the app's start: home tile, scan, boxes, configuration, submit; then the history. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class CreatePalletTest {
    @get:Rule
    val rule = createEmptyComposeRule(effectContext = Dispatchers.Main)
    private lateinit var standIn: StandIn
    private val app get() = ApplicationProvider.getApplicationContext<WmsApplication>()
    private val repository get() = PendingPalletRepository(AppDatabase.getInstance(app).getPalletDao())

    @Before
    fun setUp() {
        standIn = StandIn.start()
        standIn.logIn()
    }

    @After
    fun tearDown() = standIn.stop()

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        runCatching { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
    }

    private fun scan(tag: String, code: String) {
        rule.onNodeWithTag(tag).performTextInput(code)
        rule.onNodeWithTag(tag).performImeAction()
    }

    private fun openCreatePallet() {
        ActivityScenario.launch(MainActivity::class.java)
        waitForText(StandIn.HOME_LOADED)
        waitForText(app.getString(R.string.home_tile_create_pallet_subtitle))
        rule.onNodeWithText(app.getString(R.string.home_tile_create_pallet_subtitle), useUnmergedTree = true).performClick()
        waitForText(app.getString(R.string.create_pallet_subtitle))
    }

    @Test
    fun aPalletIsCreatedFromScannedBoxesAndANotificationOpensItInTheHistory() {
        openCreatePallet()
        scan("pallet_serial", "PLT-1001")
        waitForText(app.getString(R.string.create_pallet_serial_locked_label))
        scan("box_barcode", "MX-100")
        waitForText("MX-100 ×1")
        scan("box_barcode", "MX-100")
        waitForText("MX-100 ×2")
        rule.onNodeWithTag("line_MX-100").performClick()
        rule.onNodeWithText("MX-100 twin pack").performClick()
        waitForText("MX-100 ×2  MX-100 twin pack")
        rule.onNodeWithText("Submit").performClick()
        waitForText("Pallet PLT-1001 was created.")

        val pallet = URL(standIn.baseUrl + "uind/rest/uic/wms-pallets/PLT-1001").openConnection() as HttpURLConnection
        assertEquals(200, pallet.responseCode)
        val body = pallet.inputStream.bufferedReader().readText()
        assertTrue(body, body.contains("MX-100") && body.contains("1002"))
        val row = runBlocking { repository.getAll() }.single { it.serial == "PLT-1001" }
        assertEquals(ContainerStatus.SUCCESS, row.status)

        // The notification's tap: MainActivity with the record's extras opens it in the history.
        ActivityScenario.launch<MainActivity>(
            Intent(app, MainActivity::class.java).putExtra("nav_target", "pallet_history")
                .putExtra("record_id", row.id).putExtra("record_type", "PALLET"),
        )
        waitForText("PLT-1001")
        waitForText(app.getString(R.string.history_create_subtitle))
        waitForText("SUCCESS")
        waitForText(app.getString(R.string.history_items_count_header, 1))
    }

    @Test
    fun anUnknownPalletBarcodeIsNotAccepted() {
        openCreatePallet()
        scan("pallet_serial", "PLT-9999")
        waitForText("Pallet serial PLT-9999 not found.")
        rule.onNodeWithText(app.getString(R.string.create_pallet_serial_label)).assertExists()
    }
}
