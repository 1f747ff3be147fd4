package com.zallenex.wms

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Model lookup (route model_lookup) from the app's start, logged in as operator against the stand-in.
 * reached through its home tile.
 */
@RunWith(AndroidJUnit4::class)
class ModelLookupTest : HomeJobTest() {
    @Before
    fun openModelLookup() {
        openTile(R.string.home_tile_model_lookup, R.string.home_tile_model_lookup_subtitle)
        waitFor(app.getString(R.string.model_lookup_subtitle))
    }

    @Test
    fun aModelHeldAtTwoLocationsListsBothAndAnotherModelItsOwn() {
        lookUp("MX-100")
        waitFor("Results for MX-100")
        waitFor("A-01-01")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("A-01-02"))
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Results for MX-100"))
        lookUp("KT-220")
        waitFor("Results for KT-220")
        waitFor("A-01-01")
        waitFor("Qty: 5")
    }

    // A short screen, so the field scrolls out of the list at the end of the results.
    @Test
    @Config(qualifiers = "h240dp")
    @OptIn(ExperimentalTestApi::class)
    fun theClearCardBringsTheFieldBackFocusedFromTheEndOfTheResults() {
        lookUp("MX-100")
        waitFor("Results for MX-100")
        // Tab moves focus off the field, so the field's item is no longer kept in the list.
        rule.onNode(hasSetTextAction()).performKeyInput { pressKey(Key.Tab); pressKey(Key.Tab) }
        rule.onNode(hasScrollAction()).performScrollToIndex(3)
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
        click(app.getString(R.string.model_lookup_reset))
        rule.onNode(hasSetTextAction()).assertIsFocused()
    }

    @Test
    fun theInputIsTrimmedCutAtTheSemicolonAndUpperCased() {
        lookUp("  mx-100;lot-77 ")
        waitFor("Results for MX-100")
        waitFor("A-01-01")
    }

    @Test
    fun anUnknownModelShowsItsMessage() {
        lookUp("zz-999")
        waitFor("No location found at your warehouse for model ZZ-999")
    }
}
