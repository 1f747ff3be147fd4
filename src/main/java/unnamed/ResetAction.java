/*
 * No-argument callback that resets the captured BoxPlacementSync and returns Unit. Both switch
 * branches do the same work, so caseId does not change behavior.
 */
package unnamed;

public final class ResetAction implements kotlin.jvm.functions.Function0<Object> {
    public final int caseId;
    public final BoxPlacementSync viewModel;

    /**
     * The stored view model is not checked here; the check in invoke throws if it is null.
     */
    public ResetAction(BoxPlacementSync boxPlacementSync, int i) {
        this.caseId = i;
        this.viewModel = boxPlacementSync;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                BoxPlacementSync boxPlacementSync = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxPlacementSync, "$viewModel");
                boxPlacementSync.reset();
                return kotlin.Unit.INSTANCE;
            default:
                BoxPlacementSync boxPlacementSync2 = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxPlacementSync2, "$viewModel");
                boxPlacementSync2.reset();
                return kotlin.Unit.INSTANCE;
        }
    }
}
