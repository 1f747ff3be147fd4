package unnamed

/**
 * Builds the block that runs [handleInput] for each input sequence of the scope.
 */
internal fun HandwritingModifierNode.samplerLocal(): suspend InputScope.() -> Unit = {
    awaitEachInput { handleInput() }
}
