/*
 * Base for chained records; each stamps the current snapshot's id when constructed.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

public abstract class LinkedNode {

    public int id = SnapshotKt.currentSnapshot().getId();
    public LinkedNode next;

    public abstract LinkedNode copy();
    public abstract void setNext(LinkedNode next);
}
