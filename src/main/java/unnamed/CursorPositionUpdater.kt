package unnamed

/**
 * Calcula el rectángulo del cursor al final de la selección y lo emite.
 */
suspend internal fun updateCursorPosition(cursorStore: Animator2, textLayout: TextProvider, fontSource: TextStyleHolder, layoutSource: TextLayoutHolder, offsetCalculator: CursorState) { val layoutParams = fontSource.params; val textLayoutValue = layoutSource.layout; val cursorLogicalIndex = offsetCalculator.toTransformed(Hash.maxOffset(textLayout.selection))
              // An index inside the text uses that character's bounds.
              val cursorRect = if (cursorLogicalIndex < textLayoutValue.input.content.text.length) {
                  textLayoutValue.boundsAt(cursorLogicalIndex)
              } else if (cursorLogicalIndex != 0) {
                  // Past the end of non-empty text, the cursor sits on the last character.
                  textLayoutValue.boundsAt(cursorLogicalIndex - 1)
              } else {
                  // Caso vacío
                  val config = layoutParams.config
                  // Keeps only the low 32 bits of the returned Long.
                  val fontLineHeight = (TextMeasure.defaultSize(layoutParams.style, config, layoutParams.fonts) and 0xffffffffL).toInt()
                  // Empty text gets a rectangle 1 wide at the origin, one default line tall.
                  CursorRect(0f, 0f, 1f, fontLineHeight.toFloat())
              }
              cursorStore.emit(cursorRect) }
