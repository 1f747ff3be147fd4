/*
 * Opens pallet lookup from its home tile before each test. It checks a seeded pallet's details,
 * the search button bringing back a focused field from the end of the details, the empty state for
 * an unknown pallet, and the failure shown when the server is stopped. see scrolls the only
 * scrollable list to a node containing the text, and fails when no node does.
 */
package com.zallenex.wms

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.pressKey
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Pallet lookup (route pallet_lookup) from the app's start and its home tile, against the stand-in. */
@RunWith(AndroidJUnit4::class)
class PalletLookupTest : HomeJobTest() {
    @Before
    fun openPalletLookup() {
        openTile(R.string.home_tile_pallet_lookup, R.string.home_tile_pallet_lookup_subtitle)
        waitFor(app.getString(R.string.pallet_lookup_subtitle))
    }

    private fun see(text: String) = rule.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))

    @Test
    fun aSeededPalletShowsItsDetailsItemsAndTransactions() {
        lookUp("PLT-0001")
        waitFor(app.getString(R.string.pallet_details_section_title))
        // Each text must be reachable in the list: operator, location, formatted time, both models
        // and the transaction line.
        listOf("operator", "A-01-02", "Jan 09, 2025 03:30 PM", "MX-100", "KT-220", "IN: PLT-0001 at A-01-02").forEach(::see)
    }

    @Test
    @OptIn(ExperimentalTestApi::class)
    fun searchBringsTheFieldBackFocusedFromTheEndOfTheDetails() {
        lookUp("PLT-0001")
        waitFor(app.getString(R.string.pallet_details_section_title))
        // Tab moves focus off the field, so the field's item is no longer kept in the list.
        rule.onNode(hasSetTextAction()).performKeyInput { pressKey(Key.Tab); pressKey(Key.Tab) }
        // Scrolling to the last transaction pushes the field's item out of the list, so no text
        // field exists.
        see("IN: PLT-0001 at A-01-02")
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
        // Search must bring the field back with focus.
        click(app.getString(R.string.lookup_search))
        rule.onNode(hasSetTextAction()).assertIsFocused()
    }

    @Test
    fun anUnknownPalletIsNotFound() {
        lookUp("PLT-0001")
        waitFor(app.getString(R.string.pallet_details_section_title))
        lookUp("PLT-9999")
        // The earlier details must disappear first, so the empty message cannot be one left from
        // before the second lookup.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(app.getString(R.string.pallet_details_section_title))).fetchSemanticsNodes().isEmpty() }
        waitFor(app.getString(R.string.pallet_lookup_empty))
    }

    @Test
    fun aServerThatCannotBeReachedShowsTheFailure() {
        // With the server stopped, the lookup cannot connect.
        server.stop()
        lookUp("PLT-0001")
        waitFor("Failed to connect")
    }
}
