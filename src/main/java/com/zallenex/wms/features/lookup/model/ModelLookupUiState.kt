/*
 * Immutable lookup screen state, replaced through copy by the view model.
 */
package com.zallenex.wms.features.lookup.model

import com.zallenex.wms.features.lookup.model.data.dto.ModelLookupLocationDto

data class ModelLookupUiState(
  val modelNumber: String? = null,
  val alphaLocation: String? = null,
  val locations: List<ModelLookupLocationDto> = emptyList(),
  val isLoading: Boolean = false,
  val message: String? = null
) {
  /**
   * True once a model is set, even while loading or after a failure.
   */
  val hasSearched: Boolean get() = modelNumber != null
}
