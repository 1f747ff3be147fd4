@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.node.BackwardsCompatNode
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 updates the node's modifier-local consumer; any other kind requires node.element to be a ModifierLocalConsumer.
 */
internal class ModifierLocalAttachCoroutine(val node: BackwardsCompatNode, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> node.updateModifierLocalConsumer()
            else -> (node.element as ModifierLocalConsumer).onModifierLocalsUpdated(scope = node)
        }
    }
}
