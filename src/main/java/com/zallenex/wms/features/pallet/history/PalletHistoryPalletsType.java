/*
 * Gson TypeToken subclass capturing List<? extends PalletDetailsDto> so the list's element type is
 * available at runtime.
 */
package com.zallenex.wms.features.pallet.history;

import com.google.gson.reflect.TypeToken;
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;

import java.util.List;

public final class PalletHistoryPalletsType extends TypeToken<List<? extends PalletDetailsDto>> {
}
