/*
 * Computes a menu's vertical position from an anchor's bounds, two alignments and a fixed offset,
 * and has value equality and hashing over all three fields.
 */
package unnamed;

public final class VerticalMenuPositionProvider implements PositionProvider {
    public final AxisAlignment menuAlignment;
    public final AxisAlignment anchorAlignment;
    public final int offset;

    public VerticalMenuPositionProvider(AxisAlignment menuAlignment, AxisAlignment anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int position(AnchorBounds anchorBounds, long j, int i) {
        // The position is the anchor top, plus the anchor alignment within the anchor height,
        // minus the menu alignment within the menu height i, plus the offset. Example: top 100,
        // anchor alignment 40, menu alignment 20 and offset 8 give 100 + 40 - 20 + 8 = 128.
        return anchorBounds.top + this.anchorAlignment.align(0, anchorBounds.height()) + (-this.menuAlignment.align(0, i)) + this.offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalMenuPositionProvider)) {
            return false;
        }
        VerticalMenuPositionProvider verticalMenuPositionProvider = (VerticalMenuPositionProvider) obj;
        // Both alignments must be equal before the offsets are compared. A mismatch on either
        // alignment returns false.
        if (this.menuAlignment.equals(verticalMenuPositionProvider.menuAlignment) && this.anchorAlignment.equals(verticalMenuPositionProvider.anchorAlignment)) {
            return this.offset == verticalMenuPositionProvider.offset;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the menu bias times 31, folds in the anchor bias with factor 31,
        // and then adds the offset hash.
        return Integer.hashCode(this.offset) + CommonHelpers.hashFloat(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        // CommonHelpers.finish appends the offset and the closing parenthesis and returns the
        // built string.
        return CommonHelpers.finish(sb, this.offset, ')');
    }
}
