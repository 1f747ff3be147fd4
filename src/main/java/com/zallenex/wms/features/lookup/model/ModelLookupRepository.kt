/*
 * Fetches the boxes for a model number and region from the inventory API, turning the HTTP outcome
 * or a thrown exception into a ModelLookupResult so callers get a result instead of an exception.
 */
package com.zallenex.wms.features.lookup.model

import com.zallenex.wms.features.lookup.model.data.dto.ModelLookupDto
import unnamed.ErrorMessages
import unnamed.WmsInventoryApi

class ModelLookupRepository(
    private val boxApi: WmsInventoryApi
) {

  suspend fun lookUp(modelNumber: String?, alphaLocation: String?): ModelLookupResult {
    return try {
      val response = boxApi.getBoxesByModel(modelNumber, alphaLocation)
      if (response.isSuccessful) {
        // A successful response with no body still counts as success, carrying a DTO built with
        // null.
        ModelLookupResult.Success(response.body() ?: ModelLookupDto(null))
      } else {
        val detail = ErrorMessages.fromBody(response.errorBody()?.string(), "Lookup failed (${response.code()})")
        ModelLookupResult.Error(detail)
      }
    } catch (e: Exception) {
      ModelLookupResult.Error(ErrorMessages.fromException(e, "Something went wrong"))
    }
  }
}
