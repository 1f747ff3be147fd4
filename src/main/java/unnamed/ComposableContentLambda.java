/*
 * Keeps five display settings from its constructor and, each time invoke gets a Composer and an
 * int, passes them with that composer to ContentPanel.INSTANCE.render, unless a bypass condition
 * holds.
 */
package unnamed;

public final class ComposableContentLambda extends FunctionBase implements BinaryFunction {
    public final boolean showBackground;
    public final boolean showBorder;
    public final ContentModel content;
    public final ContentAlignment contentAlignment;
    public final ContentOptions contentOptions;

    public ComposableContentLambda(boolean z, boolean z2, ContentModel content, ContentAlignment alignment, ContentOptions options) {
        super(2);
        this.showBackground = z;
        this.showBorder = z2;
        this.content = content;
        this.contentAlignment = alignment;
        this.contentOptions = options;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Rendering is bypassed only when the low two bits of the int equal 2 and the composer's
        // z() returns true, and N() is called instead. For example, 6 & 3 = 2, so 6 can bypass,
        // while 7 & 3 = 3 always renders.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).z()) {
            ContentPanel.INSTANCE.render(this.showBackground, this.showBorder, this.content, this.contentAlignment, this.contentOptions, 0.0f, 0.0f, composer, 12582912, 96);
        } else {
            ((ComposerImpl) composer).N();
        }
        return Unit.a;
    }
}
