/*
 * Gson TypeToken subclass capturing List<? extends PalletOutPalletDto> so the list's element type
 * is available at runtime.
 */
package com.zallenex.wms.features.pallet.history;

import com.google.gson.reflect.TypeToken;
import com.zallenex.wms.features.pallet.data.dto.PalletOutPalletDto;

import java.util.List;

public final class PalletHistoryOutPalletsType extends TypeToken<List<? extends PalletOutPalletDto>> {
}
