/*
 * Holds a Long as snapshot-aware state that can also be written to a Parcel. Reads resolve the
 * readable record from the chain headed by currentRecord. Writes go through updateValue, which
 * writes an overwritable record under the snapshot lock and then reports the write.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableMutableLongState(i: Long) :
    StateObjectBase(),
        Parcelable,
        StateObject,
        MutableState<Long>,
        RecordHolder {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableLongState> =
            ParcelableCreator(19) as Parcelable.Creator<ParcelableMutableLongState>
    }
    /**
     * Head of the record chain, replaced by prependStateRecord.
     */
    var currentRecord: LongStateRecord = LongStateRecord(i).also { record ->
        // inside a snapshot the value is also kept in a record with snapshot id 1
        if (SnapshotRecords.threadSnapshot.get() != null) {
            val next: LinkedNode = LongStateRecord(i)
            next.snapshotId = 1
            record.next = next
        }
    }
    override fun policy(): SnapshotPolicy<*> {
        return PolicyState.structuralPolicy
    }
    override fun firstStateRecord(): LinkedNode {
        return currentRecord
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun prependStateRecord(record: LinkedNode) {
        this.currentRecord = record as LongStateRecord
    }
    fun updateValue(newValue: Long) {
        // Equal values are skipped, so setting 5 over 5 reports no write.
        val current = SnapshotRecords.current(this.currentRecord) as LongStateRecord
        if (current.value != newValue) {
            val record = this.currentRecord
            val snapshot = synchronized(SnapshotRecords.lock) {
                val snapshot = SnapshotRecords.currentSnapshot()
                (SnapshotRecords.overwritableRecord(record, this, snapshot, current) as LongStateRecord).value = newValue
                snapshot
            }
            // Notification runs after the lock is released, using the snapshot chosen inside it.
            SnapshotRecords.notifyWrite(snapshot, this)
        }
    }
    /**
     * Merges only identical values: current 5 and applied 5 keeps current, while 5 against 7
     * returns null instead of a merged record.
     */
    override fun mergeRecords(previous: LinkedNode, current: LinkedNode, applied: LinkedNode): LinkedNode? {
        val currentRecord = current as LongStateRecord
        val appliedRecord = applied as LongStateRecord
        return if (currentRecord.value != appliedRecord.value) null else current
    }
    override var value: Long
        get() = (SnapshotRecords.readable(this.currentRecord, this) as LongStateRecord).value
        set(value) = updateValue(value)
    override fun toString(): String {
        return "MutableLongState(value=${(SnapshotRecords.current(this.currentRecord) as LongStateRecord).value}" + ")@" + hashCode()
    }
    /**
     * Only the readable value is written; flags are not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong((SnapshotRecords.readable(this.currentRecord, this) as LongStateRecord).value)
    }
}
