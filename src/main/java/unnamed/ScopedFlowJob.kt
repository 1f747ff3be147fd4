/*
 * Wraps this scope, the functions and the channel in a dispatch coroutine, then runs it in the
 * store.
 */
package unnamed

suspend fun CoroutineScope2.scopedFlowJob(store: CoroutineScopeHolder, start: ComposableFunction3, action: UnaryFunction, emit: Channel2) {
    val dispatch = ResultDispatchCoroutine(this, start, action, emit, null)
    runInScope(store, dispatch)
}
