/*
 * Immutable path command holding the target point (x, y), passing 3 to its PathCommand base.
 */
package unnamed;

public final class MoveToCommand extends PathCommand {

    public final float x;
    public final float y;

    public MoveToCommand(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MoveToCommand)) {
            return false;
        }

        MoveToCommand otherCommand = (MoveToCommand) other;
        // Float.compare treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, matching
        // Float.hashCode in hashCode.
        if (Float.compare(this.x, otherCommand.x) != 0) {
            return false;
        }
        return Float.compare(this.y, otherCommand.y) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(x);
        // E.g. an x hash h1 and a y hash h2 give 31*h1 + h2.
        result = result * 31 + Float.hashCode(y);
        return result;
    }

    @Override
    public String toString() {
        return "MoveTo(x=" + this.x + ", y=" + this.y + ")";
    }
}
