/*
 * Passes a drag-start event's start point, rebuilt as an Offset from its packed value, to the
 * callback together with the given coroutine scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.gestures.DragEvent.DragStarted as TimeSource
import androidx.compose.ui.geometry.Offset as TimestampValue
import kotlinx.coroutines.CoroutineScope as RenderState

suspend internal fun emitTimestamp(emitter: suspend (RenderState, TimestampValue) -> Unit, sink: RenderState, source: TimeSource) { emitter(sink, TimestampValue(source.startPoint.packedValue)) }
