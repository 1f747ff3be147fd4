/*
 * Turns a scanned code into a lookup. It normalizes the code and marks the state as loading. In
 * viewModelScope it then reads the region value from the session cache, queries the repository and
 * writes the outcome into one StateFlow for the UI.
 */
package com.zallenex.wms.features.lookup.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SessionTokenCache

class ModelLookupViewModel(
  private val repo: ModelLookupRepository,
  private val session: SessionTokenCache
) : ViewModel() {

  private val _uiState = MutableStateFlow(ModelLookupUiState())
  val uiState: StateFlow<ModelLookupUiState> = _uiState.asStateFlow()

  fun onModelScanned(raw: String) {
    // Scanned codes may carry extra fields after ';'; only the leading part is the model number.
    val model = raw.trim().let { if ("\u003b" in it) it.substringBefore("\u003b").trim() else it }.uppercase()
    // Blank codes are dropped, and scans that arrive while a lookup is loading are ignored.
    if (model.isEmpty() || _uiState.value.isLoading) return
    // Clears the earlier result and message before the request; for example, scanning " ab12;x "
    // stores AB12.
    _uiState.update { it.copy(modelNumber = model, locations = emptyList(), alphaLocation = null, isLoading = true, message = null) }

    viewModelScope.launch {
      val alphaLocation = session.fetchRegionValue()
      when (val result = repo.lookUp(model, alphaLocation)) {
        is ModelLookupResult.Success -> {
          // An empty list is reported as a message naming the model, and alphaLocation stays null.
          if (result.result.locations.isEmpty()) {
            _uiState.update { it.copy(locations = emptyList(), isLoading = false, message = "No location found at your warehouse for model $model") }
          } else {
            _uiState.update { it.copy(alphaLocation = result.result.alphaLocation, locations = result.result.locations.toList(), isLoading = false) }
          }
        }
        is ModelLookupResult.Error -> _uiState.update { it.copy(isLoading = false, message = result.message) }
      }
    }
  }

  fun reset() {
    _uiState.update { ModelLookupUiState() }
  }
}
