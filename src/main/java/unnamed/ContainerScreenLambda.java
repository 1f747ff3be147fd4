/*
 * Composable body that builds a container's modifier chain and emits one Surface around
 * ContainerContent. When the low two bits of the flag argument equal 2 and z() on the composer
 * returns true, it calls N() and builds nothing. Otherwise it pads by the session's horizontal
 * metric, sizes by the min and max row counts, remembers one action runnable per session, and
 * picks an instant or smooth scroll modifier from the scroll position's orientation. It then
 * chains the captured section modifiers and the relocation requester around them. The scroll
 * position's previousRange is read and then overwritten on every full pass, so each pass depends
 * on the one before it.
 */
package unnamed;

public final class ContainerScreenLambda extends FunctionBase implements SuspendFunction2 {
    public final Session session;
    public final LineStyle lineStyle;
    public final int minRows;
    public final int maxRows;
    public final ScrollPosition scrollPosition;
    public final BrushSpec layoutInfo;
    public final LazyState lazyState;
    public final Modifier parentContent;
    public final Modifier secondSection;
    public final Modifier thirdSection;
    public final Modifier fourthSection;
    public final RelocationRequester relocationRequester;
    public final Theme theme;
    public final boolean enabled;
    public final boolean visible;
    public final FunctionBase callback;
    public final ObserverRef observer;
    public final TextConfig textConfig;

    /**
     * Captures everything invoke reads. The callback is cast to FunctionBase here, so a
     * UnaryFunction that is not a FunctionBase fails at construction with ClassCastException
     * rather than at render.
     */
    public ContainerScreenLambda(Session session, LineStyle lineStyle, int minRows, int maxRows, ScrollPosition scrollPosition, BrushSpec layoutInfo, LazyState lazyState, Modifier parentContent, Modifier secondSection, Modifier thirdSection, Modifier fourthSection, RelocationRequester relocationRequester, Theme theme, boolean enabled, boolean visible, UnaryFunction callback, ObserverRef observer, TextConfig textConfig) {
        super(2);
        this.session = session;
        this.lineStyle = lineStyle;
        this.minRows = minRows;
        this.maxRows = maxRows;
        this.scrollPosition = scrollPosition;
        this.layoutInfo = layoutInfo;
        this.lazyState = lazyState;
        this.parentContent = parentContent;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.relocationRequester = relocationRequester;
        this.theme = theme;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = (FunctionBase) callback;
        this.observer = observer;
        this.textConfig = textConfig;
    }

    @Override // SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).z()) {
            skippingComposer.N();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Session session = this.session;
            Modifier modifierF = androidx.compose.foundation.layout.c.f(emptyModifier, ((LayoutMetrics) session.metrics.getValue()).horizontalPadding, 0.0F, 2);
            int minRows = this.minRows;
            int maxRows = this.maxRows;
            LineStyle lineStyle = this.lineStyle;
            // The row bounds and line style size the padded modifier; the same lineStyle is passed
            // again to ScrollSlot further down.
            Modifier modifierM = ModifierExt.composed(modifierF, new ContainerSize(minRows, maxRows, lineStyle));
            ComposerImpl composerImpl = (ComposerImpl) composer;
            boolean changed = composerImpl.h(session);
            Object remembered = composerImpl.I();
            // The runnable is rebuilt only when h(session) reports true or the slot holds
            // ComposerConstants.EMPTY, and it is stored back with c0. Otherwise the same instance
            // is reused across passes for one session.
            if (changed || remembered == ComposerConstants.EMPTY) {
                remembered = new SwitchingProvider(5, session);
                composerImpl.c0(remembered);
            }
            ActionRunnable actionRunnable = (ActionRunnable) remembered;
            ScrollPosition scrollPosition = this.scrollPosition;
            Orientation orientationValue = (Orientation) scrollPosition.orientationState.getValue();
            BrushSpec layoutInfo = this.layoutInfo;
            int colorSpaceIndex = ColorRef.NONE;
            long packedValue = layoutInfo.range;
            // Use the end of the range that moved since the last pass, or its smaller end if neither moved.
            int offset = (int) (packedValue >> 32);
            long packedValue2 = scrollPosition.previousRange;
            // The range packs two ints, one in the high 32 bits and one in the low. Example: with
            // previous (5, 8), current (3, 8) keeps 3, current (5, 9) takes 9, and current (5, 8)
            // falls through to minOf.
            if (offset == (int) (packedValue2 >> 32)) {
                offset = (int) (packedValue & 4294967295L);
                if (offset == (int) (4294967295L & packedValue2)) {
                    offset = ColorRef.minOf(packedValue);
                }
            }
            // This is stored only after the comparison above, so the next pass compares against
            // this range; storing it earlier would make both halves always match.
            scrollPosition.previousRange = packedValue;
            TextContent text = layoutInfo.text;
            TransformResult reporter = Selections.transform(this.lazyState, text);
            int ordinal = orientationValue.ordinal();
            Modifier scrollModifier;
            // Ordinal 0 picks InstantScrollJob and 1 picks SmoothScrollJob; any other ordinal
            // throws IllegalStateError.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalStateError();
                }
                scrollModifier = new SmoothScrollJob(scrollPosition, offset, reporter, actionRunnable);
            } else {
                scrollModifier = new InstantScrollJob(scrollPosition, offset, reporter, actionRunnable);
            }

            // The chain order is: padding and size through adjusted, then scroll, parentContent,
            // secondSection, the ScrollSlot wrapper, thirdSection and fourthSection. The whole
            // chain is then passed with relocationRequester to a.a, and reordering it changes
            // which modifier wraps which.
            Modifier modifier = androidx.compose.foundation.relocation.a.a(ModifierExt.composed(ModifierExt.adjusted(modifierM).j(scrollModifier).j(this.parentContent).j(this.secondSection), new ScrollSlot(5, lineStyle)).j(this.thirdSection).j(this.fourthSection), this.relocationRequester);
            ObserverRef observer = this.observer;
            Theme theme = this.theme;
            FunctionBase callback = this.callback;
            TextConfig textConfig = this.textConfig;
            int rowCount = this.maxRows;
            boolean enabled = this.enabled;
            boolean visible = this.visible;
            // ContainerContent receives maxRows as its row count and the callback cast back to
            // UnaryFunction.
            Surfaces.Surface(48, ComposableLambdas.composableLambda(-363167407, new ContainerContent(theme, session, enabled, visible, (UnaryFunction) callback, layoutInfo, observer, textConfig, rowCount), composerImpl), composerImpl, modifier);
        }
        return Unit.a;
    }
}
