/*
 * An immutable status description holding a label, an icon, a color packed in a long and a
 * showModify flag. equals compares the color with Colors.equalsColor, hashCode mixes the color
 * through HashCombiner, and toString prints it through Colors.colorString, so all three treat the
 * color the same way.
 */
package unnamed;

public final class StatusInfo {
    public final String label;
    public final StatusIcon icon;
    public final long color;
    public final boolean showModify;

    public StatusInfo(final String label, final StatusIcon icon, final long color, final boolean showModify) {
        super();
        // A null label throws here; the icon has no such check.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.icon = icon;
        this.color = color;
        this.showModify = showModify;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatusInfo)) {
            return false;
        }
        final StatusInfo statusInfo = (StatusInfo) o;
        // The color is compared through Colors.equalsColor rather than a plain long comparison.
        return Intrinsics.areEqual(this.label, statusInfo.label) && Intrinsics.areEqual(this.icon, statusInfo.icon) && Colors.equalsColor(this.color, statusInfo.color) && this.showModify == statusInfo.showModify;
    }

    @Override
    public final int hashCode() {
        int seed = Colors.hashSeed;
        // Label and icon hashes are folded with 31, combined with the color by HashCombiner, and
        // showModify is added last.
        return Boolean.hashCode(this.showModify) + HashCombiner.combine((this.label.hashCode() * 31 + this.icon.hashCode()) * 31, 31, this.color);
    }

    @Override
    public final String toString() {
        final String colorString = Colors.colorString(this.color);
        return "StatusInfo(label=" + this.label + ", icon=" + this.icon + ", color=" + colorString + ", showModify=" + this.showModify + ')';
    }
}
