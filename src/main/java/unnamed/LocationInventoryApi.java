package unnamed;

import com.zallenex.wms.features.movement.data.dto.InventoryMoveOutItemWrapperDto;
import com.zallenex.wms.features.movement.data.dto.PalletBoxMoveRequestDto;
import com.zallenex.wms.features.placement.data.dto.BoxInventoryOutRequestDto;
import com.zallenex.wms.features.placement.data.dto.LocationInventoryDto;
import com.zallenex.wms.features.placement.data.dto.LocationInventoryWrapperDto;

import java.util.List;
import java.util.Set;

/**
 * Every call takes a final sn parameter that receives the k30-wrapped result. Paths are relative
 * and have no leading slash.
 */
public interface LocationInventoryApi {

    /**
     * This is the only Yz-annotated call; all the others use HT.
     */
    @Yz(value = "uind/rest/uic/wms-location-inventories/by-location")
    Object getInventoryByLocation(@v00("location-code") String locationCode,
                                  sn<? super k30<List<LocationInventoryDto>>> continuation);

    /**
     * k30<Void> carries no payload, only the outcome.
     */
    @HT("uind/rest/uic/wms-location-inventories/move-pallet-boxes")
    Object movePalletBoxes(@Ta PalletBoxMoveRequestDto body,
                           sn<? super k30<Void>> continuation);

    /**
     * Every value goes as a v00 parameter, with no Ta body. Pallet codes are a Set, so duplicates
     * collapse before sending.
     */
    @HT("uind/rest/uic/wms-location-inventories/move-pallet-inventory")
    Object movePalletInventory(@v00("pallet-codes") Set<String> palletCodes,
                               @v00("old-location-code") String oldLocationCode,
                               @v00("new-location-code") String newLocationCode,
                               @v00("user") String user,
                               sn<? super k30<Boolean>> continuation);

    @HT("uind/rest/uic/wms-location-inventories/edit")
    Object editLocationInventory(@Ta LocationInventoryWrapperDto body,
                                 sn<? super k30<LocationInventoryWrapperDto>> continuation);

    @HT("uind/rest/uic/wms-location-inventories/out-inventory")
    Object outInventory(@Ta BoxInventoryOutRequestDto body,
                        sn<? super k30<Boolean>> continuation);

    /**
     * Combines a Ta body with the same location and user parameters that movePalletInventory uses.
     */
    @HT("uind/rest/uic/wms-location-inventories/move-box-inventory")
    Object moveBoxInventory(@Ta InventoryMoveOutItemWrapperDto wrapper,
                            @v00("old-location-code") String oldLocationCode,
                            @v00("new-location-code") String newLocationCode,
                            @v00("user") String user,
                            sn<? super k30<Boolean>> continuation);
}
