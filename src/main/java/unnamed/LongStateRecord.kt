package unnamed

import androidx.compose.runtime.snapshots.StateRecord

/** StateRecord wrapper to hold a long value for the long primitive state
 * snapshots.
 */
class LongStateRecord(var value: Long) : StateRecord() {
    override fun assign(value: StateRecord) {
        // Throws ClassCastException if given any record other than a LongStateRecord.
        this.value = (value as LongStateRecord).value
    }

    override fun create(): StateRecord = LongStateRecord(value)
}
