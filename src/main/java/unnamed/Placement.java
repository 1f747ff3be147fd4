/*
 * Placement helpers that move a Placeable to a packed integer offset. Every helper first applies
 * this placement's layerEnabled flag, then adds the placeable's own positionOffset before calling
 * placeAt. The relative variants mirror x against getParentWidth for non-Ltr layout directions,
 * and the layer variants pass a layer block to placeAt.
 */
package unnamed;

public abstract class Placement {

    /**
     * Copied onto each placed child that is a PlaceableWithLayer.
     */
    public boolean layerEnabled;

    public abstract LayoutDirection getLayoutDirection();

    public abstract int getParentWidth();

    /**
     * The x position is never mirrored here, and no layer block is passed.
     */
    public static void placeOffset(final Placement placement, final Placeable placeable, final int x, final int y) {
        final long packed = UiHelpers.packIntOffset(x, y);
        applyLayerFlag(placement, placeable);
        final long target = PlacementUtils.offsetBy(packed, placeable.positionOffset);
        placeable.placeAt(target, 0.0f, null);
    }

    /**
     * Same as placeOffset, but the position arrives already packed.
     */
    public static void placeOffsetPacked(final Placement placement, final Placeable placeable, final long position) {
        applyLayerFlag(placement, placeable);
        final long target = PlacementUtils.offsetBy(position, placeable.positionOffset);
        placeable.placeAt(target, 0.0f, null);
    }

    // Mirrors the x position against the parent width for non-LTR layouts.
    public static void placeRelative(final Placement placement, final Placeable placeable, final int x, final int y) {
        long packed = UiHelpers.packIntOffset(x, y);
        // A parent width of 0 skips mirroring. For example, a parent 100 wide, a child 30 wide and
        // x = 10 give x = 100 - 30 - 10 = 60.
        if (placement.getLayoutDirection() != LayoutDirection.Ltr && placement.getParentWidth() != 0) {
            // The packed value keeps x in its high 32 bits and y in its low 32 bits.
            final int columnSum = placement.getParentWidth() - placeable.width - (int) (packed >> 32);
            final int rowSum = (int) (packed & 0xFFFFFFFFL);
            packed = UiHelpers.packIntOffset(columnSum, rowSum);
            applyLayerFlag(placement, placeable);
            final long target = PlacementUtils.offsetBy(packed, placeable.positionOffset);
            placeable.placeAt(target, 0.0f, null);
        } else {
            applyLayerFlag(placement, placeable);
            final long target = PlacementUtils.offsetBy(packed, placeable.positionOffset);
            placeable.placeAt(target, 0.0f, null);
        }
    }

    /**
     * Same as placeRelative, but always places with DefaultLayerBlock.INSTANCE.
     */
    public static void placeRelativeDefaultLayer(final Placement placement, final Placeable placeable, final int x, final int y) {
        final int layerFlags = PlacementDefaults.layerFlags;
        final DefaultLayerBlock layerBlock = DefaultLayerBlock.INSTANCE;
        long packed = UiHelpers.packIntOffset(x, y);
        if (placement.getLayoutDirection() != LayoutDirection.Ltr && placement.getParentWidth() != 0) {
            final int columnSum = placement.getParentWidth() - placeable.width - (int) (packed >> 32);
            final int rowSum = (int) (packed & 0xFFFFFFFFL);
            packed = UiHelpers.packIntOffset(columnSum, rowSum);
            applyLayerFlag(placement, placeable);
            final long target = PlacementUtils.offsetBy(packed, placeable.positionOffset);
            placeable.placeAt(target, 0.0f, layerBlock);
        } else {
            applyLayerFlag(placement, placeable);
            final long target = PlacementUtils.offsetBy(packed, placeable.positionOffset);
            placeable.placeAt(target, 0.0f, layerBlock);
        }
    }

    // Bit 8 of the mask selects the default layer block.
    public static void placeRelativeLayer(final Placement placement, final Placeable placeable, final int x, final int y, UnaryFunction layerBlock, final int mask) {
        // When the mask has the value 8 set, the passed layerBlock is replaced by the default.
        // The x position is mirrored as in placeRelative.
        if ((mask & 8) != 0) {
            final int layerFlags = PlacementDefaults.layerFlags;
            layerBlock = DefaultLayerBlock.INSTANCE;
        }
        // Mirroring uses x directly rather than unpacking it, with the same result as in
        // placeRelative.
        long packed = UiHelpers.packIntOffset(x, y);
        if (placement.getLayoutDirection() != LayoutDirection.Ltr && placement.getParentWidth() != 0) {
            packed = UiHelpers.packIntOffset(placement.getParentWidth() - placeable.width - x, y);
        }
        applyLayerFlag(placement, placeable);
        final long target = PlacementUtils.offsetBy(packed, placeable.positionOffset);
        placeable.placeAt(target, 0.0f, layerBlock);
    }

    public static final void applyLayerFlag(final Placement placement, final Placeable placeable) {
        // Only PlaceableWithLayer placeables take the flag; others are placed without it.
        if (placeable instanceof PlaceableWithLayer) {
            ((PlaceableWithLayer) placeable).setLayerEnabled(placement.layerEnabled);
        }
    }
}
