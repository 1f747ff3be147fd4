/*
 * Finishes an outstanding press held in slot. It emits Release when isPositive, or Cancel
 * otherwise, to the interaction source if there is one, then clears slot so the same press is not
 * finished twice. An empty slot does nothing.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.runtime.MutableState

internal suspend fun ConsumeValueCoroutine(
    slot: MutableState<Press?>,
    isPositive: Boolean,
    handler: MutableInteractionSource?
) {
    val value = slot.value
    if (value != null) {
        val event: Interaction = if (isPositive) Release(value) else Cancel(value)
        if (handler != null) {
            handler.emit(event)
        }
        slot.value = null
    }
}
