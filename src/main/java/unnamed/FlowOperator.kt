/*
 * A single FlowCollector whose emit behaviour is picked by an integer mode that is fixed at
 * construction, with three untyped fields whose meaning depends on that mode. Three constructors
 * each fix one mode, and the four-argument one takes any mode; it is the only way to get modes 0,
 * 1 and 2. The fields are cast again on every emission, so a field of the wrong type for its mode
 * fails with ClassCastException at the first value.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Flow collector shared by several collecting lambdas; [mode] selects which one runs.
class FlowOperator : FlowCollector<Any?> {
    val mode: Int
    val state: Any?
    val context: Any?
    val delegate: Any?

    constructor(items: ValueHolder, dragging: ValueHolder, position: PositionState) {
        mode = 4
        delegate = items
        state = dragging
        context = position
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0: a false value stores false without calling the predicate, while true
                // stores the predicate's result on the field's current input and initial value.
                val matches = if (value as Boolean) {
                    val predicate = (delegate as ValueHolder).value as (Any?, Any?) -> Boolean
                    val field = context as FieldState
                    predicate(field.input.current(), field.initial.value)
                } else {
                    false
                }
                (state as MutableValue).value = matches
            }
            1 -> {
                // Emits only values that differ from the previous one.
                val previousKey = context as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // When the stored element is the NULL marker, the value passes whatever it is;
                // otherwise it passes only if it is not equivalent to the last value passed.
                if (previous === FlowInternals.NULL || !DistinctDefaults.areEquivalent(previous, value)) {
                    previousKey.element = value
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                val interaction = value as Interaction
                val interactions = state as ArrayList<Interaction>
                // Each end event removes its own start interaction, so the list holds only those
                // still active; other interaction types leave it unchanged but still restart the
                // animation.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // The most recently added active interaction is the target, or null if none is
                // active; launching means emit does not wait for the animation.
                val current = interactions.lastOrNull()
                (context as CoroutineScope).launch {
                    (delegate as InteractionIndication).animateTo(current)
                }
            }
            3 -> {
                // Drops values while the predicate holds, then passes everything through.
                val matched = state as Ref.BooleanRef
                val downstream = context as FlowCollector<Any?>
                // Once the predicate has returned false, later values skip it. Example: the
                // predicate x < 3 over 1, 2, 5, 1 emits 5, 1.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(delegate as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            4 -> {
                val event = value as DragEvent
                // Drag events move the position only while the list holds more than one item; the
                // dragging flag is set here and never cleared.
                if (((delegate as ValueHolder).value as List<*>).size > 1) {
                    (state as ValueHolder).value = true
                    (context as PositionState).moveTo(event.position)
                }
            }
            else -> {
                // Covers mode 5 and any other mode given to the four-argument constructor.
                FlowContexts.withContextUndispatched(
                    state as CoroutineContext,
                    value,
                    context,
                    delegate as suspend (Any?) -> Unit,
                )
            }
        }
    }

    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<*>, predicate: suspend (Any?) -> Boolean) {
        mode = 3
        state = matched
        context = downstream
        delegate = predicate
    }

    constructor(state: Any?, context: Any?, delegate: Any?, mode: Int) {
        this.mode = mode
        this.state = state
        this.context = context
        this.delegate = delegate
    }

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        mode = 5
        state = emitContext
        // The thread context elements are computed once here and reused for every emission.
        context = FlowInternals.threadContextElements(emitContext)
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        delegate = emitRef
    }
}
