package unnamed

import com.zallenex.wms.features.pallet.data.dto.ItemDetailsWrapper
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The pallet calls of the server (P2, P3 of the notes). */
interface PalletApi {
    /** P2: the item details and configurations of a box's model. */
    @GET("uind/rest/uic/items/details")
    suspend fun getItemDetails(
        @Query("modelNumber") modelNumber: String,
        @Query("boxId") boxId: String,
    ): Response<ItemDetailsWrapper>

    /** P3: the pallet with this serial; 404 when there is none. */
    @GET("uind/rest/uic/wms-pallets/{serial}")
    suspend fun fetchPalletDetails(@Path("serial") serial: String): Response<PalletDetailsDto>
}
