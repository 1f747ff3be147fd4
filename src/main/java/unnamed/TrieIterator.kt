/*
 * Iterates a trie-backed list in both directions, keeping in path one node per level from the root
 * down to the leaf that holds the current index. Each step re-descends only the levels whose index
 * segment changed. The done flag marks the end position, while path still points at the last leaf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.indexSegment

internal class TrieIterator(
    root: Array<Any?>,
    startIndex: Int,
    count: Int,
    var depth: Int
) : AbstractListIterator<Any?>(startIndex, count) {

    var path: Array<Any?> = arrayOfNulls(depth)
    var done: Boolean

    init {
        // Starting at count sets done and descends to count - 1, so the first previous() returns
        // the last element without moving path.
        val idx = if (startIndex == count) 1 else 0
        done = (idx != 0)
        path[0] = root
        descendTo(startIndex - idx, 1)
    }

    fun currentElement(): Any? {
        val idx = index and 0x1F
        @Suppress("UNCHECKED_CAST")
        val leaf = path[depth - 1] as Array<Any?>
        return leaf[idx]
    }

    // Each trie level consumes 5 bits of the index.
    fun descendTo(position: Int, startLevel: Int) {
        var shift = (depth - startLevel) * 5
        for (j in startLevel until depth) {
            @Suppress("UNCHECKED_CAST")
            val node = path[j - 1] as Array<Any?>
            path[j] = node[indexSegment(position, shift)]
            shift -= 5
        }
    }

    fun ascend(target: Int) {
        var shift = 0
        // Counts the low 5-bit segments equal to target to find how many levels rolled over. For
        // example, next moving from 31 to 32 sees segment 0 and then 1, so shift is 5 and only the
        // leaf is reloaded.
        while (indexSegment(index, shift) == target) shift += 5
        if (shift > 0) {
            val level = (depth - 1) - shift / 5
            descendTo(index, level + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement()
        index++
        if (index == size) done = true else ascend(0)
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        return if (done) {
            done = false
            currentElement()
        } else {
            ascend(31)
            currentElement()
        }
    }
}
