/*
 * Stores a coroutine context as a left-nested chain where each node pairs one element with the
 * context before it, so the newest element sits at the head. Lookups walk from the head toward the
 * tail, fold and toString visit elements oldest first, and removal rebuilds only the nodes in
 * front of the removed element. Equality and hashing ignore order: chains match when they have the
 * same size and the same elements.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedCoroutineContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Walks the chain in a loop instead of recursing. The first match from the head wins, and the
     * last non-combined left answers the lookup itself.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current = this
        while (true) {
            val found = current.element[key]
            if (found != null) {
                return found
            }
            val next = current.left
            if (next is CombinedCoroutineContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) {
            return left
        }
        // An unchanged tail keeps this node's identity, and an emptied tail collapses to the bare
        // element rather than a one-element chain.
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedCoroutineContext(element, newLeft)
        }
    }

    // Number of elements in the chain; a combined context always holds at least two.
    private fun size(): Int {
        var current = this
        // Example: C(c, C(b, a)) starts at 2, moves once to C(b, a) and reaches 3, then stops at
        // a.
        var size = 2
        while (true) {
            current = current.left as? CombinedCoroutineContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean {
        return get(element.key) == element
    }

    private fun containsAll(context: CombinedCoroutineContext): Boolean {
        var current = context
        while (true) {
            if (!contains(current.element)) {
                return false
            }
            val next = current.left
            if (next is CombinedCoroutineContext) {
                current = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedCoroutineContext) {
            return false
        }
        return other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int {
        // Summing down the chain gives the total of all element hashes, which does not depend on
        // order and so agrees with equals.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("") { str, element ->
            if (str.length == 0) {
                element.toString()
            } else {
                "$str, $element"
            }
        } + "]"
    }
}
