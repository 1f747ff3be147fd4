/*
 * Drives the inventory-placement screen through HomeJobTest's helpers: open the tile, pick the
 * pallet type, scan location A-02-01, then scan a pallet. A valid pallet is submitted and checked
 * both in the local pending_pallet_placements table and in the server's record for PLT-0002. A
 * pallet placed elsewhere and an unknown one each have to show their own message.
 */
package com.zallenex.wms

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PlacementTest : HomeJobTest() {
    private fun openPalletPlacement() {
        openTile(R.string.home_tile_inventory_placement, R.string.home_tile_inventory_placement_subtitle)
        click(app.getString(R.string.inventory_type_pallet))
        waitFor(app.getString(R.string.placement_location_label))
        scan(R.string.placement_location_label, "A-02-01")
    }

    @Test
    fun aScannedPalletIsPlacedAtTheLocationAndRecorded() {
        openPalletPlacement()
        scan(R.string.placement_pallet_label, "PLT-0002")
        waitFor(app.getString(R.string.pallet_placement_validated))
        click(app.getString(R.string.placement_submit))
        val row = recorded("pending_pallet_placements", PendingPalletPlacement::class.java)
        assertEquals("PLT-0002" to "A-02-01", row.palletSerial to row.locationSerial)
        // call reads the pallet back from the server, so this checks that the placement reached
        // the server and did not stay only in the local queue.
        assertTrue(call("wms-pallets/PLT-0002").contains("\"placementLocation\":\"A-02-01\""))
    }

    @Test
    fun aPlacedOrUnknownPalletIsRefusedWithItsMessage() {
        openPalletPlacement()
        scan(R.string.placement_pallet_label, "PLT-0001")
        waitFor("Pallet PLT-0001 is already placed at A-01-02.")
        // The second scan goes into the same pallet field after the first pallet was refused.
        scan(R.string.placement_pallet_label, "PLT-9999")
        waitFor("Pallet PLT-9999 does not exist. Create it first.")
    }
}
