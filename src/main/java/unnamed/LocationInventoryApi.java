/*
 * Declares the HTTP calls, for Retrofit to implement, that read and change inventory held at
 * storage locations: one GET lookup by location code and five POSTs that move, edit or take out
 * pallets and boxes. Each method is a Kotlin suspend function seen from Java, so the caller's
 * coroutine supplies the trailing Continuation, and the Object return stands for either the result
 * or the suspension marker. Results come wrapped in Response, so callers check the HTTP status
 * themselves instead of getting an exception for error codes.
 */
package unnamed;

import com.zallenex.wms.features.movement.data.dto.InventoryMoveOutItemWrapperDto;
import com.zallenex.wms.features.movement.data.dto.PalletBoxMoveRequestDto;
import com.zallenex.wms.features.placement.data.dto.BoxInventoryOutRequestDto;
import com.zallenex.wms.features.placement.data.dto.LocationInventoryDto;
import com.zallenex.wms.features.placement.data.dto.LocationInventoryWrapperDto;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LocationInventoryApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path.
     */
    @GET(value = "uind/rest/uic/wms-location-inventories/by-location")
    Object getInventoryByLocation(@Query("location-code") String locationCode,
                                  Continuation<? super Response<List<LocationInventoryDto>>> continuation);

    /**
     * Response<Void> discards the body, so only the status code tells the caller whether the move
     * succeeded.
     */
    @POST("uind/rest/uic/wms-location-inventories/move-pallet-boxes")
    Object movePalletBoxes(@Body PalletBoxMoveRequestDto body,
                           Continuation<? super Response<Void>> continuation);

    /**
     * Retrofit sends one pallet-codes parameter per element of the Set, so {P1, P2} becomes
     * pallet-codes=P1&pallet-codes=P2, and an empty set sends none.
     */
    @POST("uind/rest/uic/wms-location-inventories/move-pallet-inventory")
    Object movePalletInventory(@Query("pallet-codes") Set<String> palletCodes,
                               @Query("old-location-code") String oldLocationCode,
                               @Query("new-location-code") String newLocationCode,
                               @Query("user") String user,
                               Continuation<? super Response<Boolean>> continuation);

    @POST("uind/rest/uic/wms-location-inventories/edit")
    Object editLocationInventory(@Body LocationInventoryWrapperDto body,
                                 Continuation<? super Response<LocationInventoryWrapperDto>> continuation);

    @POST("uind/rest/uic/wms-location-inventories/out-inventory")
    Object outInventory(@Body BoxInventoryOutRequestDto body,
                        Continuation<? super Response<Boolean>> continuation);

    /**
     * The boxes travel in the JSON body, while the source location, the target location and the
     * user go in the query string.
     */
    @POST("uind/rest/uic/wms-location-inventories/move-box-inventory")
    Object moveBoxInventory(@Body InventoryMoveOutItemWrapperDto wrapper,
                            @Query("old-location-code") String oldLocationCode,
                            @Query("new-location-code") String newLocationCode,
                            @Query("user") String user,
                            Continuation<? super Response<Boolean>> continuation);
}
