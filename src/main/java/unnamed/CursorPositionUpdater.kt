/*
 * Finds the cursor's rectangle at the selection's larger end and asks the BringIntoViewRequester
 * to scroll it into view. The index is first mapped into transformed text. Then the laid-out text
 * gives the box at or just before it. Empty text falls back to a box one pixel wide and one
 * default line tall.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Calcula el rectángulo del cursor al final de la selección y lo emite.
 */
suspend internal fun updateCursorPosition(cursorStore: BringIntoViewRequester, textLayout: TextFieldValue, fontSource: LegacyTextFieldState, layoutSource: TextLayoutResultProxy, offsetCalculator: OffsetMapping) { val layoutParams = fontSource.textDelegate; val textLayoutValue = layoutSource.value; val cursorLogicalIndex = offsetCalculator.originalToTransformed(textLayout.selection.max)
              // Example: with transformed text of length 5, index 2 uses its own character, while
              // index 5 lies past the end and so uses the box of index 4.
              val cursorRect = if (cursorLogicalIndex < textLayoutValue.layoutInput.text.text.length) {
                  textLayoutValue.getBoundingBox(cursorLogicalIndex)
              } else if (cursorLogicalIndex != 0) {
                  textLayoutValue.getBoundingBox(cursorLogicalIndex - 1)
              } else {
                  // Caso vacío
                  val config = layoutParams.density
                  // The low 32 bits of the packed size are its height, so the fallback box matches
                  // one line of the field's style.
                  val fontLineHeight = (computeSizeForDefaultText(layoutParams.style, config, layoutParams.fontFamilyResolver).packedValue and 0xffffffffL).toInt()
                  Rect(0f, 0f, 1f, fontLineHeight.toFloat())
              }
              cursorStore.bringIntoView(cursorRect) }
