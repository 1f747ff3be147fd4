package unnamed

internal suspend fun ConsumeValueCoroutine(
    slot: ValueSlot<PendingValue?>,
    isPositive: Boolean,
    handler: ValueEventHandler?
) {
    val value = slot.value
    if (value != null) {
        val event: ValueEvent = if (isPositive) PositiveValueEvent(value) else NegativeValueEvent(value)
        if (handler != null) {
            handler.handle(event)
        }
        // Cleared even without a handler, so a value is never consumed twice.
        slot.value = null
    }
}
