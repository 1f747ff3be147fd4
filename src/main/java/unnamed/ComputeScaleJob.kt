/*
 * Sets the holder to the scale computed from the source, then calls animateToZero with two objects
 * built from the same inputs.
 */
package unnamed

suspend fun ComputeScope.computeScaleJob(
    stateHolder: ZeroAnimatable,
    calculator: ScaleCalculator,
    source: ScaleSource,
    callback: CoroutineContextKey,
) {
    val scale = calculator.computeScale(source)
    stateHolder.value = scale

    stateHolder.animateToZero(
        ScaleUpdateCallback(calculator, callback, this, 3),
        SpringForComputeScopeAnimation(calculator, stateHolder, source, 3),
    )
}
