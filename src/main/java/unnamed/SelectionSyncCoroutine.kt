/*
 * Keeps vm.selection and vm.timestamp on an active item from source. After the first value, each
 * event keeps the current id if that item is still active and otherwise takes the first active
 * item. Once no items are active, the loop ends and selection is set to null.
 */
package unnamed

suspend fun selectionSyncCoroutine(vm: SelectionState, source: ScopeHolder) {
    val current = TimeSourceHelper.awaitFirst(source, 2)
    vm.selection = TimestampSelection(current.id)
    vm.timestamp = TimestampValue(current.timestamp)

    while (true) {
        val items = source.awaitEvent(EventPass.Main).changes
        val active = items.filter { it.isActive }
        val preferredId = vm.selection?.id
        val next = active.firstOrNull { it.id == preferredId }
            ?: CollectionUtils.firstOrNull(active)
        if (next != null) {
            vm.selection = TimestampSelection(next.id)
            vm.timestamp = TimestampValue(next.timestamp)
        }
        if (active.isEmpty()) break
    }
    vm.selection = null
}
