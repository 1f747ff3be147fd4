/*
 * Updates a view's display scale while running a scoped rendering block. When the holder carries a
 * PresenterState, the current scale is pushed into it and a child coroutine keeps tracking
 * changes. The block then runs on the scope holder's context. On exit the tracker is cancelled and
 * the view key is removed from the lifecycle dispatcher.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun updateDensity(
    displayHolder: SerializableValueHolder,
    scopeHolder: ScopeHolder,
    lifecycleHolder: LifecycleHolder,
    viewKey: ViewKey,
    view: View
) {
    coroutineScope {
        var job: Job? = null
        try {
            val presenterStateObject = displayHolder.value as PresenterState?
            if (presenterStateObject != null) {
                val scaleState = DisplayScale.observe(view.context.applicationContext)
                presenterStateObject.scale.update(scaleState.value.toFloat())
                // Runs as a child of coroutineScope, so it must be cancelled in finally or the
                // scope would wait for it before returning.
                job = launch { trackScaleChanges(scaleState, presenterStateObject) }
            }
            val renderer = ComposeHelpers.createRenderer(coroutineContext)
            val block = ScopeBlock(scopeHolder, null)
            withContext(scopeHolder.context) {
                runInScope(scopeHolder, block, renderer)
            }
        } finally {
            // Stop tracking and unregister the view whether the work finished or failed.
            job?.cancel()
            val updateDispatcher = lifecycleHolder.dispatcher()
            updateDispatcher.remove(viewKey)
        }
    }
}
