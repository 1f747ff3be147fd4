/*
 * Packs three collectors into one FlowCollector chosen by kind, with the four Any? fields cast to
 * different types in each case. Kind 0 keeps a single launched job: each value cancels and awaits
 * the previous job, then launches a new one for that value. Kind 1 applies or clears a text style
 * when a Boolean arrives. Any other kind counts open text, media and downloads panels from UI
 * events and writes changed open flags into a PanelState.
 */
package unnamed

class ScopedFlowDispatcher(
    val scope: Any?,
    val flow: Any?,
    val source: Any?,
    val sink: Any?,
    val kind: Int
) : FlowCollector {
    // kind selects which of the bundled collectors this instance acts as
    override suspend fun dispatch(value: Any?) {
        when (kind) {
            0 -> {
                val state = scope as (SerializableValueHolder)
                val prev = state.value as (CancellableJob?)
                // The old job is awaited after cancelling, so jobs from successive values do not
                // overlap.
                if (prev != null) {
                    prev.cancel(ChildCancellationException("Child of the scoped flow was cancelled"))
                    prev.join()
                }
                state.value = LaunchHelper.launchJob(
                    flow as (CoroutineScope2),
                    null,
                    4,
                    SinkBlock(
                        source as (TransformBlock),
                        sink as (FlowCollector),
                        value,
                        null
                    ),
                    1
                )
            }
            1 -> {
                val active = value as (Boolean)
                val registry = scope as (TextStyleHolder)
                // The style is applied only when the value is true and the registry is ready; if
                // either is false, the style is cleared.
                if (active && registry.isReady()) {
                    val theme = source as (Theme)
                    val style = theme.currentStyle()
                    val base = theme.baseStyle
                    Intrinsics.applyStyle(
                        flow as (ViewStateOwner),
                        registry,
                        style,
                        sink as (StyleSink),
                        base
                    )
                } else {
                    Intrinsics.clearStyle(registry)
                }
            }
            else -> {
                val event = value as (UiEvent)
                // Close and cancel both undo an open. Events of other types change no counter but
                // still go through the check below.
                when (event) {
                    is TextOpenedEvent -> (scope as (IntRef)).element++
                    is TextClosedEvent -> (scope as (IntRef)).element--
                    is TextCancelledEvent -> (scope as (IntRef)).element--
                    is MediaOpenedEvent -> (flow as (IntRef)).element++
                    is MediaClosedEvent -> (flow as (IntRef)).element--
                    is DownloadsOpenedEvent -> (source as (IntRef)).element++
                    is DownloadsClosedEvent -> (source as (IntRef)).element--
                }
                val registry = scope as (IntRef)
                // A panel counts as open while its counter is above zero; text opened twice and
                // closed once leaves 1, so it is still open.
                val textOpen = registry.element > 0
                val mediaOpen = (flow as (IntRef)).element > 0
                val downloadsOpen = (source as (IntRef)).element > 0
                val state = sink as (PanelState)
                var changed = false
                if (state.textOpen != textOpen) { state.textOpen = textOpen; changed = true }
                if (state.mediaOpen != mediaOpen) { state.mediaOpen = mediaOpen; changed = true }
                if (state.downloadsOpen != downloadsOpen) { state.downloadsOpen = downloadsOpen; changed = true }
                // invalidate runs at most once per event, and only when some flag actually
                // changed.
                if (changed) {
                    DefaultMethodInvoker.invalidate(state)
                }
            }
        }
    }
}
