package com.zallenex.wms

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Model lookup (route model_lookup) from the app's start, logged in as operator against the stand-in.
 * reached through its home tile.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class ModelLookupTest {
    @get:Rule
    val rule = createEmptyComposeRule(effectContext = Dispatchers.Main)
    private lateinit var standIn: StandIn

    @Before
    fun openModelLookup() {
        standIn = StandIn.start()
        val app = ApplicationProvider.getApplicationContext<WmsApplication>()
        standIn.logIn()
        ActivityScenario.launch(MainActivity::class.java)
        val tile = app.getString(R.string.home_tile_model_lookup)
        waitFor(StandIn.HOME_LOADED)
        waitFor(tile)
        rule.onAllNodes(hasText(tile) and hasClickAction())[0].performScrollTo().performClick()
        waitFor(app.getString(R.string.model_lookup_subtitle))
    }

    @After
    fun stop() = standIn.stop()

    private fun lookUp(input: String) {
        val field = rule.onNode(hasSetTextAction())
        field.performTextClearance()
        field.performTextInput(input)
        field.performImeAction()
    }

    // Until the activity has set its content there is no compose hierarchy to look in.
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        runCatching { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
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
