/*
 * Runs an offset step block in scope only when the owner is enabled and has an interaction
 * tracker.
 */
package unnamed

suspend fun applyStep(target: RenderState, timestamp: TimestampValue, owner: StepOwner) {
    val ticket = timestamp.packed

    if (owner.enabled) {
        val changes: InteractionTracker? = owner.interactions

        if (changes != null) {
            val data = OffsetStepBlock(target, ticket, changes, owner, null)
            runInScope(data)
        }
    }
}
