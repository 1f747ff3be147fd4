/*
 * Node of a binary search tree that tracks subtree height, and that is also threaded on a circular
 * doubly linked list through next and prev. The no-key constructor makes a header node that links
 * to itself. The other constructor splices a new node between two existing list nodes and records
 * its parent. Entries compare and hash by key and value, following the Map.Entry contract.
 */
package unnamed;

import java.util.Map;

public final class LinkedTreeNode implements Map.Entry {
    /**
     * When false, setValue rejects null with a NullPointerException. The key is never checked
     * here.
     */
    public final boolean allowNullValues;
    public LinkedTreeNode left;
    public final Object key;
    public LinkedTreeNode next;
    public LinkedTreeNode parent;
    public LinkedTreeNode prev;
    public LinkedTreeNode right;
    /**
     * Height of the subtree rooted here. A keyed node starts at 1, while the header keeps the
     * default 0.
     */
    public int height;
    public Object value;

    public LinkedTreeNode(boolean z) {
        this.key = null;
        this.allowNullValues = z;
        // Self links form an empty circular list, so a list with only the header has header.next
        // == header.
        this.prev = this;
        this.next = this;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object obj3 = this.key;
            if (obj3 == null ? entry.getKey() == null : obj3.equals(entry.getKey())) {
                Object obj2 = this.value;
                if (obj2 == null ? entry.getValue() == null : obj2.equals(entry.getValue())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object obj = this.key;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.value;
        // XOR of the key and value hashes, with a null counted as 0, as Map.Entry requires.
        return (obj2 != null ? obj2.hashCode() : 0) ^ hashCode;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The null check runs before the old value is touched, so a rejected call leaves the entry
        // unchanged. A successful call returns the previous value.
        if (obj == null && !this.allowNullValues) {
            throw new NullPointerException("value == null");
        }
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.key + "=" + this.value;
    }

    public LinkedTreeNode(boolean z, LinkedTreeNode linkedTreeNode, Object obj, LinkedTreeNode linkedTreeNode2, LinkedTreeNode linkedTreeNode3) {
        this.parent = linkedTreeNode;
        this.key = obj;
        this.allowNullValues = z;
        this.height = 1;
        this.next = linkedTreeNode2;
        this.prev = linkedTreeNode3;
        // The new node is spliced in after linkedTreeNode3 and before linkedTreeNode2, and both
        // neighbours are updated here. Callers must therefore pass two nodes that are adjacent in
        // the list.
        linkedTreeNode3.next = this;
        linkedTreeNode2.prev = this;
    }
}
