/*
 * Value type with two presets: STATIC (linearity 2, no subpixel positioning) and ANIMATED (1, with
 * it). Equality and hashing use both fields, and toString names a preset only when the values
 * match.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int linearity;
    public final boolean subpixelPositioning;

    public TextMotion(int linearity, boolean subpixelPositioning) {
        this.linearity = linearity;
        this.subpixelPositioning = subpixelPositioning;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextMotion)) {
            return false;
        }
        TextMotion textMotion = (TextMotion) object;
        if (this.linearity == textMotion.linearity) {
            return this.subpixelPositioning == textMotion.subpixelPositioning;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // STATIC hashes to 2 * 31 + Boolean.hashCode(false) = 62 + 1237 = 1299; ANIMATED hashes to
        // 31 + 1231 = 1262.
        int result = 31;
        int linearity = Integer.hashCode(this.linearity);
        return (linearity * result) + Boolean.hashCode(this.subpixelPositioning);
    }

    @Override
    public final String toString() {
        // Matched by equals, so new TextMotion(2, false) also prints TextMotion.Static, while
        // pairs such as (1, false) print Invalid.
        if (equals(STATIC)) {
            return "TextMotion.Static";
        }
        if (equals(ANIMATED)) {
            return "TextMotion.Animated";
        }
        return "Invalid";
    }
}
