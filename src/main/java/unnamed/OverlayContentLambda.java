/*
 * Two-argument composable that calls OverlayContent with the captured visibility, dismiss action,
 * modifier, tint, text style, colours and content, and returns Unit.
 */
package unnamed;

public final class OverlayContentLambda extends LambdaBase implements BinaryFunction {
    public final boolean visible;
    public final ActionRunnable onDismiss;
    public final ModifierCompanion modifier;
    /**
     * Packed long colour value, passed on unchanged.
     */
    public final long tint;
    public final OverlayTextStyle textStyle;
    public final ThemeColorsHolder colors;
    public final ContentComposable content;

    /**
     * The trailing int argument is not stored in any field.
     */
    public OverlayContentLambda(boolean visible, ActionRunnable onDismiss, ModifierCompanion modifier, long tint, OverlayTextStyle textStyle, ThemeColorsHolder colors, ContentComposable content, int i) {
        super(2);
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.tint = tint;
        this.textStyle = textStyle;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // The flags passed on come from mixBitFlags applied to a constant, not from the second
        // argument of invoke.
        int s = PalletPlacementKt.mixBitFlags(1572913);
        OverlayComposables.OverlayContent(this.visible, this.onDismiss, this.modifier, this.tint, this.textStyle, this.colors, this.content, composer, s);
        return UnitValue.INSTANCE;
    }
}
