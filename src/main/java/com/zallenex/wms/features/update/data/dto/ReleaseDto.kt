/*
 * A Gson-mapped release holding a tag, a name and its assets.
 */
package com.zallenex.wms.features.update.data.dto

import com.google.gson.annotations.SerializedName

data class ReleaseDto(
    @SerializedName("tag_name") val tagName: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("assets") val assets: List<AssetDto> = emptyList()
) {
    /**
     * Gives the URL of the first asset whose name ends in .apk, or null if no asset matches or
     * that asset's URL is null.
     */
    val apkUrl: String?
        get() = assets.firstOrNull { it.name?.endsWith(".apk") == true }
            ?.browserDownloadUrl
}
