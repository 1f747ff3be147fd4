@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.SuspendFunction1
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.sync.Mutex

internal class DataInitializer(
    @JvmField val store: Mutex,
    @JvmField val config: BooleanRef,
    @JvmField val updateTracker: SerializableValueHolder<Any?>,
    @JvmField val stateChanges: DataStoreImpl<Any?>,
) {
    /**
     * Replaces the current value with the result of [transform] while holding the lock and
     * publishes the new value when it differs from the previous one.
     */
    suspend fun initialize(transform: SuspendFunction1<Any?, Any?>): Any? {
        val lock = store as Mutex
        // The lock is acquired before try, so release only runs after a successful acquire.
        lock.lock()
        try {
            // Updates are rejected once initialization has completed.
            if (config.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newValue = transform(updateTracker.value)
            // An equal result publishes nothing, and the stored value stays unchanged.
            if (newValue != updateTracker.value) {
                stateChanges.writeData(newValue, false)
                updateTracker.value = newValue
            }
            return updateTracker.value
        } finally {
            lock.unlock(null)
        }
    }
}
