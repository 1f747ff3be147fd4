package unnamed

/**
 * This is a persistent vector that is internally represented as a trie.
 * The trie is used as a way to provide the immutable list.
 */
class PersistentVector(
    val root: Array<Any?>,
    val tail: Array<Any?>,
    override val size: Int,
    val shift: Int,
) : AbstractPersistentList() {

    init {
        require(size > 32) { "Trie-based persistent vector should have at least 33 elements, got $size" }
    }

    override fun get(index: Int): Any? {
        checkElementIndex(index, size)
        // Indices at or past the start of the last 32-element block are read from the tail. For
        // example, size 70 gives 69 and ~31 = 64, so indices 64..69 come from the tail.
        if (((size - 1) and 31.inv()) <= index) {
            return tail[index and 31]
        }
        var node = root
        var level = shift
        // Each level consumes 5 index bits, so the walk stops at the leaf array, where the low 5
        // bits pick the element.
        while (level > 0) {
            node = node[indexSegment(index, level)] as Array<Any?>
            level -= 5
        }
        return node[index and 31]
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        checkPositionIndex(index, size)

        val rootShift: Int = shift

        // The last argument is the trie height. For example, a shift of 5 gives 5 / 5 + 1 = 2
        // levels.
        return PersistentVectorIterator(root, tail, index, size, (rootShift / 5) + 1)
    }
}
