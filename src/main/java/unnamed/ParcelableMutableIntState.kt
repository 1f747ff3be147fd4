/*
 * An Int state holder that takes part in Compose snapshots and can be written to a Parcel. Reads
 * go through Snapshots.readable, writes pick an overwritable record under Snapshots.lock and then
 * call notifyWrite, and concurrent changes merge only when both sides hold the same number.
 * Parcelling stores just the current int.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.structuralEqualityPolicy

class ParcelableMutableIntState(value: Int) :
    StateObjectBase(),
    Parcelable,
    SnapshotMutableState<Int>,
    MutableState<Int>,
    StateObject {

    /**
     * Head of the record chain; prependStateRecord replaces it and older records follow through
     * next.
     */
    @JvmField
    var stateRecord: IntStateRecord

    init {
        val record = IntStateRecord(value)
        // Inside an active snapshot, also keep a record that belongs to the pre-existing snapshot
        if (Snapshots.threadSnapshot.get() != null) {
            val next = IntStateRecord(value)
            next.snapshotId = 1
            record.next = next
        }
        stateRecord = record
    }

    override val policy: SnapshotMutationPolicy<Int>
        get() = structuralEqualityPolicy()

    override val firstStateRecord: StateRecord
        get() = stateRecord

    var intValue: Int
        get() {
            val current = stateRecord
            val readable = Snapshots.readable(current, this) as IntStateRecord
            return readable.value
        }
        set(value) {
            // When the value is unchanged, both the write and the notification are skipped.
            val currentRecord = Snapshots.current(stateRecord) as IntStateRecord
            if (currentRecord.value != value) {
                val record = stateRecord
                // Choosing and writing the record happen inside the lock; notifyWrite runs outside
                // it with the snapshot captured there.
                val snapshot = synchronized(Snapshots.lock) {
                    val snapshot = Snapshots.currentSnapshot()
                    val writable = Snapshots.overwritableRecord(record, this, snapshot, currentRecord) as IntStateRecord
                    writable.value = value
                    snapshot
                }
                Snapshots.notifyWrite(snapshot, this)
            }
        }

    override var value: Int
        get() = intValue
        set(i) { intValue = i }

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        val currentRecord = current as IntStateRecord
        val appliedRecord = applied as IntStateRecord
        // Null means the merge fails; equal values, such as both 5, keep the current record.
        return if (currentRecord.value == appliedRecord.value) current else null
    }

    override fun toString(): String = "MutableIntState(value=${(Snapshots.current(stateRecord) as IntStateRecord).value})@${hashCode()}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the int is written; the snapshot records are not parcelled.
        dest.writeInt(intValue)
    }

    override fun prependStateRecord(value: StateRecord) {
        stateRecord = value as IntStateRecord
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableIntState> =
            ParcelableStateCreator(18)
    }
}
