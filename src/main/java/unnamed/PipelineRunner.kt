/*
 * Runs a PipelineStep built from source and target through FlowKt.runInScope, ignoring the scope
 * argument.
 */
package unnamed

class PipelineRunner(
    val source: CoroutineScopeHolder,
    val target: PipelineSource
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope2) {
        FlowKt.runInScope(PipelineStep(source, target, null))
    }
}
