package unnamed

import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The pallet calls of the app's server (server-api P3, P5). */
interface PalletApi {
    /** P3: the pallet with this serial; 404 when there is none. */
    @GET("uind/rest/uic/wms-pallets/{serial}")
    suspend fun fetchPalletDetails(@Path("serial") serial: String): Response<PalletDetailsDto>

    /** P5: the pallets placed at this location. */
    @GET("uind/rest/uic/wms-pallets/by-location")
    suspend fun lookupPallet(@Query("location-code") locationCode: String): Response<List<PalletDetailsDto>>
}
