/*
 * Snapshot state record holding one value; assign takes another ValueStateRecord's value and
 * throws for other record types.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord

internal class ValueStateRecord(var value: Any?) : StateRecord() {

    override fun create(): StateRecord {
        return ValueStateRecord(value)
    }

    override fun assign(record: StateRecord) {
        value = (record as ValueStateRecord).value
    }
}
