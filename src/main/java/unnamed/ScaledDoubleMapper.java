/*
 * Transfer-function adapter over an Rgb color space with two modes. Mode 0 applies the original
 * OETF and clamps its output to component 0's range. Any other mode clamps the input to that range
 * first, then applies the original EOTF.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import kotlin.ranges.RangesKt;

public final class ScaledDoubleMapper implements DoubleFunction {
    public final int mode;
    public final Rgb source;

    public ScaledDoubleMapper(Rgb spec, int mode) {
        this.mode = mode;
        this.source = spec;
    }

    @Override
    public final double invoke(double value) {
        switch (mode) {
            case 0:
                return RangesKt.coerceIn(source.getOetfOrig$ui_graphics_release().invoke(value), source.getMinValue(0), source.getMaxValue(0));
            default:
                return source.getEotfOrig$ui_graphics_release().invoke(RangesKt.coerceIn(value, source.getMinValue(0), source.getMaxValue(0)));
        }
    }
}
