/*
 * One-argument lambda carrying a color, with two behaviors chosen by variant. Variant 0 prepares a
 * circular draw that uses a color filter built from the color. Any other variant records
 * cursor-handle info with that color in a semantics scope.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class TintColorDrawer extends LambdaBase implements UnaryFunction {
    public final int variant;
    public final long color;

    public TintColorDrawer(long color, int variant) {
        super(1);
        this.variant = variant;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    DrawCacheScope scope = (DrawCacheScope) o;
                    // The radius is half the smaller side, so a 100 by 60 size gives 30.
                    float radius = SizeUtils.minDimension(scope.drawParams.size()) / 2.0F;
                    PathHandle path = DrawShapes.circlePath(scope, radius);
                    int sdk = Build.VERSION.SDK_INT;
                    long color = this.color;
                    ColorFilter filter;
                    // From API 29 the filter comes from BlendFilters. Earlier versions convert the
                    // color to ARGB and build a PorterDuffColorFilter. Both paths use mode code 5,
                    // which the wrapper also records.
                    if (sdk >= 29) {
                        filter = BlendFilters.INSTANCE.create(color, 5);
                    } else {
                        int argb = ColorConversions.toArgb(color);
                        PorterDuff.Mode mode = ComposableLambdas.porterDuffMode(5);
                        filter = new PorterDuffColorFilter(argb, mode);
                    }
                    ColorFilterWrapper wrapper = new ColorFilterWrapper(color, 5, filter);
                    return scope.onDraw(new DrawLambda(radius, path, wrapper, 0));
                }
            default:
                {
                    CursorScope cursor = (CursorScope) o;
                    SelectionInfoKey key = SelectionHandleDefaults.selectionHandleInfo;
                    HandleType type = HandleType.Cursor;
                    long color = this.color;
                    // Every variant other than 0 ends here, storing the cursor handle type and
                    // color under the selectionHandleInfo key.
                    cursor.put(key, new HandleInfo(type, color, 2, true));
                    return UnitValue.INSTANCE;
                }
        }
    }
}
