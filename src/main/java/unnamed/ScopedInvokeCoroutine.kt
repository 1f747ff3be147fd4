/*
 * Wraps the effect's content and passes it with the target to invoke.
 */
package unnamed

internal suspend fun ScopedInvokeCoroutine(
	invoke: suspend (EffectTarget, ContentWrapper) -> Unit,
	effectState: EffectTarget,
	effect: EffectSource
) {
	val wrapper = ContentWrapper(effect.content)
	invoke(effectState, wrapper)
}
