/*
 * Immutable holder of four longs with value-based equals and hashCode.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.Intrinsics;

public final class LongQuad {

    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Null or an object of another type returns false.
        boolean areEqual = false;
        if (obj != null) {
            if (obj instanceof LongQuad) {
                LongQuad longQuad = (LongQuad) obj;
                // Each pair of longs is compared by value; the first mismatch stops the chain and
                // leaves the result false.
                areEqual = Intrinsics.areEqual(this.first, longQuad.first);
                if (areEqual) {
                    areEqual = Intrinsics.areEqual(this.second, longQuad.second);
                    if (areEqual) {
                        areEqual = Intrinsics.areEqual(this.third, longQuad.third);
                        if (areEqual) {
                            areEqual = Intrinsics.areEqual(this.fourth, longQuad.fourth);
                        }
                    }
                }
            }
        }
        return areEqual;
    }
    
    public int hashCode() {
    Color.Companion stability = Color.Companion;
    // first's hash times 31 seeds the fold, second and third are mixed in through
    // HashCombiner.hashInt, and fourth's hash is added at the end, so equal quads hash alike.
    return HashCombiner.hashInt(Long.hashCode(third), HashCombiner.hashInt(Long.hashCode(second), Long.hashCode(first) * 31, 31), 31) + Long.hashCode(fourth);}
}
