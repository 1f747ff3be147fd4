/*
 * Holds four long color values with value equality. equals compares all four in order, and
 * hashCode folds all four, so equal quads hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ColorQuad {
    public final long color0;
    public final long color1;
    public final long color2;
    public final long color3;

    public ColorQuad(long color0, long color1, long color2, long color3) {
        this.color0 = color0;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof ColorQuad)) {
            return false;
        }
        ColorQuad quad = (ColorQuad) object;
        // Intrinsics.areEqual compares by value, so the first differing color returns false.
        if (!Intrinsics.areEqual(this.color0, quad.color0)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color1, quad.color1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color2, quad.color2)) {
            return false;
        }
        return Intrinsics.areEqual(this.color3, quad.color3);
    }

    @Override
    public final int hashCode() {
        // Starts from color0's hash times 31, folds in color1 and color2 through
        // HashCombiner.hashInt with 31 as the third argument, and adds color3's hash last.
        int result = Long.hashCode(this.color0) * 31;
        result = HashCombiner.hashInt(Long.hashCode(this.color1), result, 31);
        result = HashCombiner.hashInt(Long.hashCode(this.color2), result, 31);
        return Long.hashCode(this.color3) + result;
    }
}
