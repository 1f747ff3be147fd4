/*
 * Holds the captured arguments of one of four composable calls and replays that call when invoked
 * with a composer and a changed-flags value. Each constructor fixes variant and stores its
 * arguments in shared Object fields, and invoke casts them back to what that variant's call
 * expects. Variant 0 calls ComposableLambdas.animatedContent, variant 1 forwards to
 * androidx.compose.animation.a.d, variant 2 calls the stored content with three floats and two
 * animated values, and variant 3 calls IconDefaults.itemLayout. A field holding another variant's
 * type fails with a ClassCastException in invoke.
 */
package unnamed;

public final class ComposableWrapper extends LambdaBase implements BinaryFunction {
    /**
     * Selects the branch in invoke. The constructors taking transition or float arguments set 0, 1
     * or 2, and the one taking the changed value first sets 3.
     */
    public final int variant;
    public final int $$changed;
    public final ContentComposable content;
    public final Object state;
    public final Object modifier;
    public final Object spec;
    public final Object option;
    public final Object selector;

    /**
     * Only this constructor sets variant 3. Its arguments are the item-layout slots, passed back
     * to IconDefaults.itemLayout in the same order with option as the ItemStyle.
     */
    public ComposableWrapper(int changed, ContentComposable content, ContentComposable state, ContentComposable modifier,
            ContentComposable spec, ItemStyle option, ContentComposable selector) {
        super(2);
        this.variant = 3;
        this.$$changed = changed;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.spec = spec;
        this.option = option;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    UiComposer composer = (UiComposer) o;
                    ((Number) o1).intValue();
                    // Bit 1 is ORed into the stored flags before updateChangedFlags runs, so for
                    // $$changed 4 the helper receives 5.
                    int flags = ComposeSupport.updateChangedFlags(this.$$changed | 1);
                    LambdaBase selector = (LambdaBase) this.selector;
                    ContentComposable content = this.content;
                    UnaryFunction spec = (UnaryFunction) this.spec;
                    AlignmentRef option = (AlignmentRef) this.option;
                    ComposableLambdas.animatedContent((TransitionHandle) this.state, (UiModifier) this.modifier, spec,
                            option, (UnaryFunction) selector, content, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) o;
                    ((Number) o1).intValue();
                    int flags = ComposeSupport.updateChangedFlags(this.$$changed | 1);
                    ContentComposable content = this.content;
                    TransitionHandle state = (TransitionHandle) this.state;
                    LambdaBase selector = (LambdaBase) this.selector;
                    TransitionSpec spec = (TransitionSpec) this.spec;
                    androidx.compose.animation.a.d(state, (UnaryFunction) selector, (UiModifier) this.modifier, spec,
                            (AnimationSpecRef) this.option, content, composer, flags);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) o;
                    ((Number) o1).intValue();
                    // Unlike cases 0 and 1, bit 1 is ORed in after updateChangedFlags: for
                    // $$changed 4 this yields updateChangedFlags(4) | 1.
                    int flags = ComposeSupport.updateChangedFlags(this.$$changed) | 1;
                    Float optionValue = (Float) this.option;
                    Float selectorValue = (Float) this.selector;
                    Float stateValue = (Float) this.state;
                    AnimatedValue modifierValue = (AnimatedValue) this.modifier;
                    AnimatedValue specValue = (AnimatedValue) this.spec;
                    this.content.call(stateValue, modifierValue, specValue, optionValue, selectorValue, composer, flags);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    UiComposer composer = (UiComposer) o;
                    UiReference impl;
                    // Skips only when the low two bits equal 2 and the composer reports skipping.
                    // For flags 2 it may skip; for 1 or 3 it lays out.
                    if ((((Number) o1).intValue() & 3) == 2 && (impl = (UiReference) composer).isSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        ContentComposable state = (ContentComposable) this.state;
                        ContentComposable selector = (ContentComposable) this.selector;
                        // Here $$changed is passed as a value argument, and the trailing flags are
                        // 0.
                        IconDefaults.itemLayout(this.$$changed, this.content, state, (ContentComposable) this.modifier,
                                (ContentComposable) this.spec, (ItemStyle) this.option, selector, composer, 0);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * Variant 2: invoke later calls content with state, modifier, spec, option and selector, in
     * that order.
     */
    public ComposableWrapper(ContentComposable content, Float state, AnimatedValue modifier, AnimatedValue spec,
            Float option, Float selector, int changed) {
        super(2);
        this.variant = 2;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.spec = spec;
        this.option = option;
        this.selector = selector;
        this.$$changed = changed;
    }

    public ComposableWrapper(TransitionHandle state, UnaryFunction selector, UiModifier modifier, TransitionSpec spec,
            AnimationSpecRef option, ContentComposable content, int changed) {
        super(2);
        this.variant = 1;
        this.state = state;
        // The selector must be a LambdaBase or this cast throws; the same holds in the variant 0
        // constructor.
        this.selector = (LambdaBase) selector;
        this.modifier = modifier;
        this.spec = spec;
        this.option = option;
        this.content = content;
        this.$$changed = changed;
    }

    public ComposableWrapper(TransitionHandle state, UiModifier modifier, UnaryFunction spec, AlignmentRef option,
            UnaryFunction selector, ContentComposable content, int changed) {
        super(2);
        this.variant = 0;
        this.state = state;
        this.modifier = modifier;
        this.spec = spec;
        this.option = option;
        this.selector = (LambdaBase) selector;
        this.content = content;
        this.$$changed = changed;
    }
}
