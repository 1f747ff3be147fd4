/*
 * Adapts one of three dialog functions to a two-argument callback. The id set at construction
 * picks ChannelFactory.dialog for 0, DefaultMethodInvoker.dialog for 1, or DialogContents.dialog
 * for any other value. Each is called with the stored content and onDismiss, the composer from the
 * first argument, and PalletPlacementKt.mixBitFlags(1). Only the last two paths pass onDismiss to
 * TE.u first.
 */
package unnamed;

public final class ConfirmDialogContent implements BinaryFunction {
    public final ActionRunnable onDismiss;

    public final UnaryFunction content;

    public final int id;

    public ConfirmDialogContent(UnaryFunction content, ActionRunnable onDismiss, int mask, int index) {
        this.id = index;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to Sj. The second is unboxed as an Integer whose value does
        // not affect the call. Arguments of other types throw ClassCastException.
        Sj composer = (Sj) p1;
        ((Integer) p2).intValue();
        switch (this.id) {
            case 0: {
                ChannelFactory.dialog(
                        this.content,
                        this.onDismiss,
                        composer,
                        PalletPlacementKt.mixBitFlags(1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                TE.u(this.onDismiss, "$onDismiss");
                DefaultMethodInvoker.dialog(
                        this.content,
                        this.onDismiss,
                        composer,
                        PalletPlacementKt.mixBitFlags(1));
                return UnitValue.INSTANCE;
            }
        }
        TE.u(this.onDismiss, "$onDismiss");
        DialogContents.dialog(
                this.content,
                this.onDismiss,
                composer,
                PalletPlacementKt.mixBitFlags(1));
        return UnitValue.INSTANCE;
    }
}
