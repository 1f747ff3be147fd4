/*
 * Packs many unrelated one-argument functions into one class and picks the behaviour by the id
 * given at construction. The companion builds one shared instance for each id from 0 to 29. invoke
 * casts its argument to the type that id expects, so any other type throws ClassCastException. Any
 * id other than 0 to 28 falls to the last branch, which reads a Vector1 as an Int.
 */
package unnamed

import android.content.res.Resources

class MappingFunction(arity: Int, @JvmField val id: Int) : LambdaBase(arity), OneArgFunction {
    /**
     * Each branch returns Unit, a value or null, and callers get it back as Any?.
     */
    override fun invoke(arg: Any?): Any? = when (id) {
        0 -> {
            SemanticsKeys.flagKey.setValue(arg as SemanticsReceiver, true)
            Unit
        }
        1 -> Unit
        // Masking uiMode with 0x30 keeps only the night bits, and the result is true only for
        // 0x20. For example, a uiMode of 0x21 masks to 0x20 and gives true.
        2 -> {
            val resources = arg as Resources
            // Night mode bits of the UI mode
            (resources.configuration.uiMode and 0x30) == 32
        }
        // Builds a one-second square wave: 1 from 0 to 499 ms and 0 from 500 to 999 ms, so the
        // value drops in the single millisecond between 499 and 500.
        3 -> {
            val builder = arg as KeyframeBuilder
            builder.durationMillis = 1000
            builder.keyframe(1.0f, 0)
            builder.keyframe(1.0f, 499)
            builder.keyframe(0.0f, 500)
            builder.keyframe(0.0f, 999)
            Unit
        }
        4 -> {
            val state = arg as TextSelectionState
            // The low 32 bits of selection are read as the cursor. For example, 0x0000000500000009
            // gives 9.
            val end = (state.selection and 0xffffffffL).toInt()
            // Deletes back to the line start. With the cursor at 9 and the line starting at 4, it
            // removes 5 characters before the cursor and none after.
            DeleteAroundCommand(end - findLineStart(state.value.text, end), 0)
        }
        5 -> {
            val state = arg as TextSelectionState
            val end = (state.selection and 0xffffffffL).toInt()
            val lineEnd = findLineEnd(state.value.text, end)
            // A lineEnd of -1 produces no command. Otherwise the count removed after the cursor is
            // lineEnd minus the cursor.
            if (lineEnd != -1) DeleteAroundCommand(0, lineEnd - (state.selection and 0xffffffffL).toInt()) else null
        }
        // Cases 6 to 9 share one pattern: a null offset gives null, a backward offset becomes a
        // before-count of cursor minus offset, and a forward offset becomes an after-count of
        // offset minus cursor.
        6 -> {
            val state = arg as TextSelectionState
            val offset = state.previousWordOffset()
            if (offset != null) DeleteAroundCommand((state.selection and 0xffffffffL).toInt() - offset, 0) else null
        }
        7 -> {
            val state = arg as TextSelectionState
            val offset = state.nextWordOffset()
            if (offset != null) DeleteAroundCommand(0, offset - (state.selection and 0xffffffffL).toInt()) else null
        }
        8 -> {
            val state = arg as TextSelectionState
            val offset = state.previousParagraphOffset()
            if (offset != null) DeleteAroundCommand((state.selection and 0xffffffffL).toInt() - offset, 0) else null
        }
        9 -> {
            val state = arg as TextSelectionState
            val offset = state.nextParagraphOffset()
            if (offset != null) DeleteAroundCommand(0, offset - (state.selection and 0xffffffffL).toInt()) else null
        }
        10 -> {
            val list = arg as List<*>
            // The list is read by position. Index 1 picks vertical when true, and index 0 is the
            // scroll value. A list with fewer than two elements throws.
            val orientation = if (list[1] as Boolean) ScrollOrientation.Vertical else ScrollOrientation.Horizontal
            ScrollerPosition(orientation, list[0] as Float)
        }
        // Ids 11 to 15 ignore their argument and return Unit, as id 1 does.
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> {
            (arg as Action).perform()
            Unit
        }
        17 -> {
            val state = arg as SeekableState
            val previousDuration = state.durationNanos
            // Passes the id-17 instance, the one running this branch, as the callback argument
            // while the duration block is read.
            durationObserver.value.observeReads(state, OBSERVE_DURATION, state.durationBlock)
            val newDuration = state.durationNanos
            // Nothing happens unless the duration changed. A running animation takes the new
            // duration, and a missing target also makes it rescale the remaining time from
            // progress. With no animation, a non-zero duration starts one.
            if (previousDuration != newDuration) {
                val animation = state.animation
                if (animation != null) {
                    animation.durationNanos = newDuration
                    if (animation.target == null) {
                        // For example, progress 0.25 with a duration of 2,000,000,000 ns leaves
                        // 1,500,000,000 ns.
                        animation.remainingNanos = roundToLong((1.0 - animation.progress.get(0)) * state.durationNanos)
                    }
                } else if (newDuration != 0L) {
                    state.startAnimation()
                }
            }
            Unit
        }
        18 -> {
            // The high 32 bits hold the first float's raw bits and the low 32 bits hold the
            // second. Id 19 packs them back the same way, so 18 and 19 round-trip bit for bit.
            val packed = (arg as PackedOffset).packed
            Vector2(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        }
        19 -> {
            val vector = arg as Vector2
            // Masking the second value's bits stops sign extension from overwriting the high half
            // whenever its top bit is set, as it is for any negative float.
            PackedOffset((vector.v1.toRawBits().toLong() shl 32) or (vector.v2.toRawBits().toLong() and 0xffffffffL))
        }
        20 -> Vector1((arg as DpValue).value)
        21 -> DpValue((arg as Vector1).value)
        22 -> Vector1(arg as Float)
        23 -> (arg as Vector1).value
        24 -> {
            val packed = (arg as PackedIntOffset).packed
            // The low half is read as a signed int, so negative coordinates survive the split.
            Vector2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }
        25 -> {
            val vector = arg as Vector2
            // Each component is rounded to the nearest int. For example, (2.5, -1.4) becomes (3,
            // -1).
            PackedIntOffset(packIntOffset(Math.round(vector.v1), Math.round(vector.v2)))
        }
        26 -> {
            val packed = (arg as PackedIntSize).packed
            Vector2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }
        27 -> {
            val vector = arg as Vector2
            val width = Math.round(vector.v1)
            // Both sides are clamped to at least zero after rounding, so (-0.6, 3.4) becomes width
            // 0 and height 3.
            val clampedWidth = if (width < 0) 0 else width
            val height = Math.round(vector.v2)
            PackedIntSize(packIntSize(clampedWidth, if (height >= 0) height else 0))
        }
        // Widens an Int to a float. The last branch converts back by truncating toward zero, so
        // 2.9 gives 2 and -2.9 gives -2.
        28 -> Vector1((arg as Int).toFloat())
        else -> (arg as Vector1).value.toInt()
    }

    /**
     * Every instance has arity 1 and its own id, and callers share these single instances instead
     * of building new ones.
     */
    companion object {
        @JvmField
        val MARK_SEMANTICS_FLAG = MappingFunction(1, 0)
        @JvmField
        val IGNORE_RESULT = MappingFunction(1, 1)
        @JvmField
        val IS_NIGHT_MODE = MappingFunction(1, 2)
        @JvmField
        val BLINK_KEYFRAMES = MappingFunction(1, 3)
        @JvmField
        val DELETE_TO_LINE_START = MappingFunction(1, 4)
        @JvmField
        val DELETE_TO_LINE_END = MappingFunction(1, 5)
        @JvmField
        val DELETE_PREVIOUS_WORD = MappingFunction(1, 6)
        @JvmField
        val DELETE_NEXT_WORD = MappingFunction(1, 7)
        @JvmField
        val DELETE_TO_PARAGRAPH_START = MappingFunction(1, 8)
        @JvmField
        val DELETE_TO_PARAGRAPH_END = MappingFunction(1, 9)
        @JvmField
        val RESTORE_SCROLLER_POSITION = MappingFunction(1, 10)
        @JvmField
        val IGNORE_EVENT = MappingFunction(1, 11)
        @JvmField
        val IGNORE_LIST = MappingFunction(1, 12)
        @JvmField
        val IGNORE_INDEX = MappingFunction(1, 13)
        @JvmField
        val IGNORE_ENTRIES = MappingFunction(1, 14)
        @JvmField
        val IGNORE_POSITION = MappingFunction(1, 15)
        @JvmField
        val RUN_ACTION = MappingFunction(1, 16)
        @JvmField
        val OBSERVE_DURATION = MappingFunction(1, 17)
        @JvmField
        val OFFSET_TO_VECTOR = MappingFunction(1, 18)
        @JvmField
        val VECTOR_TO_OFFSET = MappingFunction(1, 19)
        @JvmField
        val DP_TO_VECTOR = MappingFunction(1, 20)
        @JvmField
        val VECTOR_TO_DP = MappingFunction(1, 21)
        @JvmField
        val FLOAT_TO_VECTOR = MappingFunction(1, 22)
        @JvmField
        val VECTOR_TO_FLOAT = MappingFunction(1, 23)
        @JvmField
        val INT_OFFSET_TO_VECTOR = MappingFunction(1, 24)
        @JvmField
        val VECTOR_TO_INT_OFFSET = MappingFunction(1, 25)
        @JvmField
        val INT_SIZE_TO_VECTOR = MappingFunction(1, 26)
        @JvmField
        val VECTOR_TO_INT_SIZE = MappingFunction(1, 27)
        @JvmField
        val INT_TO_VECTOR = MappingFunction(1, 28)
        @JvmField
        val VECTOR_TO_INT = MappingFunction(1, 29)
    }

}
