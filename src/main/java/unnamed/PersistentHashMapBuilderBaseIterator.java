/*
 * Iterates a persistent hash map builder and lets callers remove the last returned key. Each next
 * compares the builder's modCount with the value captured at construction or after this iterator's
 * own removal, so changes made elsewhere fail fast. After a removal that leaves more elements,
 * resetPath rebuilds the cursor stack from the root toward the key that was due next, because
 * removal can reshape the trie.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public class PersistentHashMapBuilderBaseIterator extends PersistentHashMapBaseIterator {
    public final PersistentHashMapBuilder builder;
    public Object lastIteratedKey;
    public boolean nextWasInvoked;
    public int expectedModCount;

    public PersistentHashMapBuilderBaseIterator(PersistentHashMapBuilder builder, TrieNodeBaseIterator[] path) {
        super(builder.node, path);
        this.builder = builder;
        expectedModCount = this.builder.modCount;
    }

    public final void resetPath(int hash, TrieNode node, Object key, int level) {
        // Beyond the hash bits (level 7, since 35 > 30), keys share a full hash, so the node is
        // scanned in steps of two over key and value slots; the key is expected to be present in
        // that node.
        if (level * 5 > 30) {
            // at collision level; scan for key
            path[level].reset(node.buffer, node.buffer.length, 0);
            while (true) {
                if (Intrinsics.areEqual(path[level].buffer[path[level].index], key))
                    break;
                path[level].index += 2;
            }
            pathLastIndex = level;
            return;
        }
        // Each level consumes 5 bits of the hash to pick a slot. Entries fill the first
        // bitCount(dataMap)*2 buffer slots, so the cursor is limited to them.
        int indexBit = 1 << TrieNodeKt.indexSegment(hash, level * 5);
        if (node.hasEntryAt(indexBit)) {
            // it's an entry
            int insertionIndex = node.entryKeyIndex(indexBit);
            TrieNodeBaseIterator entryCursor = path[level];
            int i = Integer.bitCount(node.dataMap) * 2;
            entryCursor.reset(node.buffer, i, insertionIndex);
            pathLastIndex = level;
        } else {
            // it's a child node; descend into it
            int childIndex = node.nodeIndex(indexBit);
            TrieNode childNode = node.nodeAtIndex(childIndex);
            // This level's cursor marks the child as current before the recursion descends one
            // level deeper.
            TrieNodeBaseIterator nodeCursor = path[level];
            int j = Integer.bitCount(node.dataMap) * 2;
            nodeCursor.reset(node.buffer, j, childIndex);
            resetPath(hash, childNode, key, level + 1);
        }
    }

    @Override
    public final Object next() {
        int modCount = builder.modCount;
        if (modCount != this.expectedModCount)
            throw new ConcurrentModificationException();
        if (!hasNext)
            throw new NoSuchElementException();
        // The key is read before super.next advances the cursor, because remove needs it
        // afterwards.
        lastIteratedKey = path[pathLastIndex].buffer[path[pathLastIndex].index];
        nextWasInvoked = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (!nextWasInvoked)
            throw new IllegalStateException();
        if (hasNext) {
            if (!hasNext)
                throw new NoSuchElementException();
            // Captures the key due next before the removal reshapes the trie; a null key hashes to
            // 0.
            Object localObject = path[pathLastIndex].buffer[path[pathLastIndex].index];
            TypeIntrinsics.asMutableMap(builder).remove(lastIteratedKey);
            resetPath(localObject != null ? localObject.hashCode() : 0, builder.node, localObject, 0);
        } else {
            TypeIntrinsics.asMutableMap(builder).remove(lastIteratedKey);
        }
        lastIteratedKey = null;
        nextWasInvoked = false;
        // Resyncing expectedModCount lets iteration continue after this iterator's own removal.
        // With nextWasInvoked cleared, a second remove without a call to next throws.
        expectedModCount = builder.modCount;
    }
}
