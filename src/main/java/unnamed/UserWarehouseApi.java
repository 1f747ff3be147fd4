/*
 * Retrofit service declaring two calls on a user-warehouse endpoint: a POST that sends a warehouse
 * DTO as the body and a GET that passes a username query parameter. Both take a continuation and
 * resolve to a response carrying a warehouse DTO.
 */
package unnamed;

import com.zallenex.wms.features.home.data.WarehouseDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserWarehouseApi {
    @POST("uind/rest/uic/wms-app/user-warehouse/edit")
    Object editUserWarehouse(@Body WarehouseDto warehouseDto, Continuation<? super Response<WarehouseDto>> continuation);

    @GET("uind/rest/uic/wms-app/user-warehouse")
    Object getUserWarehouse(@Query("username") String username, Continuation<? super Response<WarehouseDto>> continuation);
}
