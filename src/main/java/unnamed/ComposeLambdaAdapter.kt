/*
 * When variant is 0, runs animated content: it registers a dispose effect, records the scope's
 * target size and calls fourth with a remembered ContentScope. Any other variant builds a
 * cursor-drawing Modifier. Both branches cast first through fourth to the types they need. They
 * read p1 to p3 as a scope or modifier, a Composer and change flags. Remembered values are read by
 * position, so the order of the changed and rememberedValue calls must stay fixed.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalWindowInfo

// 두 개의 Compose 람다 본문을 [variant] 값으로 구분해 실행하는 Function3 구현입니다.
// 0: 애니메이션 콘텐츠 본문, 그 외: 조건에 따라 그리기 Modifier를 만듭니다.
class ComposeLambdaAdapter(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The scope's bits are filled in only when the caller left the bits in 6 clear.
                // For example, changed=16 with an unchanged scope gives 16 or 2 = 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                } else {
                    changed
                }
                // With dirty=18, 18 and 0x13 is 18, so a skipping composer jumps past the whole
                // body.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val transition = first as ContentTransition
                    val targetState = second
                    val transitionScope = third as ContentTransitionScope
                    // The non-short-circuit or makes all three change checks run every time, which
                    // keeps the composer's slot reads in the same order.
                    val invalid = composer.changed(transition) or
                        composer.changedInstance(targetState) or
                        composer.changedInstance(transitionScope)
                    var disposeEffect = composer.rememberedValue()
                    // The dispose effect is rebuilt on first composition or when any of the three
                    // captured inputs changes.
                    if (invalid || disposeEffect === Composer.Empty) {
                        disposeEffect = ContentDisposeEffect(transition, targetState, transitionScope, 0)
                        composer.updateRememberedValue(disposeEffect)
                    }
                    disposableEffect(scope, disposeEffect as Function1<*, *>, composer)
                    // Stores the current target size under targetState, replacing any earlier size
                    // for that state.
                    transitionScope.targetSizeMap.put(targetState, (scope as AnimatedVisibilityScopeImpl).targetSize)
                    var contentScope = composer.rememberedValue()
                    // ContentScope is created once and never invalidated, so fourth gets the same
                    // instance on every recomposition.
                    if (contentScope === Composer.Empty) {
                        contentScope = ContentScope()
                        composer.updateRememberedValue(contentScope)
                    }
                    (fourth as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                        contentScope as ContentScope,
                        targetState,
                        composer,
                        0
                    )
                }
                return Unit
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(-84507373)
                var rememberedAlpha = composer.rememberedValue()
                // CursorAlpha is remembered once and shared by the blink effect and the draw
                // lambda.
                if (rememberedAlpha === Composer.Empty) {
                    rememberedAlpha = CursorAlpha()
                    composer.updateRememberedValue(rememberedAlpha)
                }
                val alpha = rememberedAlpha as CursorAlpha
                val brush = first as SolidBrush
                val brushSpecified = brush.value != 16L
                val result: Modifier
                // The cursor is drawn only when the window is focused, the field has focus, the
                // selection is collapsed and brushSpecified holds. Every other case returns the
                // bare Modifier after an empty group.
                if (composer.consume(LocalWindowInfo).isWindowFocused) {
                    val fieldState = second as FieldState
                    if (fieldState.hasFocus()) {
                        val value = third as TextValue
                        val selection = value.selection
                        if (TextSelection.isCollapsed(selection) && brushSpecified) {
                            // This key differs from the fallback key, so the drawing branch's
                            // slots stay apart from the empty branch.
                            composer.startReplaceGroup(808320157)
                            val selectionKey = TextSelection(selection)
                            val alphaChanged = composer.changedInstance(alpha)
                            var blinkEffect = composer.rememberedValue()
                            if (alphaChanged || blinkEffect === Composer.Empty) {
                                blinkEffect = CursorBlinkEffect(alpha, null)
                                composer.updateRememberedValue(blinkEffect)
                            }
                            // The text and the selection key are passed as keys next to the blink
                            // effect.
                            launchedEffect(value.text, selectionKey, blinkEffect as Function2<*, *, *>, composer)
                            // Alpha is checked again because each changed call reads its own slot.
                            val alphaInvalid = composer.changedInstance(alpha)
                            val offsetMap = fourth as OffsetMap
                            val invalid = alphaInvalid or
                                composer.changedInstance(offsetMap) or
                                composer.changed(value) or
                                composer.changedInstance(fieldState) or
                                composer.changed(brush)
                            var drawLambda = composer.rememberedValue()
                            // The draw lambda is rebuilt when alpha, the offset map, the text
                            // value, the field state or the brush changes.
                            if (invalid || drawLambda === Composer.Empty) {
                                drawLambda = CursorDrawLambda(alpha, offsetMap, value, fieldState, brush, 4)
                                composer.updateRememberedValue(drawLambda)
                            }
                            result = modifier.drawWithContent(drawLambda as ContentDrawScope.() -> Unit)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(809534830)
                            composer.endReplaceGroup()
                            result = Modifier
                        }
                    } else {
                        composer.startReplaceGroup(809534830)
                        composer.endReplaceGroup()
                        result = Modifier
                    }
                } else {
                    composer.startReplaceGroup(809534830)
                    composer.endReplaceGroup()
                    result = Modifier
                }
                // Closes the group opened at the start, before returning the result of either
                // path.
                composer.endReplaceGroup()
                return result
            }
        }
    }
}
