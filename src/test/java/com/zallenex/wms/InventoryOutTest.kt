/*
 * Takes boxes and a pallet out of seeded locations through the Out screens. Each case checks the
 * local history row and also the server's stock through call(). openOut goes from home through the
 * target type and the DELIVERY reason to the location scan. submitted presses submit and waits for
 * the single recorded row. Two more tests cover the messages for zero quantities and for a
 * location holding nothing of the chosen type.
 */
package com.zallenex.wms

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.features.inventoryout.box.data.local.BoxInventoryOutHistory
import com.zallenex.wms.features.inventoryout.pallet.data.local.PalletInventoryOutHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ContainerStatus

@RunWith(AndroidJUnit4::class)
class InventoryOutTest : HomeJobTest() {
    /** Waits for a row of the list and scrolls it into view. */
    private fun waitForRow(text: String) = rule.waitUntil(10_000) {
        // Scrolling throws until the list and the row exist, so each failed try counts as not yet
        // and the wait tries again.
        runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText(text)); true }.getOrDefault(false)
    }

    /** Home's Out tile, the target, the first reason, then the location scanned. */
    private fun openOut(target: Int, location: String) {
        openTile(R.string.home_tile_inventory_out, R.string.home_tile_inventory_out_subtitle)
        click(app.getString(target))
        click("DELIVERY")
        openLocation(location)
    }

    /**
     * With clear set, the field is emptied first, so the new location replaces the old one instead
     * of being appended to it.
     */
    private fun openLocation(location: String, clear: Boolean = false) = scan(R.string.inventory_out_location_serial_label, location, clear)

    /** Submits the selection and returns the row it recorded in [table]. */
    private fun <T> submitted(table: String, type: Class<T>): T {
        click(app.getString(R.string.inventory_out_submit))
        return recorded(table, type)
    }

    @Test
    fun boxesAreTakenOutOfTheLocationAndRecorded() {
        openOut(R.string.inventory_type_box, "A-01-01")
        waitForRow("MX-100")
        // Each click presses the first + shown, so two presses make the total quantity of 2
        // checked below.
        click("+")
        click("+")
        val row = submitted("box_inventory_out_history", BoxInventoryOutHistory::class.java)
        assertEquals(listOf("A-01-01", ContainerStatus.SUCCESS, 2f), listOf(row.locationSerial, row.status, row.totalQuantity))
        // The server must then list MX-100 at A-01-01 with config 1001 and quantity 10.0.
        assertTrue(call("wms-location-inventory-boxes/by-location/A-01-01").contains("\"inventorySerial\":\"MX-100\",\"inventoryType\":\"BOX\",\"configId\":1001,\"quantity\":10.0"))
    }

    @Test
    fun anEntirePalletLeavesTheLocationAndIsRecorded() {
        openOut(R.string.inventory_type_pallet, "A-01-02")
        waitForRow("PLT-0001")
        // The first toggleable node selects the whole pallet.
        rule.onAllNodes(isToggleable()).onFirst().performClick()
        val row = submitted("pallet_inventory_out_history", PalletInventoryOutHistory::class.java)
        assertEquals(listOf("A-01-02", ContainerStatus.SUCCESS, 1), listOf(row.locationSerial, row.status, row.palletCount))
        // The pallet must no longer be placed at A-01-02 on the server.
        assertFalse(call("wms-pallets/PLT-0001").contains("\"placementLocation\":\"A-01-02\""))
    }

    @Test
    fun boxOutRefusesZeroQuantitiesAndAnEmptyLocation() {
        openOut(R.string.inventory_type_box, "A-01-01")
        waitForRow("MX-100")
        // Submitting before any + press leaves every quantity at zero.
        click(app.getString(R.string.inventory_out_submit))
        waitFor("Please select quantity to move out")
        // The field is cleared and scanned again with a location that holds no boxes.
        openLocation("A-02-01", clear = true)
        waitFor("No Box inventory found at A-02-01")
    }

    @Test
    fun palletOutReportsAnEmptyLocation() {
        openOut(R.string.inventory_type_pallet, "A-02-01")
        waitFor("No pallets found at A-02-01")
    }
}
