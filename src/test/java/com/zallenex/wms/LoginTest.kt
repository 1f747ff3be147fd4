/*
 * Covers login from first launch: choosing a site, logging in and out, the messages for a wrong
 * password and for an unreachable server, and the clearing of an idle session at start. Tests that
 * skip site selection save the first known site before launch. logIn waits for the button, types
 * the operator's credentials and presses it.
 */
package com.zallenex.wms

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.KnownIds
import unnamed.PrefKeys
import unnamed.SessionSources

@RunWith(AndroidJUnit4::class)
class LoginTest : StandInTest() {
    private fun text(id: Int) = app.getString(id)

    private fun see(text: String, substring: Boolean = false) = waitFor(text, substring, 30_000)

    /**
     * Takes the first clickable node showing exactly text, so a non-clickable node with the same
     * text is never pressed.
     */
    private fun press(text: String) = rule.onAllNodes(hasText(text) and hasClickAction())[0].performClick()

    private fun logIn(password: String) {
        see(text(R.string.login_button))
        rule.onNodeWithText(text(R.string.login_username)).performTextInput("operator")
        rule.onNodeWithText(text(R.string.login_password)).performTextInput(password)
        press(text(R.string.login_button))
    }

    /**
     * Saving a site before launch makes these tests start at the login form instead of site
     * selection.
     */
    private fun siteChosen() = runBlocking { app.siteRepository.saveSite(KnownIds.items[0]) }

    @Test
    fun aNewUserChoosesASiteLogsInSeesHomeAndLogsOut() {
        launch()
        see("Site 2")
        press("Site 2")
        press(text(R.string.site_selection_confirm))
        logIn("secret")
        see(text(R.string.home_tile_model_lookup))
        rule.onNodeWithText("operator").assertExists()
        // The header's buttons: sync, settings, then log out.
        rule.onAllNodes(hasClickAction())[2].performClick()
        press(text(R.string.home_logout_confirm))
        see(text(R.string.login_button))
        assertFalse(runBlocking { app.session.hasToken() })
    }

    @Test
    fun aWrongPasswordShowsItsMessage() {
        siteChosen()
        launch()
        logIn("wrong")
        see("Invalid username or password")
    }

    @Test
    fun aServerThatCannotBeReachedShowsItsMessage() {
        siteChosen()
        // With the server stopped before launch, the login request cannot connect.
        server.stop()
        launch()
        logIn("secret")
        see("Could not reach the server for the selected site", substring = true)
    }

    @Test
    fun aSessionIdleForThreeHoursIsClearedAtStart() {
        siteChosen()
        runBlocking {
            // The token expires an hour ahead, so only the idle timestamp can cause it to be
            // cleared.
            app.session.store("t", System.currentTimeMillis() + 3_600_000L, "operator", "LOOKUP", "secret")
            // The last-activity timestamp is set one millisecond past three hours ago.
            SessionSources.of(app).edit { it[PrefKeys.TIMESTAMP] = System.currentTimeMillis() - 3 * 3_600_000L - 1 }
        }
        launch()
        see(text(R.string.login_button))
        // The token must be gone once the login form shows.
        assertFalse(runBlocking { app.session.hasToken() })
    }
}
