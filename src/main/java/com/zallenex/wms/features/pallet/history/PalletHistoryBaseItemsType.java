/*
 * Gson TypeToken subclass capturing List<? extends BoxInventoryOutItemDto> as a reified generic
 * type for reflection-based JSON parsing.
 */
package com.zallenex.wms.features.pallet.history;

import com.google.gson.reflect.TypeToken;
import com.zallenex.wms.features.placement.data.dto.BoxInventoryOutItemDto;

import java.util.List;

public final class PalletHistoryBaseItemsType extends TypeToken<List<? extends BoxInventoryOutItemDto>> {
}
