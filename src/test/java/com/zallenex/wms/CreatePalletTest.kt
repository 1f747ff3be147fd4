/*
 * Runs pallet creation through the UI against the test server and checks three outcomes: a new
 * pallet, boxes added to an existing pallet, and an unknown serial that is refused. The first test
 * also reads the pallet back from the server and checks that the local pending row reached
 * SUCCESS. It then relaunches MainActivity with the extras a notification tap carries, to open
 * that record in the history.
 */
package com.zallenex.wms

import android.content.Intent
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ContainerStatus
import unnamed.PendingPalletRepository
import java.net.HttpURLConnection
import java.net.URL

/** Create pallet from the app's start: home tile, scan, boxes, configuration, submit; then the history. */
@RunWith(AndroidJUnit4::class)
class CreatePalletTest : HomeJobTest() {
    /**
     * A getter, so each use wraps the DAO of the current database instance in a new repository.
     */
    private val repository get() = PendingPalletRepository(AppDatabase.getInstance(app).getPalletDao())

    /**
     * Types the code into the field with the given test tag and submits it with the IME action.
     */
    private fun scan(tag: String, code: String) {
        rule.onNodeWithTag(tag).performTextInput(code)
        rule.onNodeWithTag(tag).performImeAction()
    }

    private fun openCreatePallet() {
        openTile(R.string.home_tile_create_pallet, R.string.home_tile_create_pallet_subtitle)
        waitFor(app.getString(R.string.create_pallet_subtitle))
    }

    @Test
    fun aPalletIsCreatedFromScannedBoxesAndANotificationOpensItInTheHistory() {
        openCreatePallet()
        scan("pallet_serial", "PLT-1001")
        waitFor(app.getString(R.string.create_pallet_serial_locked_label))
        scan("box_barcode", "MX-100")
        waitFor("MX-100 ×1")
        scan("box_barcode", "MX-100")
        waitFor("MX-100 ×2")
        // Tapping the MX-100 line offers its configurations; choosing the twin pack adds its name
        // to the line label.
        rule.onNodeWithTag("line_MX-100").performClick()
        rule.onNodeWithText("MX-100 twin pack").performClick()
        waitFor("MX-100 ×2  MX-100 twin pack")
        rule.onNodeWithText("Submit").performClick()
        waitFor("Pallet PLT-1001 was created.")

        // Reads the pallet straight from the test server rather than through the app, so the
        // assertions check what was actually sent.
        val pallet = URL(server.baseUrl + "uind/rest/uic/wms-pallets/PLT-1001").openConnection() as HttpURLConnection
        assertEquals(200, pallet.responseCode)
        val body = pallet.inputStream.bufferedReader().readText()
        assertTrue(body, body.contains("MX-100") && body.contains("1002"))
        // The pending row is found by serial; single fails the test if none or several rows match.
        val row = runBlocking { repository.getAll() }.single { it.serial == "PLT-1001" }
        assertEquals(ContainerStatus.SUCCESS, row.status)

        // The notification's tap: MainActivity with the record's extras opens it in the history.
        ActivityScenario.launch<MainActivity>(
            Intent(app, MainActivity::class.java).putExtra("nav_target", "pallet_history")
                .putExtra("record_id", row.id).putExtra("record_type", "PALLET"),
        )
        // The history entry must show the serial, the create subtitle, the SUCCESS status and an
        // items header for 1 line, since both MX-100 scans share one line.
        waitFor("PLT-1001")
        waitFor(app.getString(R.string.history_create_subtitle))
        waitFor("SUCCESS")
        waitFor(app.getString(R.string.history_items_count_header, 1))
    }

    @Test
    fun boxesScannedOntoAnExistingPalletAreReportedAsAdded() {
        openCreatePallet()
        scan("pallet_serial", "PLT-0002")
        waitFor(app.getString(R.string.create_pallet_serial_locked_label))
        scan("box_barcode", "KT-220")
        waitFor("KT-220 ×1")
        rule.onNodeWithText("Submit").performClick()
        waitFor("Items were added to pallet PLT-0002.")
    }

    @Test
    fun anUnknownPalletBarcodeIsNotAccepted() {
        openCreatePallet()
        scan("pallet_serial", "PLT-9999")
        waitFor("Pallet serial PLT-9999 not found.")
        // The serial label still shown means the field did not lock after the failed scan.
        rule.onNodeWithText(app.getString(R.string.create_pallet_serial_label)).assertExists()
    }
}
