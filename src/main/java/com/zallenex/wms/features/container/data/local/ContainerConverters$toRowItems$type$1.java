/*
 * Gson TypeToken subclass that keeps the type List<? extends ContainerRowItem> at runtime, despite
 * erasure.
 */
package com.zallenex.wms.features.container.data.local;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.ContainerRowItem;

public final class ContainerConverters$toRowItems$type$1 extends TypeToken<List<? extends ContainerRowItem>> {}
