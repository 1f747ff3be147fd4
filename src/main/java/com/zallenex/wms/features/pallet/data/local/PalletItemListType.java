/*
 * Gson TypeToken subclass that captures the generic type List<? extends PalletItemDto2> so it
 * survives erasure.
 */
package com.zallenex.wms.features.pallet.data.local;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.PalletItemDto2;

public final class PalletItemListType extends TypeToken<List<? extends PalletItemDto2>> {
}
