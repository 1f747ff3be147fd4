/*
 * Retrofit service with two suspend GET calls that list location inventory boxes. One looks them
 * up by model number filtered by warehouse, the other by serial filtered by marketplace. Each
 * returns the full HTTP Response so that callers can inspect status codes.
 */
package unnamed;

import com.zallenex.wms.features.inventoryout.data.dto.LocationInventoryBoxOutDto;
import com.zallenex.wms.features.lookup.model.data.dto.ModelLookupDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WmsInventoryApi {
    /**
     * The path segment is substituted into the URL, and the warehouse value is appended as a query
     * parameter.
     */
    @GET("uind/rest/uic/wms-location-inventory-boxes/by-model/{modelNumber}")
    Object getBoxesByModel(@Path("modelNumber") String modelNumber,
                           @Query("warehouse") String warehouse,
                           Continuation<? super Response<ModelLookupDto>> $completion);

    /**
     * The response body is a list of box DTOs, not a single lookup object.
     */
    @GET("uind/rest/uic/wms-location-inventory-boxes/by-location/{serial}")
    Object getBoxesByLocation(@Path("serial") String serial,
                              @Query("marketplace") String marketplace,
                              Continuation<? super Response<List<LocationInventoryBoxOutDto>>> $completion);
}
