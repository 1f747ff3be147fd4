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
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.readTable
import java.net.URL

@RunWith(AndroidJUnit4::class)
class MovementTest : HomeJobTest() {
    private fun clickInView(text: String) {
        waitFor(text)
        val node = rule.onAllNodes(hasText(text)).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun type(label: Int, value: String, done: Boolean = true) {
        val field = rule.onAllNodes(hasText(app.getString(label)).and(hasSetTextAction())).onFirst()
        field.performTextInput(value)
        if (done) field.performImeAction()
    }

    private fun open(target: Int) {
        openTile(R.string.home_tile_inventory_movement, R.string.home_tile_inventory_movement_subtitle)
        clickInView(app.getString(target))
        waitFor(app.getString(R.string.movement_old_location))
    }

    private fun <T> rows(table: String, type: Class<T>) = runBlocking(Dispatchers.IO) { readTable(AppDatabase.getInstance(app), table, type) }

    private fun get(path: String) = URL(server.baseUrl + "uind/rest/uic/" + path).readText()

    private fun waitForRow(table: String, type: Class<*>) = rule.waitUntil(10_000) { rule.waitForIdle(); rows(table, type).isNotEmpty() }

    @Test
    fun palletsMoveToTheNewLocationAndAreRecorded() {
        open(R.string.inventory_type_pallet)
        type(R.string.movement_old_location, "A-01-02")
        clickInView("PLT-0001")
        type(R.string.movement_new_location, "A-02-01", done = false)
        clickInView(app.getString(R.string.movement_move))
        waitForRow("pallet_movement_history", PalletMovementHistory::class.java)
        val row = rows("pallet_movement_history", PalletMovementHistory::class.java).single()
        assertEquals(listOf("A-01-02", "A-02-01", "SUCCESS", "1"), listOf(row.oldLocationSerial, row.newLocationSerial, row.status.name, row.palletCount.toString()))
        assertTrue(get("wms-pallets/PLT-0001").contains("\"placementLocation\":\"A-02-01\""))
    }

    @Test
    fun boxesMoveWithTheirQuantitiesAndAreRecorded() {
        open(R.string.inventory_type_box)
        type(R.string.movement_old_location, "A-01-01")
        waitFor("MX-100")
        clickInView("+"); clickInView("+")
        type(R.string.movement_new_location, "A-02-01", done = false)
        clickInView(app.getString(R.string.movement_move))
        waitForRow("box_movement_history", BoxMovementHistory::class.java)
        val row = rows("box_movement_history", BoxMovementHistory::class.java).single()
        assertEquals(listOf("A-01-01", "A-02-01", "SUCCESS", "2.0"), listOf(row.oldLocationSerial, row.newLocationSerial, row.status.name, row.totalQuantity.toString()))
        assertTrue(get("wms-location-inventory-boxes/by-location/A-02-01").contains("\"inventorySerial\":\"MX-100\""))
        assertTrue(get("wms-location-inventory-boxes/by-location/A-01-01").contains("\"quantity\":10.0"))
    }

    @Test
    fun boxesLeaveAPalletForALocationAndAreRecorded() {
        open(R.string.inventory_type_pallet_boxes)
        type(R.string.movement_old_location, "A-01-02")
        type(R.string.inventory_type_pallet, "PLT-0001")
        waitFor("MX-100")
        clickInView("+"); clickInView("+")
        clickInView(app.getString(R.string.pallet_box_movement_next))
        clickInView(app.getString(R.string.pallet_box_movement_target_location))
        type(R.string.pallet_box_movement_new_location_label, "A-02-01", done = false)
        clickInView(app.getString(R.string.movement_move))
        waitForRow("pallet_box_movement_history", PalletBoxMovementHistory::class.java)
        val row = rows("pallet_box_movement_history", PalletBoxMovementHistory::class.java).single()
        assertEquals(listOf("PLT-0001", "A-02-01", "LOCATION", "SUCCESS"), listOf(row.sourcePalletSerial, row.destinationCode, row.targetType, row.status.name))
        assertTrue(get("wms-location-inventory-boxes/by-location/A-02-01").contains("\"quantity\":2.0"))
    }

    @Test
    fun theSameLocationTwiceAndAnEmptySelectionAreRefused() {
        open(R.string.inventory_type_pallet)
        type(R.string.movement_old_location, "A-01-02")
        waitFor("PLT-0001")
        type(R.string.movement_new_location, "a-01-02", done = false)
        clickInView(app.getString(R.string.movement_move))
        waitFor("Both inventory locations are the same.")
        rule.onAllNodes(hasText(app.getString(R.string.movement_new_location)).and(hasSetTextAction())).onFirst().performTextInput("X")
        clickInView(app.getString(R.string.movement_move))
        waitFor("Please select Inventory to move.")
        assertTrue(rows("pallet_movement_history", PalletMovementHistory::class.java).isEmpty())
        assertTrue(get("wms-pallets/PLT-0001").contains("\"placementLocation\":\"A-01-02\""))
    }
}
