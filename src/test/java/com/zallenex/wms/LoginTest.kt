package com.zallenex.wms

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.KnownIds
import unnamed.PrefKeys
import unnamed.SessionSources

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class LoginTest {
    @get:Rule
    val rule = createEmptyComposeRule(effectContext = Dispatchers.Main)

    private lateinit var server: StandIn
    private val app get() = ApplicationProvider.getApplicationContext<WmsApplication>()

    @Before
    fun setUp() {
        server = StandIn.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun text(id: Int) = app.getString(id)

    // Until the activity has set its content there is no compose hierarchy to look in.
    private fun waitFor(text: String, substring: Boolean = false) = rule.waitUntil(10_000) {
        runCatching { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
    }

    private fun click(text: String) = rule.onAllNodes(hasText(text) and hasClickAction())[0].performClick()

    private fun logIn(password: String) {
        waitFor(text(R.string.login_button))
        rule.onNodeWithText(text(R.string.login_username)).performTextInput("operator")
        rule.onNodeWithText(text(R.string.login_password)).performTextInput(password)
        click(text(R.string.login_button))
    }

    private fun siteChosen() = runBlocking { app.siteRepository.saveSite(KnownIds.items[0]) }

    @Test
    fun aNewUserChoosesASiteLogsInSeesHomeAndLogsOut() {
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Site 2")
        click("Site 2")
        click(text(R.string.site_selection_confirm))
        logIn("secret")
        waitFor(text(R.string.home_tile_model_lookup))
        rule.onNodeWithText("operator").assertExists()
        // The header's buttons: sync, settings, then log out.
        rule.onAllNodes(hasClickAction())[2].performClick()
        click(text(R.string.home_logout_confirm))
        waitFor(text(R.string.login_button))
        assertFalse(runBlocking { app.session.hasToken() })
    }

    @Test
    fun aWrongPasswordShowsItsMessage() {
        siteChosen()
        ActivityScenario.launch(MainActivity::class.java)
        logIn("wrong")
        waitFor("Invalid username or password")
    }

    @Test
    fun aServerThatCannotBeReachedShowsItsMessage() {
        siteChosen()
        server.stop()
        ActivityScenario.launch(MainActivity::class.java)
        logIn("secret")
        waitFor("Could not reach the server for the selected site", substring = true)
    }

    @Test
    fun aSessionIdleForThreeHoursIsClearedAtStart() {
        siteChosen()
        runBlocking {
            app.session.store("t", System.currentTimeMillis() + 3_600_000L, "operator", "LOOKUP", "secret")
            SessionSources.of(app).edit { it[PrefKeys.TIMESTAMP] = System.currentTimeMillis() - 3 * 3_600_000L - 1 }
        }
        ActivityScenario.launch(MainActivity::class.java)
        waitFor(text(R.string.login_button))
        assertFalse(runBlocking { app.session.hasToken() })
    }
}
