package com.zallenex.wms.features.update.data.dto

import unnamed.JsonName

/**
 * Both fields are nullable, so callers must handle a missing name or URL.
 */
data class AssetDto(
    @JsonName("name")
    val name: String?,
    @JsonName("browser_download_url")
    val browserDownloadUrl: String?
)
