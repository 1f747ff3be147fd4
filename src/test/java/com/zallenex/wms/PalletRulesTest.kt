/*
 * Drives PalletCreateViewModel directly, with no UI, against a PalletApi whose answers each test
 * sets. Api returns the given UCode and item responses and fails every createPallet with a 500
 * whose body is down. It throws on the calls these rules never reach. The view model also gets the
 * app session, a PendingPalletRepository over the app database and a Notifier. The last test reads
 * that repository back to find the failed create.
 */
package com.zallenex.wms

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.pallet.data.dto.ItemConfigDto
import com.zallenex.wms.features.pallet.data.dto.ItemDetailsWrapper
import com.zallenex.wms.features.pallet.data.dto.PalletDto
import com.zallenex.wms.features.pallet.data.dto.UCodeBarcodeDto
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Response
import unnamed.Notifier
import unnamed.PalletApi
import unnamed.PalletCreateViewModel
import unnamed.PendingPalletRepository
import unnamed.SuspendingProducer
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto

/** The create screen's rules, on a server that answers as given. */
@RunWith(AndroidJUnit4::class)
class PalletRulesTest {
    private val app = ApplicationProvider.getApplicationContext<WmsApplication>()

    private class Api(val ucode: Response<UCodeBarcodeDto>, val item: Response<ItemDetailsWrapper>) : PalletApi {
        override suspend fun lookupUCode(serial: String) = ucode
        override suspend fun getItemDetails(modelNumber: String, boxId: String) = item
        override suspend fun createPallet(body: PalletDto, add: Boolean): Response<PalletDto> =
            Response.error(500, "down".toResponseBody())
        // Throwing makes a test fail if the view model ever reaches one of these calls.
        override suspend fun fetchPalletDetails(serial: String): Response<PalletDetailsDto> = throw AssertionError()
        override suspend fun lookupPallet(locationCode: String): Response<List<PalletDetailsDto>> = throw AssertionError()
        override suspend fun submitPalletOut(body: com.zallenex.wms.features.pallet.data.dto.PalletOutRequestDto): Response<Boolean> = throw AssertionError()
    }

    private fun viewModel(api: PalletApi) = PalletCreateViewModel(
        SuspendingProducer(3, api), app.session, PendingPalletRepository(AppDatabase.getInstance(app).getPalletDao()), Notifier(app),
    )

    /**
     * One configuration in the item details, so a scanned box becomes exactly one item.
     */
    private val configs = listOf(ItemConfigDto(7, 1, 1f, "BOX", "box", "S"))

    @Test
    fun aPalletCheckWithoutDataIsNotFound() = runBlocking {
        // A successful response with a null body is reported as not found, and no pallet is
        // created.
        val vm = viewModel(Api(Response.success(null), Response.success(null)))
        vm.onSerialScanned("PLT-5")
        assertEquals("Pallet serial PLT-5 not found.", vm.uiState.value.errorMessage)
        assertEquals(false, vm.uiState.value.palletCreated)
    }

    @Test
    fun anItemWithoutConfigurationsIsNoItem() = runBlocking {
        // The item details carry an empty configuration list, so the scanned box adds no item and
        // the error is shown.
        val vm = viewModel(Api(Response.success(UCodeBarcodeDto("P", null, null, false)), Response.success(ItemDetailsWrapper("S", "US", 1, emptyList(), null, 1))))
        vm.onSerialScanned("P")
        vm.onBoxScanned("MX-1")
        assertEquals("No items found.", vm.uiState.value.errorMessage)
        assertEquals(0, vm.uiState.value.items.size)
    }

    @Test
    fun aRepeatedBoxRaisesTheQuantityAndAFailedCreateIsRecorded() = runBlocking {
        val vm = viewModel(Api(Response.success(UCodeBarcodeDto("P-7", null, null, false)), Response.success(ItemDetailsWrapper("S", "US", 1, configs, null, 1))))
        vm.onSerialScanned("P-7")
        vm.onBoxScanned("MX-1")
        // The same box scanned twice stays one item, whose quantity goes from 1 to 2.
        vm.onBoxScanned("MX-1")
        assertEquals(1, vm.uiState.value.items.size)
        assertEquals(2f, vm.uiState.value.items.single().quantity)
        vm.submit()
        // The 500's error body becomes the failure message.
        assertEquals("down", vm.uiState.value.failureMessage)
        // single picks the row by serial and fails unless exactly one matches. The failed create
        // must be stored as FAILED_PERMANENT at the SUBMIT stage.
        val row = PendingPalletRepository(AppDatabase.getInstance(app).getPalletDao()).getAll().single { it.serial == "P-7" }
        assertEquals(unnamed.ContainerStatus.FAILED_PERMANENT, row.status)
        assertEquals(unnamed.FailureStage.SUBMIT, row.failureStage)
    }
}
