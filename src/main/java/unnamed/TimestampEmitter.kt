package unnamed

/**
 * The millis are read once, when this call runs.
 */
suspend internal fun emitTimestamp(emitter: suspend (RenderState, TimestampValue) -> Unit, sink: RenderState, source: TimeSource) { emitter(sink, TimestampValue(source.millis)) }
