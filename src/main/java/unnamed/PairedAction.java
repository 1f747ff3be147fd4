/*
 * Packs one of several composable render calls into a two-argument function that takes a composer
 * and an int. kind picks the call, subject and block hold its arguments, and changed carries the
 * flags passed along to it. Every case unboxes the second argument only to check it and otherwise
 * ignores it.
 */
package unnamed;

import java.util.Arrays;

public final class PairedAction extends FunctionBase implements BinaryFunction {
    /**
     * Chooses the case in invoke. Values 0 to 6 have their own case, and any other value falls to
     * the default case.
     */
    public final int kind;
    public final int changed;
    public final Object block;
    public final Object subject;

    /**
     * Always builds kind 1, so invoke calls render on the content with subject as its argument.
     */
    public PairedAction(ContentComposable content, Object o, int i) {
        super(2);
        this.kind = 1;
        this.block = content;
        this.subject = o;
        this.changed = i;
    }

    public PairedAction(int changed, int kind, Object subject, Object block) {
        super(2);
        this.kind = kind;
        this.subject = subject;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer)o;

                ((Number)o2).intValue();
                // Bit 0x1 is set before mixing, as in the other cases except case 1.
                RuntimeChecks.layoutContent(PalletPlacementKt.mixBitFlags(this.changed | 0x1), (ContentComposable) this.block, composer, (UiModifier) this.subject);
                return UnitResult.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer)o;

                ((Number)o2).intValue();
                // Here mixBitFlags runs first and bit 0x1 is set on its result, so the order
                // differs from the other cases.
                int flags = PalletPlacementKt.mixBitFlags(this.changed) | 0x1;
                ((ContentComposable) this.block).render(this.subject, composer, flags);
                return UnitResult.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer)o;

                ((Number)o2).intValue();
                ProvidedEntry[] values = (ProvidedEntry[])this.subject;
                // The array is copied before it is passed on, so provideAll never gets the array
                // this object holds.
                ProvidedEntry[] copy = Arrays.copyOf(values, values.length);
                int flags = PalletPlacementKt.mixBitFlags(this.changed | 0x1);
                Brushes.provideAll(copy, (BinaryFunction) this.block, composer, flags);
                return UnitResult.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer)o;

                ((Number)o2).intValue();
                int flags = PalletPlacementKt.mixBitFlags(this.changed | 0x1);
                Brushes.provide((ProvidedEntry) this.subject, (BinaryFunction) this.block, composer, flags);
                return UnitResult.INSTANCE;
            }
            case 4: {
                UiComposer composer = (UiComposer)o;

                ((Number)o2).intValue();
                int flags = PalletPlacementKt.mixBitFlags(this.changed | 0x1);
                ThemeWrapper.wrap((Theme) this.subject, (ContentComposable) this.block, composer, flags);
                return UnitResult.INSTANCE;
            }
            case 5: {
                UiComposer composer = (UiComposer)o;

                ((Number)o2).intValue();
                int flags = PalletPlacementKt.mixBitFlags(this.changed | 0x1);
                ContentComposable content = (ContentComposable) this.block;
                ContextKt.provideContent((ContentHost) this.subject, content, composer, flags);
                return UnitResult.INSTANCE;
            }
            case 6: {
                UiComposer composer = (UiComposer)o;

                ((Number)o2).intValue();
                int flags = PalletPlacementKt.mixBitFlags(this.changed | 0x1);
                ContentComposable content = (ContentComposable) this.block;
                SurfaceContent.render((SurfaceSpec) this.subject, content, composer, flags);
                return UnitResult.INSTANCE;
            }
            // Unlike the other cases, subject is the ContentSlot that renders and block is the
            // value handed to it.
            default: {
                UiComposer composer = (UiComposer)o;

                ((Number)o2).intValue();
                int flags = PalletPlacementKt.mixBitFlags(this.changed | 0x1);
                ((ContentSlot) this.subject).render(this.block, composer, flags);
                return UnitResult.INSTANCE;
            }
        }
    }
}
