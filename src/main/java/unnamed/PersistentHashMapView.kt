/*
 * Mutable map builder over a hash trie. Each edit replaces the root node, with lookups and updates
 * keyed by the key's hash, or 0 for a null key, and build() freezes the current root into a
 * PersistentHashMap. The trie node methods report back through this object by setting lastValue
 * and calling updateSize, so put and remove can return the displaced value and size stays in step.
 */
package unnamed

open class PersistentHashMapView(var persistentMap: PersistentHashMap) :
    AbstractMutableMap<Any?, Any?>(), PersistentMapBase, MapMarker {
    // Set by the trie node operations to the value that was replaced or removed.
    var lastValue: Any? = null
    var modCount: Int = 0
    var ownership: MutabilityOwnership = MutabilityOwnership(2, false)
    var root: TrieNode = persistentMap.root
    var count: Int = persistentMap.count

    final override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>> get() = EntrySetView(0, this)

    final override val keys: MutableSet<Any?> get() = EntrySetView(1, this)

    final override val size: Int get() = count

    final override val values: MutableCollection<Any?> get() = ValuesView(1, this)

    override fun build(): PersistentHashMap {
        // Only create a new immutable map when the root changed since the last build.
        val persistentMap: PersistentHashMap =
            if (this.root !== this.persistentMap.root) {
                // A fresh ownership token separates later edits from the nodes now held by the
                // returned map.
                this.ownership = MutabilityOwnership(2, false)
                PersistentHashMap(this.root, this.count)
            } else {
                this.persistentMap
            }
        this.persistentMap = persistentMap
        return persistentMap
    }

    final override fun clear() {
        this.root = TrieNode.Companion.EMPTY
        this.updateSize(0)
    }

    override fun containsKey(key: Any?): Boolean {
        return this.root.containsKey(key?.hashCode() ?: 0, 0, key)
    }

    override fun get(key: Any?): Any? {
        return this.root.get(key?.hashCode() ?: 0, 0, key)
    }

    final override fun put(key: Any?, value: Any?): Any? {
        this.lastValue = null
        this.root = this.root.put((key?.hashCode()) ?: 0, key, value, 0, (this))
        return this.lastValue
    }

    final override fun putAll(from: Map<out Any?, Any?>) {
        val persistentHashMap = from as? PersistentHashMap
            ?: (from as? PersistentHashMapView)?.build()
        if (persistentHashMap != null) {
            val sizeCounter = SizeCounter()
            sizeCounter.size = 0
            val oldSize = this.count
            this.root = this.root.putAll(persistentHashMap.root, 0, sizeCounter, this)
            // sizeCounter ends up counting keys present in both maps so they are not counted
            // twice; for example, 3 own keys plus 4 incoming keys with 2 shared gives 3 + 4 - 2 =
            // 5.
            val i2 = (persistentHashMap.count + oldSize) - sizeCounter.size
            if (oldSize != i2) {
                this.updateSize(i2)
            }
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: Any?): Any? {
        this.lastValue = null
        this.root = this.root.remove(key?.hashCode() ?: 0, key, 0, this) ?: TrieNode.Companion.EMPTY
        return this.lastValue
    }

    final override fun remove(key: Any?, value: Any?): Boolean {
        val oldSize = this.count
        this.root =
            this.root.removeEntry(key?.hashCode() ?: 0, key, value, 0, this) ?: TrieNode.Companion.EMPTY
        // Reports removal by comparing sizes, so it returns true only when a matching key-value
        // entry was actually dropped.
        return oldSize != this.count
    }

    fun updateSize(newSize: Int) {
        this.count = newSize
        // modCount changes on every size update, including a clear on an already empty map.
        this.modCount++
    }
}
