package com.zallenex.wms

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement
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
class BoxPlacementTest : HomeJobTest() {
    private fun openBoxPlacement(location: String) {
        openTile(R.string.home_tile_inventory_placement, R.string.home_tile_inventory_placement_subtitle)
        click(app.getString(R.string.inventory_type_box))
        waitFor(app.getString(R.string.box_placement_title))
        scan(R.string.placement_location_label, location)
    }

    private fun rows() = runBlocking(Dispatchers.IO) {
        readTable(AppDatabase.getInstance(app), "pending_box_placements", PendingBoxPlacement::class.java)
    }

    @Test
    fun twoScansOfOneModelArePlacedAsQuantityTwo() {
        openBoxPlacement("A-02-01")
        waitFor(app.getString(R.string.placement_location_locked_label))
        scan(R.string.box_placement_scan_shipping_mark, "KT-220")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        scan(R.string.box_placement_scan_shipping_mark, "KT-220")
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToIndex(1)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("2")).fetchSemanticsNodes().isNotEmpty() }
        click(app.getString(R.string.placement_submit))
        rule.waitUntil(10_000) { rule.waitForIdle(); rows().isNotEmpty() }
        val row = rows().single()
        assertEquals(Triple("KT-220", "A-02-01", 2f), Triple(row.modelNumber, row.locationSerial, row.quantity))
        val stock = URL(server.baseUrl + "uind/rest/uic/wms-location-inventories/by-location?location-code=A-02-01").readText()
        assertTrue(stock, stock.contains("\"inventorySerial\":\"KT-220\"") && stock.contains("\"quantity\":2.0"))
    }

    @Test
    fun aLocationWithInventoryAsksFirstAndAnUnknownModelIsNotFound() {
        openBoxPlacement("A-01-01")
        waitFor(app.getString(R.string.box_placement_has_inventory_body))
        click(app.getString(R.string.box_placement_yes))
        waitFor(app.getString(R.string.placement_location_locked_label))
        scan(R.string.box_placement_scan_shipping_mark, "ZZ-999")
        waitFor("No items found for ZZ-999.")
    }
}
