/*
 * Holds shared constants: a default shape and two Spacing sets, each small value exactly half the
 * large one.
 */
package unnamed;

public abstract class SpacingDefaults {
    public static final ShapeValue defaultShape = new ShapeValue(Shapes.DEFAULT);
    public static final Spacing largeSpacing = new Spacing(0.16f, 0.24f, 0.08f, 0.24f);
    public static final Spacing smallSpacing = new Spacing(0.08f, 0.12f, 0.04f, 0.12f);
}
