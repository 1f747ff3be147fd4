/*
 * Copies the default, kz, oc and fx sizes from the source, then calls applyTarget once all four
 * are set.
 */
package unnamed

suspend internal fun copyRect(target: SizeAnimator, source: RectSource) { val sourceValue = source; val targetValue = target
        targetValue.defaultSize = sourceValue.defaultSize
        targetValue.kzSize = sourceValue.kzSize
        targetValue.ocSize = sourceValue.ocSize
        targetValue.fxSize = sourceValue.fxSize
        targetValue.applyTarget() }
