package unnamed;

/**
 * A two-argument composable lambda that forwards its stored modifier, width, height and content
 * object to ComposableContent with the Composer it is invoked with; the flags it passes come from
 * mixBitFlags of a fixed value, not from the second argument.
 */
public final class ContentLambda extends Lambda implements Function2 {

    public final Modifier content;
    public final long width;
    public final long height;
    public final ContentComposable density;

    public ContentLambda(Modifier content, long width, long height, ContentComposable density, int changed) {
        super(2);
        this.content = content;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        int flags = PalletPlacementKt.mixBitFlags(3073);
        ComposableContentKt.ComposableContent(this.content, this.width, this.height, this.density, composer, flags);
        return Unit.INSTANCE;
    }
}
