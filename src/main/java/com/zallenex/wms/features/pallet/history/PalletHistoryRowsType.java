/*
 * Gson TypeToken subclass capturing List<? extends ContainerFinalizeRowDto> as a reified generic
 * type for reflection-based JSON parsing.
 */
package com.zallenex.wms.features.pallet.history;

import com.google.gson.reflect.TypeToken;
import com.zallenex.wms.features.container.data.dto.ContainerFinalizeRowDto;

import java.util.List;

public final class PalletHistoryRowsType extends TypeToken<List<? extends ContainerFinalizeRowDto>> {
}
