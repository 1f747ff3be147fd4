/*
 * Looks up a scanned pallet and folds the result into the view model state, and each of the three
 * branches clears the loading flag. A found pallet with no placement location is appended as a
 * line item. A pallet already placed, a missing pallet or a lookup error sets an error message
 * instead.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun palletPlacementCoroutine(owner: PalletPlacementViewModel, deferredResult: String) {
  val validation = owner.palletRepository.lookupPallet(deferredResult)
  when (validation) {
    is PalletFound -> {
      val placementLocation = validation.details.placementLocation
      if (placementLocation != null) {
        owner.state.update {
          it.copy(
            isLoading = false,
            errorMessage = "Pallet $deferredResult is already placed at ${validation.details.placementLocation}.",
          )
        }
      } else {
        owner.state.update {
          it.copy(
            pallets = it.pallets + PalletPlacementLineItem(deferredResult, validation.details),
            isLoading = false,
          )
        }
      }
    }
    is PalletNotFound -> {
      owner.state.update {
        it.copy(
          isLoading = false,
          errorMessage = "Pallet $deferredResult does not exist. Create it first.",
        )
      }
    }
    is PalletLookupError -> {
      val message = validation.message
      owner.state.update { it.copy(isLoading = false, errorMessage = message) }
    }
  }
}
