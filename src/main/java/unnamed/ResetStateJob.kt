package unnamed

/**
 * The repository is reset before the state is touched.
 */
suspend fun resetStateJob(viewModel: ContainerListViewModel) {
    viewModel.repository.reset()
    // Retry until compareAndSet wins so concurrent state changes are kept.
    do {
        val currentState = viewModel.stateFlow.value
        // Only the container error text is cleared; every other field keeps its value.
        val newState = currentState.copy(
            currentContainerError = ""
        )
    } while (!viewModel.stateFlow.compareAndSet(currentState, newState))
}
