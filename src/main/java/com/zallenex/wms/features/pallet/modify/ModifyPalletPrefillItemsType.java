/*
 * Gson TypeToken subclass that captures List<? extends PalletItemDto2> so the element type is kept
 * at runtime.
 */
package com.zallenex.wms.features.pallet.modify;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.PalletItemDto2;

public final class ModifyPalletPrefillItemsType extends TypeToken<List<? extends PalletItemDto2>> {
}
