/*
 * Gson TypeToken subclass capturing List<? extends InventoryMoveOutItemDto> as a reified generic
 * type for reflection-based JSON parsing.
 */
package com.zallenex.wms.features.pallet.history;

import com.google.gson.reflect.TypeToken;
import com.zallenex.wms.features.movement.data.dto.InventoryMoveOutItemDto;

import java.util.List;

public final class PalletHistoryCombinedItemsType extends TypeToken<List<? extends InventoryMoveOutItemDto>> {
}
