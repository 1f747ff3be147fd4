package com.zallenex.wms

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Pallet lookup (route pallet_lookup) from the app's start and its home tile, against the stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class PalletLookupTest {
    @get:Rule
    val rule = createEmptyComposeRule(effectContext = Dispatchers.Main)

    private lateinit var server: StandIn
    private val app get() = ApplicationProvider.getApplicationContext<WmsApplication>()

    @Before
    fun openPalletLookup() {
        server = StandIn.start()
        server.logIn()
        ActivityScenario.launch(MainActivity::class.java)
        waitFor(StandIn.HOME_LOADED)
        waitFor(app.getString(R.string.home_tile_pallet_lookup_subtitle))
        rule.onAllNodes(hasText(app.getString(R.string.home_tile_pallet_lookup))).onFirst().performScrollTo().performClick()
        waitFor(app.getString(R.string.pallet_lookup_subtitle))
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        runCatching { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
    }

    private fun lookUp(serial: String) {
        val field = rule.onNode(hasSetTextAction())
        field.performTextClearance()
        field.performTextInput(serial)
        field.performImeAction()
    }

    private fun see(text: String) = rule.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))

    @Test
    fun aSeededPalletShowsItsDetailsItemsAndTransactions() {
        lookUp("PLT-0001")
        waitFor(app.getString(R.string.pallet_details_section_title))
        listOf("operator", "A-01-02", "Jan 09, 2025 03:30 PM", "MX-100", "KT-220", "IN: PLT-0001 at A-01-02").forEach(::see)
    }

    @Test
    fun anUnknownPalletIsNotFound() {
        lookUp("PLT-0001")
        waitFor(app.getString(R.string.pallet_details_section_title))
        lookUp("PLT-9999")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(app.getString(R.string.pallet_details_section_title))).fetchSemanticsNodes().isEmpty() }
        waitFor(app.getString(R.string.pallet_lookup_empty))
    }

    @Test
    fun aServerThatCannotBeReachedShowsTheFailure() {
        server.stop()
        lookUp("PLT-0001")
        waitFor("Failed to connect")
    }
}
