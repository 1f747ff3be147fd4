/*
 * Zero-argument action that writes a fixed value into one captured MutableState, with the value
 * chosen by kind. Kinds 0, 1, 2, 8, 9, 10, 18, 19, 22, 23, 24 and 25 set false, and kinds 7, 20,
 * 26 and 27 set true. Kinds 3, 4, 5, 6, 11, 12, 13, 28 and every kind above 28 set the empty
 * string, while kinds 14 to 17 and 21 set null. All kinds except 2, 10, 23, 24 and 25 first check
 * that the state is not null, naming the delegated property in the error.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * kind is fixed at construction and picks the single case that invoke runs each time.
     */
    public ResetStateAction(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The check message is the delegated property's name, so a null state fails with
                // that name rather than a bare NullPointerException.
                Intrinsics.checkNotNullParameter(this.state, "$showCancelConfirm$delegate");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(this.state, "$showEditReasonWarning$delegate");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // No null check in this case: a null state fails only when setValue is called.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(this.state, "$optionalText$delegate");
                // Text-field kinds clear to the empty string, never null, so readers of these
                // states can treat them as non-null text.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(this.state, "$locationText$delegate");
                this.state.setValue("");
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(this.state, "$oldLocationText$delegate");
                this.state.setValue("");
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(this.state, "$newLocationText$delegate");
                this.state.setValue("");
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 and 8 act on the same expanded flag: 7 sets it true and 8 sets it false.
                Intrinsics.checkNotNullParameter(this.state, "$expanded$delegate");
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(this.state, "$expanded$delegate");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(this.state, "$showEditSourceWarning$delegate");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // Like kind 2, this case sets false with no preceding null check.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter(this.state, "$drNumberText$delegate");
                this.state.setValue("");
                return Unit.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter(this.state, "$locationText$delegate");
                // Kind 12 clears the same-named location text as kind 4, through whatever state
                // instance was captured.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter(this.state, "$boxText$delegate");
                this.state.setValue("");
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter(this.state, "$pendingSite$delegate");
                // Kinds 14 and 15 both clear the pending site to null, and kinds 16 and 17 do the
                // same for the pending warehouse.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(this.state, "$pendingSite$delegate");
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(this.state, "$pendingWarehouse$delegate");
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter(this.state, "$pendingWarehouse$delegate");
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter(this.state, "$showResetConfirm$delegate");
                // Kinds 18 and 26 hide and show the reset confirmation. Kinds 19 and 20 do the
                // same for the finalize confirmation, and kinds 22 and 27 for the change
                // confirmation.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter(this.state, "$showFinalizeConfirm$delegate");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter(this.state, "$showFinalizeConfirm$delegate");
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter(this.state, "$viewingRow$delegate");
                // Clearing the viewed row to null stands for no row being viewed.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter(this.state, "$showChangeConfirm$delegate");
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                // Kinds 23, 24 and 25 behave identically to kind 2: set false with no check.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter(this.state, "$showResetConfirm$delegate");
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter(this.state, "$showChangeConfirm$delegate");
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter(this.state, "$serialText$delegate");
                this.state.setValue("");
                return Unit.INSTANCE;
            // Any kind above 28 clears the model text, so an out-of-range kind still writes a
            // value instead of failing.
            default:
                Intrinsics.checkNotNullParameter(this.state, "$modelText$delegate");
                this.state.setValue("");
                return Unit.INSTANCE;
        }
    }
}
