package unnamed

class PalletLookupCoroutine(
  @JvmField val viewModel: PalletCreateViewModel,
  @JvmField val request: PalletRequest,
  completion: SuspendContinuation?,
) : CoroutineLambda(2, completion), BinaryFunction {

  @JvmField
  var label = 0

  override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
    return PalletLookupCoroutine(viewModel, request, completion)
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value, completion as SuspendContinuation) as PalletLookupCoroutine).invokeSuspend(UnitResult.INSTANCE)
  }

  /**
   * Label 0 starts the lookup, 1 resumes with the fetch result and 2 resumes after refresh.
   */
  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingleton.COROUTINE_SUSPENDED
    val label = this.label
    val request = this.request
    val unit = UnitResult.INSTANCE
    val viewModel = this.viewModel
    val serial = request.serial
    val uiState = viewModel.uiState
    val lookup: Any?
    if (label != 0) {
      if (label != 1) {
        if (label != 2) {
          throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Results.throwOnFailure(result)
        return unit
      }
      Results.throwOnFailure(result)
      lookup = result
    } else {
      Results.throwOnFailure(result)
      // Compare-and-set retry loop. If another writer changes the state between read and write, it
      // retries on the fresh value instead of overwriting it.
      while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(
            value,
            PalletRequest.copyWith(value as PalletRequest, null, null, true, null, null, null, null, false, 487),
          )
        ) {
          break
        }
      }
      this.label = 1
      // If the fetch suspends, the result arrives through resume with label 1.
      lookup = viewModel.repository.fetch(serial, this)
      if (lookup === suspended) {
        return suspended
      }
    }
    val outcome = lookup as PalletLookupResult
    if (outcome is PalletFound) {
      while (true) {
        val value = uiState.value
        val state = value as PalletRequest
        // An already added pallet stores the serial in a different field from a newly found one.
        // Both clear the loading flag.
        val updated = if (outcome.alreadyAdded) {
          PalletRequest.copyWith(state, null, null, false, null, null, null, request.serial, false, 375)
        } else {
          PalletRequest.copyWith(state, null, null, false, null, null, request.serial, null, false, 439)
        }
        if (uiState.compareAndSet(value, updated)) {
          break
        }
      }
      return unit
    }
    // The not-found message embeds the requested serial.
    if (outcome is PalletNotFound) {
      while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(
            value,
            PalletRequest.copyWith(
              value as PalletRequest, null, null, false, "Pallet serial $serial not found.", null, null, null,
              false, 487,
            ),
          )
        ) {
          break
        }
      }
      return unit
    }
    // Any result type other than the four handled ones throws NoWhenBranchMatchedException.
    if (outcome !is PalletLookupRefresh) {
      if (outcome !is PalletLookupError) {
        throw NoWhenBranchMatchedException()
      }
      while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(
            value,
            PalletRequest.copyWith(value as PalletRequest, null, null, false, outcome.message, null, null, null, false, 487),
          )
        ) {
          break
        }
      }
      return unit
    }
    // The refresh result is not used. Label 2 only rethrows a failure.
    this.label = 2
    if (viewModel.refresh(false, "", this) === suspended) {
      return suspended
    }
    return unit
  }
}
