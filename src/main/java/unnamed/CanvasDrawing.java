/*
 * Passes glyph and nine-patch drawing straight to android.graphics.Canvas through one shared
 * INSTANCE that keeps no state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

public final class CanvasDrawing {
    public static final CanvasDrawing INSTANCE = new CanvasDrawing();

    /**
     * Arguments reach Canvas.drawGlyphs unchanged: glyphCount ids are read from glyphIdOffset,
     * with an x and y pair per glyph read from positionOffset.
     */
    public final void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    public final void drawNinePatchRect(Canvas canvas, NinePatch patch, Rect rect, Paint paint) {
        canvas.drawPatch(patch, rect, paint);
    }

    /**
     * The static type of rect selects the RectF overload of Canvas.drawPatch.
     */
    public final void drawNinePatchRectF(Canvas canvas, NinePatch patch, RectF rect, Paint paint) {
        canvas.drawPatch(patch, rect, paint);
    }
}
