/*
 * A callback whose kind is fixed at construction and picks its result: 0 wraps O(0) of the owner's
 * current w value, 1 wraps the owner's y, and any other kind runs the owner's B0 and returns unit.
 */
package unnamed;

public final class OffsetProvider extends UG implements ActionRunnable {
    public final int kind;
    public final IL owner;

    public OffsetProvider(IL il, int i) {
        super(0);
        this.kind = i;
        this.owner = il;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                aH aHVar = (aH) this.owner.w.getValue();
                // fallback packs two NaN floats
                return new TimestampValue(aHVar != null ? aHVar.O(0L) : 9205357640488583168L);
            case 1:
                return new TimestampValue(this.owner.y);
            default:
                this.owner.B0();
                return zi0.a;
        }
    }
}
