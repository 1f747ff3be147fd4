package unnamed

/**
 * Kind 0 attaches the node; any other kind requires node.provider to be a ModifierLocalConsumer.
 */
class ModifierLocalAttachCoroutine(val node: ModifierNode, val kind: Int) : FunctionBase(0), ActionRunnable {
    override fun run() {
        when (kind) {
            0 -> node.onAttach()
            else -> (node.provider as ModifierLocalConsumer).onModifierLocalsUpdated(scope = node)
        }
    }
}
