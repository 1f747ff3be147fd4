package com.zallenex.wms

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.pallet.history.PalletHistoryScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ContainerStatus
import unnamed.CreatePalletScreen
import unnamed.NotificationKind
import java.net.HttpURLConnection
import java.net.URL

/** Create pallet from the screen: scan, add boxes, pick a configuration, submit; then the history. */
@RunWith(AndroidJUnit4::class)
class CreatePalletTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn.start()
        // The app's start first shows its start screen; the create screen is then shown in its place.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(rule.activity.getString(R.string.site_selection_title))).fetchSemanticsNodes().isNotEmpty() }
    }

    @After
    fun tearDown() = standIn.stop()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun scan(tag: String, code: String) {
        rule.onNodeWithTag(tag).performTextInput(code)
        rule.onNodeWithTag(tag).performImeAction()
    }

    @Test
    fun aPalletIsCreatedFromScannedBoxesAndShowsInTheHistory() {
        val historyOf = androidx.compose.runtime.mutableStateOf(-1L)
        rule.activity.setContent {
            if (historyOf.value < 0) CreatePalletScreen(onBack = {})
            else PalletHistoryScreen(historyOf.value, NotificationKind.PALLET, onModify = {}, onBack = {})
        }
        scan("pallet_serial", "PLT-1001")
        waitForText(rule.activity.getString(R.string.create_pallet_serial_locked_label))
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
        val row = kotlinx.coroutines.runBlocking { unnamed.PendingPalletRepository(AppDatabase.getInstance(rule.activity).getPalletDao()).getAll() }.single { it.serial == "PLT-1001" }
        assertEquals(ContainerStatus.SUCCESS, row.status)

        historyOf.value = row.id
        waitForText("Create pallet PLT-1001")
        rule.onNodeWithTag("status_${row.id}", useUnmergedTree = true).assertExists()
        waitForText("SUCCESS")
        waitForText("Items (1)")
    }

    @Test
    fun anUnknownPalletBarcodeIsNotAccepted() {
        rule.activity.setContent { CreatePalletScreen(onBack = {}) }
        scan("pallet_serial", "PLT-9999")
        waitForText("Pallet serial PLT-9999 not found.")
        rule.onNodeWithText(rule.activity.getString(R.string.create_pallet_serial_label)).assertExists()
    }
}
