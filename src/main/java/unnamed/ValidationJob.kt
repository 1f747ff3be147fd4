/*
 * Checks the state's code with the API and updates the state flow from the result.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun validateItem(owner: BoxPlacementSync, state: ItemState, code: String) {
    val outcome = owner.api.checkItem(state.code)
    val stateHolder = owner.stateFlow
    if (outcome is CheckResult.Ok) {
        // An existing code marks a duplicate. A new one syncs pending boxes using the code
        // argument and leaves the state unchanged.
        if (outcome.exists) {
            stateHolder.update { oldState -> oldState.copy(errorMessage = null, isDuplicate = true) }
        } else {
            owner.syncPendingBoxes(code)
        }
    } else if (outcome is CheckResult.Error) {
        // An error shows its message and clears the duplicate flag.
        stateHolder.update { oldState -> oldState.copy(errorMessage = outcome.message, isDuplicate = false) }
    } else {
        throw NoWhenBranchMatchedException()
    }
}
