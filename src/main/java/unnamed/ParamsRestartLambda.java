/*
 * Captures every argument of one SlotComposables.render call so it can be run again later with a
 * new Composer. invoke takes the Composer and an int and recomputes two change-flag values. It
 * then forwards the captured fields in their original order and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ParamsRestartLambda extends FunctionBase implements SuspendFunction2 {
    public final ActionRunnable onAction;
    public final ContentComposable modifier;
    public final ModifierCompanion companion;
    public final ContentComposable modifier2;
    public final SuspendFunction2 firstSlot;
    public final SuspendFunction2 secondSlot;
    public final SuspendFunction2 thirdSlot;
    public final ShapeSpec shape;
    public final StrokeSpec stroke;
    /**
     * The four longs reach render in order lValue1 to lValue4, between shape and floatValue.
     */
    public final long lValue1;
    public final long lValue2;
    public final long lValue3;
    public final long lValue4;
    /**
     * Goes through updateChangedFlags with its lowest bit forced on; intValue2 goes through
     * without that, and intValue3 is passed as is.
     */
    public final int intValue1;
    public final float floatValue;
    public final int intValue2;
    public final int intValue3;

    public ParamsRestartLambda(ActionRunnable onAction, ContentComposable modifier, ModifierCompanion companion,
                               ContentComposable modifier2, SuspendFunction2 firstSlot, SuspendFunction2 secondSlot,
                               SuspendFunction2 thirdSlot, ShapeSpec shape, long l1, long l2, long l3, long l4,
                               float floatValue, StrokeSpec stroke, int intValue1, int intValue2, int intValue3) {
        // Passes 2 to FunctionBase, the same count as the parameters invoke takes.
        super(2);
        this.onAction = onAction;
        this.modifier = modifier;
        this.companion = companion;
        this.modifier2 = modifier2;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.shape = shape;
        this.lValue1 = l1;
        this.lValue2 = l2;
        this.lValue3 = l3;
        this.lValue4 = l4;
        this.floatValue = floatValue;
        this.stroke = stroke;
        this.intValue1 = intValue1;
        this.intValue2 = intValue2;
        this.intValue3 = intValue3;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR with 1 sets the lowest bit before conversion: 6 becomes 7, and 7 stays 7.
        int updateChangedFlags = PalletPlacementKt.updateChangedFlags(this.intValue1 | 1);
        int updateChangedFlags2 = PalletPlacementKt.updateChangedFlags(this.intValue2);
        // The cast composer goes in after stroke, followed by both computed flags and then
        // intValue3.
        SlotComposables.render(this.onAction, this.modifier, this.companion, this.modifier2, this.firstSlot, this.secondSlot, this.thirdSlot, this.shape, this.lValue1, this.lValue2, this.lValue3, this.lValue4, this.floatValue, this.stroke, composer, updateChangedFlags, updateChangedFlags2, this.intValue3);
        return UnitValue.INSTANCE;
    }
}
