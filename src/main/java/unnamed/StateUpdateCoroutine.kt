/*
 * Atomically updates the state, setting prodEnvironment to all KnownIds.items cast to Site and
 * activeToken to the repository's current site id.
 */
package unnamed

import kotlinx.coroutines.flow.update

public suspend fun PalletViewModel.updatePalletState() {
    _state.update { current ->
        val selections = ArrayList<Any>()
        for (selection in KnownIds.items) {
            selections.add(selection)
        }

        current.copy(prodEnvironment = selections.map { it as Site }, activeToken = repository.currentSiteId())
    }
}
