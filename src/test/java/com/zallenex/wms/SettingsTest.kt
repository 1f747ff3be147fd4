/*
 * Checks warehouse selection in settings against the server StandInTest provides. A new choice
 * must be saved on the server, shown on home and confirmed by a toast. Choosing the current
 * warehouse again must leave the view model neither loading nor saved, and the server still at
 * WH1. A user whose warehouse was cleared meets a gate whose button opens settings. warehouse
 * reads operator's stored choice from the server.
 */
package com.zallenex.wms

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.features.home.data.WmsLocationDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ClearableViewModel
import unnamed.LocationState

@RunWith(AndroidJUnit4::class)
class SettingsTest : StandInTest() {
    private fun waitForText(text: String) = waitFor(text, substring = false)

    private fun warehouse() = call("wms-app/user-warehouse?username=operator")

    @Test
    fun choosingAnotherWarehouseSavesItOnTheServerAndHomeShowsIt() {
        launchHome()
        waitForText("Main warehouse, aisles A")
        // The header's buttons: sync, settings (gear), log out.
        rule.onAllNodes(hasClickAction())[1].performClick()
        waitForText("Overflow warehouse, aisles B")
        rule.onNode(hasText("Overflow warehouse, aisles B")).performClick()
        rule.onNode(hasText(app.getString(R.string.settings_confirm_change))).performClick()
        waitForText(app.getString(R.string.home_tile_model_lookup))
        waitForText("Overflow warehouse, aisles B")
        assertEquals(app.getString(R.string.settings_warehouse_updated), ShadowToast.getTextOfLatestToast())
        assertTrue(warehouse().contains("\"WH2\""))
    }

    @Test
    fun choosingTheCurrentWarehouseAgainDoesNothing() {
        server.logIn()
        val viewModel = ClearableViewModel(app)
        // Idling the main looper runs any main-thread work queued when the view model was created,
        // before its state is set by hand below.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.uiState.value = LocationState(code = "WH1", listLoading = false)
        // The warehouse is chosen while uiState already holds WH1; the asserts then expect no
        // loading, no saved flag and no change on the server.
        viewModel.selectWarehouse(WmsLocationDto(1, "wh1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.uiState.value.loading)
        assertFalse(viewModel.uiState.value.saved)
        assertTrue(warehouse().contains("\"WH1\""))
    }

    @Test
    fun aUserWithoutAWarehouseMeetsTheGateWhichOpensSettings() {
        // A body with only the username clears operator's warehouse: StubServer.editUserWarehouse
        // copies it into a record whose code, marketplace and siteId are all null.
        call("wms-app/user-warehouse/edit", "POST", """{"username":"operator"}""")
        launchHome()
        waitForText(app.getString(R.string.warehouse_gate_no_warehouse_title))
        rule.onNode(hasText(app.getString(R.string.warehouse_gate_no_warehouse_button))).performClick()
        waitForText(app.getString(R.string.settings_search_warehouses))
    }
}
