package com.zallenex.wms.features.lookup.model

import unnamed.EmptyLocationList
import unnamed.LocationList

data class ModelLookupUiState(
  val modelNumber: String? = null,
  val alphaLocation: String? = null,
  val locations: LocationList = EmptyLocationList,
  val isLoading: Boolean = false,
  val message: String? = null
) {
  /**
   * modelNumber is set only when a scan is accepted, so null means no search yet.
   */
  val hasSearched: Boolean get() = modelNumber != null
}
