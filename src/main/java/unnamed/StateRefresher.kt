/*
 * Suspends while StateStore.refresh runs for the given view model.
 */
package unnamed

suspend internal fun refreshState(viewModel: StateStore) { StateStore.refresh(viewModel) }
