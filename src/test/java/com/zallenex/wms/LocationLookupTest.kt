/*
 * Opens location lookup from its home tile before each test. It checks that a box location lists
 * its models under the boxes section and that a pallet location lists its pallet under the pallets
 * section.
 */
package com.zallenex.wms

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Location lookup (route location_lookup) from the app's start and its home tile, against the stand-in. */
@RunWith(AndroidJUnit4::class)
class LocationLookupTest : HomeJobTest() {
    @Before
    fun openLocationLookup() {
        openTile(R.string.home_tile_location_lookup, R.string.home_tile_location_lookup_subtitle)
        waitFor(app.getString(R.string.location_lookup_subtitle))
    }

    /**
     * Scrolls the only scrollable list to a node showing exactly text, and fails the test when
     * there is no such node.
     */
    private fun see(text: String) = rule.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    @Test
    fun aLocationListsItsBoxesAndAnotherItsPallet() {
        lookUp("A-01-01")
        waitFor(app.getString(R.string.location_lookup_boxes_section))
        see("MX-100")
        see("KT-220")
        lookUp("A-01-02")
        waitFor(app.getString(R.string.location_lookup_pallets_section))
        see("PLT-0001")
    }
}
