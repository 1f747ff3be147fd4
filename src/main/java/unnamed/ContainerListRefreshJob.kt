/*
 * Polls the repository for the container list and publishes progress into the view model's state
 * flow. Each pass marks loading with a 1-based attempt number, a success stores the list and ends
 * the function, and a failure records the message and waits before the next pass.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

// Keeps retrying every 3 seconds until the container list loads or the scope is cancelled
suspend fun containerListRefresh(vm: ContainerListViewModel, scope: CoroutineScope) {
    var count = 0
    while (scope.isActive) {
        count++
        vm.state.update { it.copy(loading = true, loadAttempt = count) }
        when (val result = vm.repository.getContainers()) {
            is ContainerFetchSuccess -> {
                // Keeps the first container for each containerNo, so duplicates collapse to one
                // entry, and resets the attempt counter to 0.
                vm.state.update {
                    it.copy(
                        loading = false,
                        error = null,
                        containers = result.containers.distinctBy { c -> c.containerNo }.toList(),
                        loadAttempt = 0,
                    )
                }
                return
            }
            is ContainerFetchError -> {
                vm.state.update { it.copy(error = result.message) }
                delay(3000)
            }
        }
    }
}
