/*
 * Gson maps the JSON fields onto an optional alphaLocation and a list of location entries.
 */
package com.zallenex.wms.features.lookup.model.data.dto

import com.google.gson.annotations.SerializedName

data class ModelLookupDto(
    @SerializedName("alphaLocation") val alphaLocation: String?,
    @SerializedName("locations") val locations: List<ModelLookupLocationDto> = emptyList()
)
