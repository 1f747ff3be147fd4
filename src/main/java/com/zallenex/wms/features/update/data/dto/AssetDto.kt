/*
 * A Gson-mapped release asset holding a file name and a download URL, either of which may be null.
 */
package com.zallenex.wms.features.update.data.dto

import com.google.gson.annotations.SerializedName

data class AssetDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("browser_download_url")
    val browserDownloadUrl: String?
)
