/*
 * An immutable path command that holds a relative end point (dx, dy) and compares, hashes and
 * prints by those two values.
 */
package unnamed;

/**
 * Path command for a reflective quadratic Bezier segment whose end point
 * (dx, dy) is relative to the current point.
 */
public final class RelativeReflectiveQuadTo extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(final float dx, final float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        final RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which stays
        // consistent with Float.hashCode.
        return Float.compare(this.dx, relativeReflectiveQuadTo.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, with dx weighted and dy added.
        return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
    }

    @Override
    public final String toString() {
        return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }
}
