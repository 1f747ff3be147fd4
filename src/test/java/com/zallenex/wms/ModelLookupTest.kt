package com.zallenex.wms

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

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
