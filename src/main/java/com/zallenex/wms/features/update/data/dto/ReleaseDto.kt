package com.zallenex.wms.features.update.data.dto

import unnamed.JsonName

data class ReleaseDto(
    @JsonName("tag_name") val tagName: String?,
    @JsonName("name") val name: String?,
    @JsonName("assets") val assets: List<AssetDto> = emptyList()
) {
    /**
     * Uses the first asset whose name ends in ".apk" (case-sensitive); null if none matches.
     */
    val apkUrl: String?
        get() = assets.firstOrNull { it.name?.endsWith(".apk") == true }
            ?.browserDownloadUrl
}
