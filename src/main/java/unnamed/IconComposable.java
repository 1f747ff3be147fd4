/*
 * Draws an icon as composable content. The stored icon source is resolved through
 * IconDefaults.resolver and drawn by ShapeSupport.icon with the stored color content and flags 8.
 * Both variant branches run the same steps, so variant does not change the output.
 */
package unnamed;

public final class IconComposable extends LambdaBase implements BinaryFunction {
    public final int variant;
    public final IconSource icon;
    public final ContentComposable iconColor;

    public IconComposable(IconSource icon, ContentComposable iconColor, int variant) {
        super(2);
        this.variant = variant;
        this.icon = icon;
        this.iconColor = iconColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                {
                    UiComposer uiComposer = (UiComposer) composer;
                    UiReference impl;
                    // Skips only when the low two bits of the changed value equal 2 and the
                    // composer is skipping. For 2 it may skip; for 0, 1 or 3 it draws.
                    if ((((Number) changed).intValue() & 3) == 2 && (impl = (UiReference) uiComposer).isSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        ShapeSupport.icon(IconDefaults.resolver.resolve(icon), iconColor, uiComposer, 8);
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    UiComposer uiComposer = (UiComposer) composer;
                    UiReference impl;
                    if ((((Number) changed).intValue() & 3) == 2 && (impl = (UiReference) uiComposer).isSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        ShapeSupport.icon(IconDefaults.resolver.resolve(icon), iconColor, uiComposer, 8);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
