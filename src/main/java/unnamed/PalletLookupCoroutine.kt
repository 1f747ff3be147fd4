/*
 * Runs a pallet serial lookup as a resumable sequence of steps for a pallet-creation view model.
 * At step 0 it marks the UI state as loading, clears any error, and asks the repository to look up
 * the serial. If the lookup suspends, the suspension marker is returned and execution resumes at
 * step 1 with the result. Found, not-found and error outcomes each write one final state update,
 * while a refresh outcome moves to step 2 and calls createPallet.
 */
package unnamed

class PalletLookupCoroutine(
  @JvmField val viewModel: PalletCreateViewModel,
  @JvmField val request: CreatePalletUiState,
  completion: kotlin.coroutines.Continuation<*>?,
) {

  @JvmField
  var label = 0

  /**
   * Returns a fresh instance with the same view model and request, so each invoke starts at step
   * 0.
   */
  fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>?): PalletLookupCoroutine {
    return PalletLookupCoroutine(viewModel, request, completion)
  }

  suspend fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value, completion as kotlin.coroutines.Continuation<*>?) as PalletLookupCoroutine).invokeSuspend(Unit)
  }

  suspend fun invokeSuspend(result: Any?): Any? {
    val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    val label = this.label
    val request = this.request
    val unit = Unit
    val viewModel = this.viewModel
    // The serial comes from the request captured at construction, not from the current UI state,
    // so later edits to the input do not change this lookup.
    val serial = request.serialInput
    val uiState = viewModel.uiState
    val lookup: Any?
    if (label != 0) {
      if (label != 1) {
        if (label != 2) {
          throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (result is Throwable) throw result
        return unit
      }
      if (result is Throwable) throw result
      lookup = result
    } else {
      if (result is Throwable) throw result
      // Retries the compare-and-set until no other writer has changed the state in between, so
      // concurrent updates to other fields are kept.
      while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(
            value,
            (value as CreatePalletUiState).copy(isLoading = true, errorMessage = null),
          )
        ) {
          break
        }
      }
      this.label = 1
      lookup = viewModel.repository.lookupUCode(serial)
      if (lookup === suspended) {
        return suspended
      }
    }
    val outcome = lookup as PalletLookupResult
    if (outcome is PalletFound) {
      while (true) {
        val value = uiState.value
        val state = value as CreatePalletUiState
        // An already-added pallet also records the serial as existingPalletCode; otherwise only
        // palletCode is set.
        val updated = if (outcome.alreadyAdded) {
          state.copy(isLoading = false, palletCode = request.serialInput, existingPalletCode = request.serialInput)
        } else {
          state.copy(isLoading = false, palletCode = request.serialInput)
        }
        if (uiState.compareAndSet(value, updated)) {
          break
        }
      }
      return unit
    }
    if (outcome is PalletNotFound) {
      while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(
            value,
            (value as CreatePalletUiState).copy(
              isLoading = false, errorMessage = "Pallet serial $serial not found.",
            ),
          )
        ) {
          break
        }
      }
      return unit
    }
    // An outcome that is none of the four known kinds throws NoWhenBranchMatchedException.
    if (outcome !is PalletLookupRefresh) {
      if (outcome !is PalletLookupError) {
        throw NoWhenBranchMatchedException()
      }
      while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(
            value,
            (value as CreatePalletUiState).copy(isLoading = false, errorMessage = outcome.message),
          )
        ) {
          break
        }
      }
      return unit
    }
    this.label = 2
    // The refresh path leaves isLoading as step 0 set it, and calls createPallet with false and an
    // empty string.
    if (viewModel.createPallet(false, "") === suspended) {
      return suspended
    }
    return unit
  }
}
