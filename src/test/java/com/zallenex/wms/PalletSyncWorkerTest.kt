/*
 * Runs PalletSyncWorker over queued pallet creates in the app's Room database. It then checks the
 * status, failure stage, reason and retry count each row ends with, and where a posted sync
 * notification leads. pending inserts a row through PendingPalletRepository and returns its id.
 * run builds the worker with TestListenableWorkerBuilder and calls doWork directly, so the factory
 * passed in decides which API and repository the worker gets. Tests that talk to the server start
 * StandIn before queuing rows and stop it in finally; the 503 test gives the worker an in-test
 * PalletApi instead.
 */
package com.zallenex.wms

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.pallet.data.dto.ItemDetailsWrapper
import com.zallenex.wms.features.pallet.data.dto.PalletDto
import com.zallenex.wms.features.pallet.data.dto.UCodeBarcodeDto
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import com.zallenex.wms.features.pallet.sync.PalletSyncWorker
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import unnamed.ContainerStatus
import unnamed.FailureStage
import unnamed.Notifier
import unnamed.PalletApi
import unnamed.PalletItemDto2
import unnamed.PendingPalletRepository
import unnamed.WmsWorkerFactory

/** The pallet sync worker sends pending creates and records the outcome; a tapped notice opens the record. */
@RunWith(AndroidJUnit4::class)
class PalletSyncWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<WmsApplication>()
    /**
     * dao and repository are getters, so each use goes through AppDatabase.getInstance again
     * rather than holding a DAO from when the test object was built.
     */
    private val dao get() = AppDatabase.getInstance(app).getPalletDao()
    private val repository get() = PendingPalletRepository(dao)

    /**
     * Queues one create for the serial, with a single PalletItemDto2 of fixed values turned into
     * JSON by Gson. It returns the id from the repository's insert, which the tests later use to
     * find the row.
     */
    private fun pending(serial: String): Long = runBlocking { repository.insert(
        PendingPalletCreate(
            serial = serial, createdBy = "operator", scannedAt = System.currentTimeMillis(),
            itemsJson = com.google.gson.Gson().toJson(listOf(PalletItemDto2("MX-100", "MX-100", 3f, "BOX-1", null))),
        ),
    ) }

    /**
     * Callers ignore the Result that doWork returns; the tests judge only the rows the worker
     * leaves behind.
     */
    private fun run(factory: WorkerFactory) = runBlocking {
        TestListenableWorkerBuilder.from(app, PalletSyncWorker::class.java).setWorkerFactory(factory).build().doWork()
    }

    @Test
    fun aPendingCreateIsSentAndAnUnknownSerialFailsForGood() {
        // StandIn.start clears every table, so it has to run before the rows are queued, or they
        // would be wiped.
        val standIn = StandIn.start()
        try {
            val good = pending("PLT-1002")
            val unknown = pending("PLT-7777")
            // WmsWorkerFactory builds the worker. StandIn.start has already set ApiClient.baseUrl
            // to the local server's address.
            run(WmsWorkerFactory(app))
            val rows = runBlocking { repository.getAll() }.associateBy { it.id }
            assertEquals(ContainerStatus.SUCCESS, rows.getValue(good).status)
            // PLT-7777 is expected to fail for good at the validation stage. The expected reason
            // is the text of the 404 that StubServer.ucode sends for a serial that is neither a
            // pallet nor a known ucode, so the worker must keep the server's message as it is.
            assertEquals(ContainerStatus.FAILED_PERMANENT, rows.getValue(unknown).status)
            assertEquals(FailureStage.VALIDATION, rows.getValue(unknown).failureStage)
            assertEquals("Pallet serial PLT-7777 not found.", rows.getValue(unknown).failureReason)
        } finally {
            // Stopping in finally shuts the server and its thread pool down even when an assertion
            // fails, so later tests don't meet it.
            standIn.stop()
        }
    }

    @Test
    fun aServerErrorIsRetried() {
        // lookupUCode always answers HTTP 503, and every other call throws AssertionError, so the
        // test also fails if the worker goes past the lookup after a server error.
        val api = object : PalletApi {
            override suspend fun lookupUCode(serial: String): Response<UCodeBarcodeDto> = Response.error(503, "busy".toResponseBody())
            override suspend fun getItemDetails(modelNumber: String, boxId: String): Response<ItemDetailsWrapper> = throw AssertionError()
            override suspend fun createPallet(body: PalletDto, add: Boolean): Response<PalletDto> = throw AssertionError()
            override suspend fun fetchPalletDetails(serial: String): Response<com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto> = throw AssertionError()
            override suspend fun lookupPallet(locationCode: String): Response<List<com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto>> = throw AssertionError()
            override suspend fun submitPalletOut(body: com.zallenex.wms.features.pallet.data.dto.PalletOutRequestDto): Response<Boolean> = throw AssertionError()
        }
        val id = pending("PLT-1003")
        // A one-off factory puts that API into PalletSyncWorker, with a repository over the same
        // DAO the test reads back.
        run(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                PalletSyncWorker(appContext, workerParameters, PendingPalletRepository(dao), api, Notifier(app))
        })
        val row = runBlocking { repository.getById(id) }!!
        // A 5xx is expected to leave the row retryable, with the status code in its reason and a
        // retryCount of 1 after this one run.
        assertEquals(ContainerStatus.FAILED_RETRY, row.status)
        assertEquals("Server error (503)", row.failureReason)
        assertEquals(1, row.retryCount)
    }

    @Test
    fun anUnreachableServerIsRetried() {
        // Starting and stopping at once clears the stores and database and leaves the base URL
        // pointing at a port where nothing listens any more.
        StandIn.start().stop()
        val id = pending("PLT-1002")
        run(WmsWorkerFactory(app))
        val row = runBlocking { repository.getById(id) }!!
        // A failed connection during the serial lookup is expected to be retryable and recorded at
        // the validation stage, unlike the unknown serial, which fails for good.
        assertEquals(ContainerStatus.FAILED_RETRY, row.status)
        assertEquals(FailureStage.VALIDATION, row.failureStage)
    }

    @Test
    fun aSyncNotificationOpensTheRecordInTheHistory() {
        Notifier(app).show(unnamed.NotificationKind.PALLET, 42L, "Pallet synced", "Pallet P was created.")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Robolectric's notification shadow finds the posted notice by tag PALLET and id 42, so
        // Notifier is expected to post with the kind's name as tag and the record id as id.
        val posted = shadowOf(manager).getNotification("PALLET", 42)
        // savedIntent is the Intent held inside the PendingIntent, read through Robolectric's
        // shadow, so its target and extras can be checked without sending it.
        val intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("pallet_history", intent.getStringExtra("nav_target"))
        assertEquals(42L, intent.getLongExtra("record_id", -1))
        assertEquals("PALLET", intent.getStringExtra("record_type"))
    }
}
