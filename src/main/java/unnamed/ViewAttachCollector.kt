/*
 * Wraps the host's view in a ViewEffect, publishes it through onStart and holder.current, then
 * collects the host into it. A thrown error clears holder.current and is rethrown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend internal fun collectViewAttach(scope: CoroutineScope, flowHost: ViewHost, onStart: ViewCallback?, holder: ViewScope, viewCallback: ViewState) { val view = flowHost.view
    val viewRef = ViewRef(view)
    val effect = ViewEffect(flowHost.view, ViewListener(viewCallback), viewRef)
    if (DebugFlags.enabled) scope.launch { runViewAttachJob(holder, viewRef) }; onStart?.invoke(effect); holder.current = effect; try { flowHost.collect(effect) } catch (t: Throwable) { holder.current = null; throw t } }
