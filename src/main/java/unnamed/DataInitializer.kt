package unnamed

class DataInitializer(
    @JvmField val store: StoreLock,
    @JvmField val config: InitializationState,
    @JvmField val updateTracker: SerializableValueHolder,
    @JvmField val stateChanges: DataStateFlow,
) {
    /**
     * Replaces the current value with the result of [transform] while holding the lock and
     * publishes the new value when it differs from the previous one.
     */
    suspend fun initialize(transform: SuspendTransform): Any? {
        val lock = store as StoreLockImpl
        // The lock is acquired before try, so release only runs after a successful acquire.
        lock.acquire()
        try {
            // Updates are rejected once initialization has completed.
            if (config.completed) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newValue = transform(updateTracker.value)
            // An equal result publishes nothing, and the stored value stays unchanged.
            if (newValue != updateTracker.value) {
                stateChanges.publish(newValue, false)
                updateTracker.value = newValue
            }
            return updateTracker.value
        } finally {
            lock.release(null)
        }
    }
}
