/*
 * Snapshot record holding a list together with its size and modification count.
 */
package unnamed

class StateListRecord(var list: ListSnapshot) : LinkedNode() {
    var size: Int = 0
    var modification: Int = 0

    override fun setNext(value: LinkedNode?) {
        synchronized(stateLock) {
            // All three fields are copied under stateLock, so they change together for any code
            // holding the same lock.
            val record = value as StateListRecord
            list = record.list
            size = record.size
            modification = record.modification
        }
    }

    override fun copy(): LinkedNode = StateListRecord(list)
}
