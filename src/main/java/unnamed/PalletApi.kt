package unnamed

import com.zallenex.wms.features.pallet.data.dto.ItemDetailsWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The pallet calls. */
interface PalletApi {
    /** P2: item details by model number and box id. */
    @GET("uind/rest/uic/items/details")
    suspend fun getItemDetails(@Query("modelNumber") modelNumber: String, @Query("boxId") boxId: String): Response<ItemDetailsWrapper>
}
