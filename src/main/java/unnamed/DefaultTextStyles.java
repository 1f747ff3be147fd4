/*
 * Holds one static ShapeValue, built once at class load from the default style factory.
 */
package unnamed;

public abstract class DefaultTextStyles {
    public static final ShapeValue LocalDefaultTextStyle;

    static {
        FactoryLambda factory = FactoryLambda.defaultStyle;
        LocalDefaultTextStyle = new ShapeValue(factory);
    }
}
