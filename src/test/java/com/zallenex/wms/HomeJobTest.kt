package com.zallenex.wms

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zallenex.wms.core.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import unnamed.readTable
import java.net.HttpURLConnection
import java.net.URL

/** A test against the stand-in, started with nothing stored; the app is launched by the test. */
@OptIn(ExperimentalTestApi::class)
abstract class StandInTest {
    @get:Rule
    val rule = createEmptyComposeRule(effectContext = Dispatchers.Main)

    protected lateinit var server: StandIn
    protected val app get() = ApplicationProvider.getApplicationContext<WmsApplication>()

    @Before
    fun startStandIn() {
        server = StandIn.start()
    }

    @After
    fun tearDown() = server.stop()

    protected fun launch() = ActivityScenario.launch(MainActivity::class.java)

    /** Logs the operator in and launches the app: it starts at home. */
    protected fun launchHome() {
        server.logIn()
        launch()
    }

    // Until the activity has set its content there is no compose hierarchy to look in.
    protected fun waitFor(text: String, substring: Boolean = true, timeout: Long = 10_000) = rule.waitUntil(timeout) {
        runCatching { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
    }

    /** Clicks the first node showing [text], scrolled into view where it scrolls. */
    protected fun click(text: String) {
        waitFor(text)
        val node = rule.onAllNodes(hasText(text)).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** Types [value] into the field labelled [label] (the screen's only field when null) and presses the keyboard's action. */
    protected fun scan(label: Int?, value: String, clear: Boolean = false, done: Boolean = true) {
        val field = if (label == null) rule.onNode(hasSetTextAction())
        else rule.onAllNodes(hasText(app.getString(label)).and(hasSetTextAction())).onFirst()
        if (clear) field.performTextClearance()
        field.performTextInput(value)
        if (done) field.performImeAction()
    }

    /** Looks [value] up in a lookup screen's only field. */
    protected fun lookUp(value: String) = scan(null, value, clear = true)

    /** The stand-in's answer to a call of the app's API (uind/rest/uic/[path]). */
    protected fun call(path: String, method: String = "GET", body: String? = null): String {
        val connection = URL(server.baseUrl + "uind/rest/uic/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** The rows stored in [table]. */
    protected fun <T> stored(table: String, type: Class<T>) = runBlocking(Dispatchers.IO) { readTable(AppDatabase.getInstance(app), table, type) }

    /** Waits until [table] holds a row and returns its only one. */
    protected fun <T> recorded(table: String, type: Class<T>): T {
        rule.waitUntil(10_000) { rule.waitForIdle(); stored(table, type).isNotEmpty() }
        return stored(table, type).single()
    }
}

/** A job test from home: the stand-in started, the operator logged in, MainActivity launched. */
abstract class HomeJobTest : StandInTest() {
    @Before
    fun setUp() {
        server.logIn()
        beforeLaunch()
        launch()
    }

    /** What a test sets up after the login, before the app starts. */
    protected open fun beforeLaunch() {}

    /** Opens a home tile once home has loaded and its layout has settled. */
    protected fun openTile(title: Int, subtitle: Int) {
        waitFor(StandIn.HOME_LOADED)
        waitFor(app.getString(subtitle))
        rule.onAllNodes(hasText(app.getString(title))).onFirst().performScrollTo().performClick()
    }
}
