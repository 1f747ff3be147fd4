/*
 * Immutable holder of five floats with value-based equals and hashCode.
 */
package unnamed;

import java.util.Objects;

public final class FloatQuintuple {

    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;

    public FloatQuintuple(float first, float second, float third, float fourth, float fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Any object that is not a FloatQuintuple, including null, leaves this false.
        boolean equals = false;
        if (obj != null) {
            if (obj instanceof FloatQuintuple) {
                FloatQuintuple floatQuintuple = (FloatQuintuple) obj;
                // Objects.equals boxes each float and uses Float.equals, which compares bit
                // patterns: NaN equals NaN, but 0.0f and -0.0f differ, matching Float.hashCode.
                equals = Objects.equals(this.first, floatQuintuple.first);
                if (equals) {
                    equals = Objects.equals(this.second, floatQuintuple.second);
                    if (equals) {
                        equals = Objects.equals(this.third, floatQuintuple.third);
                        if (equals) {
                            equals = Objects.equals(this.fourth, floatQuintuple.fourth);
                            if (equals) {
                                equals = Objects.equals(this.fifth, floatQuintuple.fifth);
                            }
                        }
                    }
                }
            }
        }
        return equals;
    }
    
    public int hashCode() {
        // Hashes of first through fourth are folded in order through HashCombiner.hashInt,
        // starting from first's hash times 31, and fifth's hash is added last without further
        // mixing.
        return HashCombiner.hashInt(Float.hashCode(this.fourth), HashCombiner.hashInt(Float.hashCode(this.third), HashCombiner.hashInt(Float.hashCode(this.second), Float.hashCode(this.first) * 31, 31), 31), 31) + Float.hashCode(this.fifth);
    }
    
}
