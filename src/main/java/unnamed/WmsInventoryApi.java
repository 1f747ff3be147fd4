package unnamed;

import com.zallenex.wms.features.inventoryout.data.dto.LocationInventoryBoxOutDto;
import com.zallenex.wms.features.lookup.model.data.dto.ModelLookupDto;

import java.util.List;

/**
 * Suspend-style calls take a continuation last and return Object, and the result is delivered as
 * an ApiResult.
 */
public interface WmsInventoryApi {
    @HttpGet("uind/rest/uic/wms-location-inventory-boxes/by-model/{modelNumber}")
    Object getBoxesByModel(@QueryParam("modelNumber") String modelNumber,
                           @QueryParam("warehouse") String warehouse,
                           SuspendContinuation<? super ApiResult<ModelLookupDto>> $completion);

    /**
     * serial fills the path placeholder, and marketplace goes in the query string.
     */
    @HttpGet("uind/rest/uic/wms-location-inventory-boxes/by-location/{serial}")
    Object getBoxesByLocation(@PathParam("serial") String serial,
                              @QueryParam("marketplace") String marketplace,
                              SuspendContinuation<? super ApiResult<List<LocationInventoryBoxOutDto>>> $completion);
}
