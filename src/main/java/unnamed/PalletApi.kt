package unnamed

import com.zallenex.wms.features.pallet.data.dto.ItemDetailsWrapper
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import com.zallenex.wms.features.pallet.data.dto.PalletDto
import com.zallenex.wms.features.pallet.data.dto.PalletOutRequestDto
import com.zallenex.wms.features.pallet.data.dto.UCodeBarcodeDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The pallet calls of the server. */
interface PalletApi {
    /** The pallet barcode (U-code); a parent document means it is already a pallet. */
    @GET("uind/rest/uic/ucode-barcodes/{serial}")
    suspend fun lookupUCode(@Path("serial") serial: String): Response<UCodeBarcodeDto>

    /** The item details and configurations of a box's model. */
    @GET("uind/rest/uic/items/details")
    suspend fun getItemDetails(
        @Query("modelNumber") modelNumber: String,
        @Query("boxId") boxId: String,
    ): Response<ItemDetailsWrapper>

    /** The pallet with this serial; 404 when there is none. */
    @GET("uind/rest/uic/wms-pallets/{serial}")
    suspend fun fetchPalletDetails(@Path("serial") serial: String): Response<PalletDetailsDto>

    /** Creates the pallet, or with [add] adds the items to an existing one. */
    @POST("uind/rest/uic/wms-pallets")
    suspend fun createPallet(@Body body: PalletDto, @Query("add") add: Boolean): Response<PalletDto>

    /** The pallets placed at this location. */
    @GET("uind/rest/uic/wms-pallets/by-location")
    suspend fun lookupPallet(@Query("location-code") locationCode: String): Response<List<PalletDetailsDto>>

    /** Takes the listed items (an entire pallet: the pallet) out of the location. */
    @POST("uind/rest/uic/wms-location-inventories/out-pallet-inventory")
    suspend fun submitPalletOut(@Body body: PalletOutRequestDto): Response<Boolean>
}
