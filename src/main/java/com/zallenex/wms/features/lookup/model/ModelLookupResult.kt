/*
 * Two-way outcome of a lookup: the returned DTO on success, or a display message on failure.
 */
package com.zallenex.wms.features.lookup.model

import com.zallenex.wms.features.lookup.model.data.dto.ModelLookupDto

sealed interface ModelLookupResult {
  data class Success(val result: ModelLookupDto) : ModelLookupResult
  data class Error(val message: String) : ModelLookupResult
}
