package com.zallenex.wms

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.features.home.data.WmsLocationDto
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ClearableViewModel
import unnamed.LocationState
import java.net.HttpURLConnection
import java.net.URL

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class SettingsTest {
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

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        runCatching { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
    }

    /** The stand-in's answer to a call of the app's API. */
    private fun call(method: String, path: String, body: String? = null): String {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun choosingAnotherWarehouseSavesItOnTheServerAndHomeShowsIt() {
        server.logIn()
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Main warehouse, aisles A")
        // The header's buttons: sync, settings (gear), log out.
        rule.onAllNodes(hasClickAction())[1].performClick()
        waitForText("Overflow warehouse, aisles B")
        rule.onNode(hasText("Overflow warehouse, aisles B")).performClick()
        rule.onNode(hasText(app.getString(R.string.settings_confirm_change))).performClick()
        waitForText(app.getString(R.string.home_tile_model_lookup))
        waitForText("Overflow warehouse, aisles B")
        assertEquals(app.getString(R.string.settings_warehouse_updated), ShadowToast.getTextOfLatestToast())
        assertTrue(call("GET", "uind/rest/uic/wms-app/user-warehouse?username=operator").contains("\"WH2\""))
    }

    @Test
    fun choosingTheCurrentWarehouseAgainDoesNothing() {
        server.logIn()
        val viewModel = ClearableViewModel(app)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.uiState.value = LocationState(code = "WH1", listLoading = false)
        viewModel.selectWarehouse(WmsLocationDto(1, "wh1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.uiState.value.loading)
        assertFalse(viewModel.uiState.value.saved)
        assertTrue(call("GET", "uind/rest/uic/wms-app/user-warehouse?username=operator").contains("\"WH1\""))
    }

    @Test
    fun aUserWithoutAWarehouseMeetsTheGateWhichOpensSettings() {
        call("POST", "uind/rest/uic/wms-app/user-warehouse/edit", """{"username":"operator"}""")
        server.logIn()
        ActivityScenario.launch(MainActivity::class.java)
        waitForText(app.getString(R.string.warehouse_gate_no_warehouse_title))
        rule.onNode(hasText(app.getString(R.string.warehouse_gate_no_warehouse_button))).performClick()
        waitForText(app.getString(R.string.settings_search_warehouses))
    }
}
