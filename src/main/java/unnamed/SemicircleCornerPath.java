/*
 * Builds a quarter-circle corner scaled by interpolation, sweeping from 180 to 270 degrees, and
 * records where the arc ends. With radius 10 and interpolation 1, the diameter is 20.
 */
package unnamed;

public final class SemicircleCornerPath extends ShapeSupport {
    @Override
    public final void cornerPath(PathModel path, float interpolation, float radius) {
        path.reset(radius * interpolation, 180.0F, 90.0F);
        float diameter = radius * 2.0F * interpolation;
        ArcSegment arc = new ArcSegment(0.0F, 0.0F, diameter, diameter);
        arc.startAngle = 180.0F;
        arc.sweepAngle = 90.0F;
        path.operations.add(arc);
        LineSegment shadow = new LineSegment(arc);
        path.addShadow(180.0F);
        path.shadowOperations.add(shadow);
        path.endShadowAngle = 270.0F;
        float center = (0.0F + diameter) * 0.5F;
        float halfSize = (diameter - 0.0F) / 2.0F;
        double angle = 270.0F;
        // Since cos 270° is 0 and sin 270° is -1, the end point is x = center and y = 0; for
        // diameter 20 that is (10, 0).
        path.endX = (float) Math.cos(Math.toRadians(angle)) * halfSize + center;
        path.endY = halfSize * (float) Math.sin(Math.toRadians(angle)) + center;
    }
}
