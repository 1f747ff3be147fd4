package com.zallenex.wms

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.readTable
import java.net.URL

@RunWith(AndroidJUnit4::class)
class PlacementTest : HomeJobTest() {
    private fun openPalletPlacement() {
        openTile(R.string.home_tile_inventory_placement, R.string.home_tile_inventory_placement_subtitle)
        click(app.getString(R.string.inventory_type_pallet))
        waitFor(app.getString(R.string.placement_location_label))
        scan(R.string.placement_location_label, "A-02-01")
    }

    private fun rows() = runBlocking(Dispatchers.IO) {
        readTable(AppDatabase.getInstance(app), "pending_pallet_placements", PendingPalletPlacement::class.java)
    }

    @Test
    fun aScannedPalletIsPlacedAtTheLocationAndRecorded() {
        openPalletPlacement()
        scan(R.string.placement_pallet_label, "PLT-0002")
        waitFor(app.getString(R.string.pallet_placement_validated))
        click(app.getString(R.string.placement_submit))
        rule.waitUntil(10_000) { rule.waitForIdle(); rows().isNotEmpty() }
        val row = rows().single()
        assertEquals("PLT-0002" to "A-02-01", row.palletSerial to row.locationSerial)
        assertTrue(URL(server.baseUrl + "uind/rest/uic/wms-pallets/PLT-0002").readText().contains("\"placementLocation\":\"A-02-01\""))
    }

    @Test
    fun aPlacedOrUnknownPalletIsRefusedWithItsMessage() {
        openPalletPlacement()
        scan(R.string.placement_pallet_label, "PLT-0001")
        waitFor("Pallet PLT-0001 is already placed at A-01-02.")
        scan(R.string.placement_pallet_label, "PLT-9999")
        waitFor("Pallet PLT-9999 does not exist. Create it first.")
    }
}
