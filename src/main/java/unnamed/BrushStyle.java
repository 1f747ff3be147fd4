/*
 * Immutable foreground style that pairs a brush value with an alpha. Equality and hashing both use
 * the two fields, while the packed size comes from a shared Colors field rather than from the
 * brush.
 */
package unnamed;

public final class BrushStyle implements ForegroundStyle {
    public final BrushValue value;
    public final float alpha;

    public BrushStyle(BrushValue value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getPackedSize() {
        int size = Colors.size;
        return Colors.packed;
    }

    @Override
    public final BrushBase getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) obj;
        // Alpha is compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode in hashCode.
        return SharedUtils.areEqual(this.value, brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        // Value hash times 31 plus alpha hash, built from the same two fields that equals
        // compares, so equal styles hash alike.
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return MiscUtils.appendClosing(new StringBuilder("BrushStyle(value=").append(this.value).append(", alpha="), this.alpha, ')');
    }
}
