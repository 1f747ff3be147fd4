/*
 * Moves pallets, boxes and boxes taken off a pallet to another location through the movement
 * screens, checking the recorded history row and the server state after each move. open goes from
 * home to a movement type and waits for the old-location field. moved types A-02-01 into the given
 * field, presses Move and waits for the single row recorded. The last test checks two refusals and
 * that neither records a row or changes the pallet's placement.
 */
package com.zallenex.wms

import android.app.Notification
import android.app.NotificationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MovementTest : HomeJobTest() {
    private fun open(target: Int) {
        openTile(R.string.home_tile_inventory_movement, R.string.home_tile_inventory_movement_subtitle)
        click(app.getString(target))
        waitFor(app.getString(R.string.movement_old_location))
    }

    /** Types the new location into the field labelled [label], moves, and returns the row recorded in [table]. */
    private fun <T> moved(label: Int, table: String, type: Class<T>): T {
        // done = false leaves the keyboard action unpressed, so only the Move button starts the
        // move.
        scan(label, "A-02-01", done = false)
        click(app.getString(R.string.movement_move))
        return recorded(table, type)
    }

    @Test
    fun palletsMoveToTheNewLocationAndAreRecorded() {
        open(R.string.inventory_type_pallet)
        scan(R.string.movement_old_location, "A-01-02")
        // Clicking the pallet's serial selects it for the move.
        click("PLT-0001")
        val row = moved(R.string.movement_new_location, "pallet_movement_history", PalletMovementHistory::class.java)
        // status is compared by name and palletCount as a string, so the expected list holds only
        // strings.
        assertEquals(listOf("A-01-02", "A-02-01", "SUCCESS", "1"), listOf(row.oldLocationSerial, row.newLocationSerial, row.status.name, row.palletCount.toString()))
        assertTrue(call("wms-pallets/PLT-0001").contains("\"placementLocation\":\"A-02-01\""))
    }

    @Test
    fun boxesMoveWithTheirQuantitiesAndAreRecorded() {
        open(R.string.inventory_type_box)
        scan(R.string.movement_old_location, "A-01-01")
        waitFor("MX-100")
        // Two presses of the first + make a total quantity of 2.0.
        click("+"); click("+")
        val row = moved(R.string.movement_new_location, "box_movement_history", BoxMovementHistory::class.java)
        assertEquals(listOf("A-01-01", "A-02-01", "SUCCESS", "2.0"), listOf(row.oldLocationSerial, row.newLocationSerial, row.status.name, row.totalQuantity.toString()))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification may post after the row, so it is awaited. Its text must end with the
        // destination, then the source.
        rule.waitUntil(10_000) { manager.allNotifications.any { "${it.extras.getCharSequence(Notification.EXTRA_TEXT)}".endsWith(" moved to A-02-01 from A-01-01.") } }
        assertTrue(call("wms-location-inventory-boxes/by-location/A-02-01").contains("\"inventorySerial\":\"MX-100\""))
        // The source location must still list a quantity of 10.0.
        assertTrue(call("wms-location-inventory-boxes/by-location/A-01-01").contains("\"quantity\":10.0"))
    }

    @Test
    fun boxesLeaveAPalletForALocationAndAreRecorded() {
        open(R.string.inventory_type_pallet_boxes)
        scan(R.string.movement_old_location, "A-01-02")
        // The pallet field is found by the pallet type label.
        scan(R.string.inventory_type_pallet, "PLT-0001")
        waitFor("MX-100")
        click("+"); click("+")
        // After Next, a location is chosen as the target, which shows the new-location field that
        // moved types into.
        click(app.getString(R.string.pallet_box_movement_next))
        click(app.getString(R.string.pallet_box_movement_target_location))
        val row = moved(R.string.pallet_box_movement_new_location_label, "pallet_box_movement_history", PalletBoxMovementHistory::class.java)
        // targetType records LOCATION for the target chosen above.
        assertEquals(listOf("PLT-0001", "A-02-01", "LOCATION", "SUCCESS"), listOf(row.sourcePalletSerial, row.destinationCode, row.targetType, row.status.name))
        assertTrue(call("wms-location-inventory-boxes/by-location/A-02-01").contains("\"quantity\":2.0"))
    }

    @Test
    fun theSameLocationTwiceAndAnEmptySelectionAreRefused() {
        open(R.string.inventory_type_pallet)
        scan(R.string.movement_old_location, "A-01-02")
        waitFor("PLT-0001")
        // The lower-case a-01-02 must still be refused as the source location, so case does not
        // count in that comparison.
        scan(R.string.movement_new_location, "a-01-02", done = false)
        click(app.getString(R.string.movement_move))
        waitFor("Both inventory locations are the same.")
        // Without clear, X is appended to a-01-02, so the new location now differs from the source
        // and the empty selection is what gets refused.
        scan(R.string.movement_new_location, "X", done = false)
        click(app.getString(R.string.movement_move))
        waitFor("Please select Inventory to move.")
        // Neither refusal may record a movement row or change the pallet's placement on the
        // server.
        assertTrue(stored("pallet_movement_history", PalletMovementHistory::class.java).isEmpty())
        assertTrue(call("wms-pallets/PLT-0001").contains("\"placementLocation\":\"A-01-02\""))
    }
}
