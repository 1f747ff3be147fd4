/*
 * Queues one pallet placement straight through the placement DAO and runs PlacementSyncWorker once
 * with the app's worker factory. It then reads the table back to check that the refused placement
 * is marked as a permanent failure at the submit stage. StandIn starts first, since its start
 * clears the database, and it stops in finally.
 */
package com.zallenex.wms

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.TestListenableWorkerBuilder
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement
import com.zallenex.wms.features.placement.sync.PlacementSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ContainerStatus
import unnamed.FailureStage
import unnamed.WmsWorkerFactory
import unnamed.readTable

/** The placement sync worker: a pallet the server says is already placed elsewhere fails for good. */
@RunWith(AndroidJUnit4::class)
class PlacementSyncWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<WmsApplication>()

    @Test
    fun aPalletAlreadyPlacedAtAnotherLocationFailsForGood() {
        val standIn = StandIn.start()
        try {
            val db = AppDatabase.getInstance(app)
            // PlacementTest expects PLT-0001 to be already placed at A-01-02. Asking for A-02-01
            // is therefore a different location, which the server refuses.
            runBlocking(Dispatchers.IO) { db.pendingPalletPlacementDao().insert(
                PendingPalletPlacement(
                    locationSerial = "A-02-01", palletSerial = "PLT-0001", selectedReason = "PRODUCTION",
                    drNumber = null, placedBy = "operator", scannedAt = System.currentTimeMillis(),
                )
            ) }
            runBlocking {
                TestListenableWorkerBuilder.from(app, PlacementSyncWorker::class.java).setWorkerFactory(WmsWorkerFactory(app)).build().doWork()
            }
            // single() fails the test unless exactly one placement row is in the table after the
            // run.
            val row = runBlocking(Dispatchers.IO) { readTable(db, "pending_pallet_placements", PendingPalletPlacement::class.java) }.single()
            assertEquals(ContainerStatus.FAILED_PERMANENT to FailureStage.SUBMIT, row.status to row.failureStage)
            // Only a fragment is checked, because the 409 text from StubServer.editInventory goes
            // on to name the location the pallet is at.
            assertTrue(row.failureReason!!, row.failureReason!!.contains("already placed at another location"))
        } finally {
            standIn.stop()
        }
    }
}
