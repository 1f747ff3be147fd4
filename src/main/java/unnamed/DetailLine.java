/*
 * Immutable pair of a label string and a value string, with equality by both fields, a hash that
 * combines them, and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DetailLine {
    public final String label;
    public final String value;

    public DetailLine(String label, String value) {
        // A null label or value is rejected here, so equals and hashCode never see null fields.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetailLine)) {
            return false;
        }
        DetailLine detailLine = (DetailLine) o;
        return Intrinsics.areEqual(this.label, detailLine.label) && Intrinsics.areEqual(this.value, detailLine.value);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the label hash plus the value hash, so swapping label and value
        // usually gives a different hash.
        int i = this.label.hashCode() * 31;
        return this.value.hashCode() + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DetailLine(label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
