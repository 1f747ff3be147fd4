/*
 * Caches one horizontal position of a TextLayout, keyed by offset and two flags, so a repeat query
 * for the same key skips the layout call. The other constructor wraps a Float function, and
 * accumulateOffset adds that function's results into the same accumulatedOffset field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.getLineForOffset

internal class LineOffsetCalculator private constructor(
    val layout: Any,
    var cachedKey: Int,
) {
    /**
     * Starts cachedKey at -1, which no key built from a non-negative line can equal.
     */
    constructor(prevTextLayout: TextLayout) : this(prevTextLayout, -1)
    constructor(cachedKey: Int, offsetFunction: Function1<Float, Any>) : this(offsetFunction, cachedKey)

    var accumulatedOffset = 0.0f

    suspend fun accumulateOffset(f: Float) {
        val computedOffset = (this.layout as Function1<Float, Any>).invoke(f) as Number
        this.accumulatedOffset += computedOffset.toFloat()
    }

    fun getLineOffset(
        line: Int,
        useConstrainedBounds: Boolean,
        shouldCache: Boolean,
        useRtl: Boolean
    ): Float {
        val constrainedBounds = this.layout as TextLayout

        var constraintOffset = 0
        if (useConstrainedBounds) {
            val effectiveLine = constrainedBounds.layout.getLineForOffset(line, useConstrainedBounds)
            val lineStart = constrainedBounds.layout.getLineStart(effectiveLine)
            val lineEndOffset = constrainedBounds.getLineEnd(effectiveLine)
            // Flags offsets that sit exactly at the start or end of their line.
            if (line == lineStart || line == lineEndOffset) {
                constraintOffset = 1
            }
        }

        val newExactKey = (line * 4) + (if (useRtl) {
            if (constraintOffset != 0) 0 else 1
        } else {
            if (constraintOffset != 0) 2 else 3
        })

        if (this.cachedKey == newExactKey) {
            return this.accumulatedOffset
        }

        val resolvedOffset = if (useRtl) {
            constrainedBounds.getPrimaryHorizontal(line, useConstrainedBounds)
        } else {
            constrainedBounds.getSecondaryHorizontal(line, useConstrainedBounds)
        }

        // Without shouldCache, the result is returned and the previous key and value stay as they
        // were.
        if (shouldCache) {
            this.cachedKey = newExactKey
            this.accumulatedOffset = resolvedOffset
        }
        return resolvedOffset
    }
}
