package unnamed;

import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType;

/**
 * kind 0 reports LOCATION to the callback; every other kind reports PALLET.
 */
public final class PalletMoveAction implements ActionRunnable {
    public final TargetTypeCallback onMoveTarget;
    public final int kind;

    public PalletMoveAction(TargetTypeCallback callback, int i) {
        this.kind = i;
        this.onMoveTarget = callback;
    }

    @Override // unnamed.ActionRunnable
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onMoveTarget.invoke(PalletMoveTargetType.LOCATION);
                return Unit.a;
            default:
                this.onMoveTarget.invoke(PalletMoveTargetType.PALLET);
                return Unit.a;
        }
    }
}
