/*
 * Wraps one long holding two float pivots: the high 32 bits carry pivot X's bits and the low 32
 * bits carry pivot Y's, as read by getPivotX and getPivotY.
 */
package unnamed;

import androidx.compose.ui.graphics.TransformOriginKt;

public final class TransformOrigin {
    public final long packedValue;
    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    public boolean equals(Object obj) {
        boolean res = obj instanceof TransformOrigin;
        if (res) {
            if (this.packedValue == ((TransformOrigin) obj).packedValue) {
                res = true;
            } else {
                res = false;
            }
        }
        return res;
    }
    public int hashCode() {
        long j = this.packedValue;
        // Same folding of the high and low halves as Long.hashCode.
        return (int) (j ^ (j >>> 32));
    }
    public String toString() {
        long packedValue = this.packedValue;
        return "TransformOrigin(packedValue=" + packedValue + ')';
    }
    public static String toString(long packedValue) {
        return "TransformOrigin(packedValue=" + packedValue + ")";
    }
    public static final boolean areEqual(long first, long second) {
        return  first == second;
    }

    public static final float getPivotX(long packed) {
        // The int cast keeps only the low 32 bits after the shift, so sign extension from >> does
        // not affect X.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getPivotY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }


    public static final int stability;
    public static final long Center;

    static {
        stability = 0;
        // Center packs 0.5 for both pivots.
        Center = TransformOriginKt.TransformOrigin(0.5f, 0.5f);
    }


}
