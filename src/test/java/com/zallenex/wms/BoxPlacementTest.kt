/*
 * Drives box placement through the UI from the home tile. The first test checks both the locally
 * recorded placement row and the server's stock at the location. The second checks the prompt for
 * a location that already holds inventory and the message for an unknown model.
 */
package com.zallenex.wms

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BoxPlacementTest : HomeJobTest() {
    /**
     * Opens the placement tile, chooses the box inventory type and scans the location; callers
     * then wait for whichever screen that location leads to.
     */
    private fun openBoxPlacement(location: String) {
        openTile(R.string.home_tile_inventory_placement, R.string.home_tile_inventory_placement_subtitle)
        click(app.getString(R.string.inventory_type_box))
        waitFor(app.getString(R.string.box_placement_title))
        scan(R.string.placement_location_label, location)
    }

    @Test
    fun twoScansOfOneModelArePlacedAsQuantityTwo() {
        openBoxPlacement("A-02-01")
        waitFor(app.getString(R.string.placement_location_locked_label))
        scan(R.string.box_placement_scan_shipping_mark, "KT-220")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        scan(R.string.box_placement_scan_shipping_mark, "KT-220")
        // Scrolls the first scrollable node to index 1 before waiting for the quantity 2 text.
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToIndex(1)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("2")).fetchSemanticsNodes().isNotEmpty() }
        click(app.getString(R.string.placement_submit))
        val row = recorded("pending_box_placements", PendingBoxPlacement::class.java)
        // Two scans of KT-220 become one row with quantity 2f, not two rows of 1, and the server's
        // stock at A-02-01 shows the same 2.0.
        assertEquals(Triple("KT-220", "A-02-01", 2f), Triple(row.modelNumber, row.locationSerial, row.quantity))
        val stock = call("wms-location-inventories/by-location?location-code=A-02-01")
        assertTrue(stock, stock.contains("\"inventorySerial\":\"KT-220\"") && stock.contains("\"quantity\":2.0"))
    }

    @Test
    fun aLocationWithInventoryAsksFirstAndAnUnknownModelIsNotFound() {
        // A-01-01 already holds stock, so the confirmation body appears before the location locks;
        // answering yes continues to scanning.
        openBoxPlacement("A-01-01")
        waitFor(app.getString(R.string.box_placement_has_inventory_body))
        click(app.getString(R.string.box_placement_yes))
        waitFor(app.getString(R.string.placement_location_locked_label))
        scan(R.string.box_placement_scan_shipping_mark, "ZZ-999")
        waitFor("No items found for ZZ-999.")
    }
}
