/*
 * Measures a box-style layout in which every child starts from the same incoming constraints. The
 * box takes the larger of the parent minimums and the largest child size. Children whose
 * BoxChildData sets matchParentSize are measured only once that box size is known. The result goes
 * to scope.layout with a placement block (SingleChildBlock or MultiChildBlock) that receives the
 * placeables, the final size and this policy, so placement can read alignment. equals and hashCode
 * cover both fields, so policies with the same alignment and flag compare equal.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {

    /**
     * Not used during measuring here; the placement blocks get this policy and can read it from
     * there.
     */
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final MeasureResult measure(final MeasureScope scope, final List measurables, final long constraints) {
        boolean empty = measurables.isEmpty();
        NoAlignmentLines alignmentLines = NoAlignmentLines.INSTANCE;
        // With no children the box is exactly the minimum width and height, and the placement
        // places nothing.
        if (empty) {
            return scope.layout(Constraints.getMinWidth(constraints), Constraints.getMinHeight(constraints), alignmentLines, Lambdas.emptyPlacement);
        }
        long childConstraints;
        // When the flag is set, children see the parent constraints unchanged; otherwise they get
        // the copy built by copy$default.
        if (this.propagateMinConstraints) {
            childConstraints = constraints;
        } else {
            childConstraints = Constraints.copy$default(constraints, 0, 0, 0, 0, 10);
        }

        // A single child skips the IntRef holders and the placeables array used by the general
        // path below.
        if (measurables.size() == 1) {
            Measurable measurable = (Measurable) measurables.get(0);
            Object parentData = measurable.getParentData();
            BoxChildData childData;
            if (parentData instanceof BoxChildData) {
                childData = (BoxChildData) parentData;
            } else {
                childData = null;
            }
            Placeable placeable;
            int boxWidth;
            int boxHeight;
            // A child whose parent data is not BoxChildData is measured like a normal child. For
            // example, a minimum width of 50 and a child 30 wide give a box 50 wide, while a child
            // 80 wide gives 80.
            if (childData == null || !childData.matchParentSize) {
                placeable = measurable.measure(childConstraints);
                boxWidth = Math.max(Constraints.getMinWidth(constraints), placeable.width);
                boxHeight = Math.max(Constraints.getMinHeight(constraints), placeable.height);
            } else {
                // For a lone matchParentSize child the box is just the parent minimum, and the
                // child is forced to exactly that size. For example, minimums of 120x40 give fixed
                // constraints of 120..120 by 40..40.
                boxWidth = Constraints.getMinWidth(constraints);
                boxHeight = Constraints.getMinHeight(constraints);
                int fixedWidth = Constraints.getMinWidth(constraints);
                int fixedHeight = Constraints.getMinHeight(constraints);
                // Negative minimums are rejected through the helper, which throws
                // IllegalArgumentException, before the fixed constraints are built.
                if (fixedWidth < 0 || fixedHeight < 0) {
                    ErrorHelpers.throwIllegalArgument("width(" + fixedWidth + ") and height(" + fixedHeight + ") must be >= 0");
                    throw null;
                }
                placeable = measurable.measure(BorderStrokeRef.fixedConstraints(fixedWidth, fixedWidth, fixedHeight, fixedHeight));
            }
            return scope.layout(boxWidth, boxHeight, alignmentLines,
                    new SingleChildBlock(placeable, measurable, scope, boxWidth, boxHeight, this));
        }

        Placeable[] placeables = new Placeable[measurables.size()];
        // The running size is held in IntRef objects because the same holders are passed to
        // MultiChildBlock.
        IntRef boxWidth = new IntRef();
        boxWidth.element = Constraints.getMinWidth(constraints);
        IntRef boxHeight = new IntRef();
        boxHeight.element = Constraints.getMinHeight(constraints);
        int count = measurables.size();
        boolean hasMatchParentSizeChildren = false;
        for (int index = 0; index < count; index++) {
            Measurable measurable = (Measurable) measurables.get(index);
            Object parentData = measurable.getParentData();
            BoxChildData childData;
            if (parentData instanceof BoxChildData) {
                childData = (BoxChildData) parentData;
            } else {
                childData = null;
            }
            // In the first pass only normal children grow the box; matchParentSize slots in
            // placeables stay null until the second pass.
            if (childData == null || !childData.matchParentSize) {
                Placeable placeable = measurable.measure(childConstraints);
                placeables[index] = placeable;
                boxWidth.element = Math.max(boxWidth.element, placeable.width);
                boxHeight.element = Math.max(boxHeight.element, placeable.height);
            } else {
                hasMatchParentSizeChildren = true;
            }
        }

        // Children that match the parent size are measured once the box size is known.
        if (hasMatchParentSizeChildren) {
            int maxWidth = boxWidth.element;
            // An unbounded box width (Integer.MAX_VALUE) gives a minimum of 0; otherwise minimum
            // and maximum are equal. For example, a box 70 wide gives a width range of 70..70, and
            // the height is handled the same way.
            int minWidth = maxWidth != Integer.MAX_VALUE ? maxWidth : 0;
            int maxHeight = boxHeight.element;
            long matchParentSizeConstraints = BorderStrokeRef.createConstraints(minWidth, maxWidth,
                    maxHeight != Integer.MAX_VALUE ? maxHeight : 0, maxHeight);
            int total = measurables.size();
            for (int index = 0; index < total; index++) {
                Measurable measurable = (Measurable) measurables.get(index);
                Object parentData = measurable.getParentData();
                BoxChildData childData;
                if (parentData instanceof BoxChildData) {
                    childData = (BoxChildData) parentData;
                } else {
                    childData = null;
                }
                if (childData != null && childData.matchParentSize) {
                    // Each matching child fills its own index, so placeables stays index-aligned
                    // with measurables, and these children never change the box size.
                    placeables[index] = measurable.measure(matchParentSizeConstraints);
                }
            }
        }

        return scope.layout(boxWidth.element, boxHeight.element, alignmentLines,
                new MultiChildBlock(placeables, measurables, scope, boxWidth, boxHeight, this, 0));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoxMeasurePolicy)) return false;

        BoxMeasurePolicy that = (BoxMeasurePolicy) other;

        // Alignment is compared with equals, and the boolean directly, matching the fields
        // combined in hashCode.
        if (!alignment.equals(that.alignment)) return false;
        return propagateMinConstraints == that.propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        int result = alignment.hashCode();
        result = 31 * result + Boolean.hashCode(propagateMinConstraints);
        return result;
    }

    @Override
    public String toString() {
        return "BoxMeasurePolicy(alignment=" + alignment +
                ", propagateMinConstraints=" + propagateMinConstraints + ")";
    }
}
