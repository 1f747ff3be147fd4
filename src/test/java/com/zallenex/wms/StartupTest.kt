/*
 * Launches MainActivity without starting StandIn and expects the site selection screen, listing
 * Site 2, within five seconds.
 */
package com.zallenex.wms

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartupTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun withNothingStoredTheAppStartsOnSiteSelection() {
        assertTrue(rule.activity.application is WmsApplication)
        // waitUntil polls the semantics tree for up to 5,000 ms, since the first screen may appear
        // only after start-up work.
        rule.waitUntil(5_000) {
            rule.onAllNodes(androidx.compose.ui.test.hasText(rule.activity.getString(R.string.site_selection_title)))
                .fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText(rule.activity.getString(R.string.site_selection_title)).assertExists()
        rule.onNodeWithText("Site 2").assertExists()
    }
}
