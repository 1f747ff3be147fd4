/*
 * Drives a pallet placement through the UI from home, reads the pending row it stores, then
 * relaunches MainActivity with the extras a notification tap carries so that record opens in the
 * history. The record's card is found by a test tag built from the record type and the row id.
 * Each expected label and its value must appear as text somewhere under that card.
 */
package com.zallenex.wms

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The sync history lists every kind of local operation: a pallet placement with its detail lines. */
@RunWith(AndroidJUnit4::class)
class HistoryTest : HomeJobTest() {
    /**
     * True when at least one node under card shows text. The unmerged tree is searched so that
     * texts inside merged rows count as their own nodes. It returns false instead of failing when
     * nothing matches.
     */
    private fun inCard(card: SemanticsMatcher, text: String) =
        rule.onAllNodes(hasText(text).and(hasAnyAncestor(card)), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aPalletPlacementIsShownInTheHistoryWithItsDetails() {
        openTile(R.string.home_tile_inventory_placement, R.string.home_tile_inventory_placement_subtitle)
        click(app.getString(R.string.inventory_type_pallet))
        waitFor(app.getString(R.string.placement_location_label))
        scan(R.string.placement_location_label, "A-02-01")
        scan(R.string.placement_pallet_label, "PLT-0002")
        waitFor(app.getString(R.string.pallet_placement_validated))
        click(app.getString(R.string.placement_submit))
        // recorded waits until the table holds a row and fails unless it holds exactly one, so the
        // id below belongs to this placement.
        val row = recorded("pending_pallet_placements", PendingPalletPlacement::class.java)
        val id = row.id
        // The notification's tap for this record opens it in the history.
        ActivityScenario.launch<MainActivity>(
            Intent(app, MainActivity::class.java).putExtra("nav_target", "pallet_history")
                .putExtra("record_id", id).putExtra("record_type", "PALLET_PLACEMENT"),
        )
        // Matches only this record's card, so labels that other cards share cannot satisfy the
        // checks.
        val card = hasTestTag("record_PALLET_PLACEMENT_$id")
        // Waiting for the subtitle formatted with the location means the history has loaded before
        // nodes are fetched without waiting.
        waitFor(app.getString(R.string.history_pallet_placement_subtitle, "A-02-01"))
        // The opened record's detail lines; the reason is shown by its label.
        val lines = listOfNotNull(
            R.string.history_location to "A-02-01",
            R.string.inventory_out_reason_label to app.getString(R.string.history_reason_production),
            row.drNumber?.let { R.string.history_dr_number to it },
            R.string.history_placed_by to row.placedBy,
            R.string.history_cached_pallet to app.getString(
                if (row.cachedPalletJson != null) R.string.history_cached_pallet_present else R.string.history_cached_pallet_missing,
            ),
        )
        // The only null entry is a missing DR number, which listOfNotNull drops. Each label and
        // value is checked on its own, so the loop shows both are in the card, not that they sit
        // side by side.
        for ((label, value) in lines) {
            assertTrue(app.getString(label), inCard(card, app.getString(label)))
            assertTrue(value, inCard(card, value))
        }
        // The pallet serial scanned above must also appear in the card.
        assertTrue(inCard(card, "PLT-0002"))
    }
}
