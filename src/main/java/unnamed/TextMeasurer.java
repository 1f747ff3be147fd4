/*
 * Holds a TextPaint preset to text size 10, plus a static ThreadLocal that gives each thread its
 * own slot.
 */
package unnamed;

import android.text.TextPaint;

public final class TextMeasurer {
    public static final ThreadLocal sharedCache = new ThreadLocal();

    public final TextPaint paint;

    public TextMeasurer() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(10.0f);
        this.paint = paint;
    }
}
