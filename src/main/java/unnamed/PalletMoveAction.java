/*
 * Turns a one-argument callback into a no-argument action that reports a fixed move target. Kind 0
 * passes PalletMoveTargetType.LOCATION, every other kind passes PALLET, and each call returns
 * Unit.
 */
package unnamed;

import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PalletMoveAction implements Function0<Object> {
    public final Function1<PalletMoveTargetType, Unit> onMoveTarget;
    /**
     * Only 0 is tested, so 1, -1 or any other value selects PALLET.
     */
    public final int kind;

    public PalletMoveAction(Function1<PalletMoveTargetType, Unit> callback, int i) {
        this.kind = i;
        this.onMoveTarget = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onMoveTarget.invoke(PalletMoveTargetType.LOCATION);
                return Unit.INSTANCE;
            default:
                this.onMoveTarget.invoke(PalletMoveTargetType.PALLET);
                return Unit.INSTANCE;
        }
    }
}
