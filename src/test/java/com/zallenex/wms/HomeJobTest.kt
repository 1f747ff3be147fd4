package com.zallenex.wms

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Before
import org.junit.Rule

/** A job test from home: the stand-in started, the operator logged in, MainActivity launched. */
@OptIn(ExperimentalTestApi::class)
abstract class HomeJobTest {
    @get:Rule
    val rule = createEmptyComposeRule(effectContext = Dispatchers.Main)

    protected lateinit var server: StandIn
    protected val app get() = ApplicationProvider.getApplicationContext<WmsApplication>()

    @Before
    fun setUp() {
        server = StandIn.start()
        server.logIn()
        ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun tearDown() = server.stop()

    protected fun waitFor(text: String) = rule.waitUntil(10_000) {
        runCatching { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
    }

    protected fun click(text: String) {
        waitFor(text)
        rule.onAllNodes(hasText(text)).onFirst().performClick()
    }

    /** Types [value] into the field labelled [label] and presses the keyboard's action. */
    protected fun scan(label: Int, value: String) {
        val field = rule.onAllNodes(hasText(app.getString(label)).and(hasSetTextAction())).onFirst()
        field.performTextInput(value)
        field.performImeAction()
    }

    /** Opens a home tile once home has loaded and its layout has settled. */
    protected fun openTile(title: Int, subtitle: Int) {
        waitFor(StandIn.HOME_LOADED)
        waitFor(app.getString(subtitle))
        rule.onAllNodes(hasText(app.getString(title))).onFirst().performScrollTo().performClick()
    }
}
