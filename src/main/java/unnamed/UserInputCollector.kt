package unnamed

/**
 * Runs the input action on the scroll state of [source] with user-input priority.
 */
class UserInputCollector(
    private val source: InputScrollNode,
    private val input: ScrollInput,
) {

    suspend fun collect() {
        val node = this.source
        // State and handler are read from the node each time this runs.
        val state = node.state
        val handler = node.handler
        CoroutineUtils.withScope(PrioritizedScrollBlock(MutationPriority.UserInput, state, this.input, handler, null))
    }
}
