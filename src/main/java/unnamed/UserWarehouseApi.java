package unnamed;

import com.zallenex.wms.features.home.data.WarehouseDto;

/**
 * Paths are relative to the client's base URL. The read sends the username as a query parameter,
 * and the edit sends the warehouse as the body.
 */
public interface UserWarehouseApi {
    @SendTo("uind/rest/uic/wms-app/user-warehouse/edit")
    Object editUserWarehouse(@BodyParam WarehouseDto warehouseDto, ResumeHandle<? super ApiResult<WarehouseDto>> continuation);

    @FetchFrom("uind/rest/uic/wms-app/user-warehouse")
    Object getUserWarehouse(@QueryParam("username") String username, ResumeHandle<? super ApiResult<WarehouseDto>> continuation);
}
