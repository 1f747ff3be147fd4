/*
 * A no-argument action that writes one fixed value into the state object it was built with, and
 * the kind chosen at construction decides which value. Kinds 0 to 28 each set a Boolean flag true
 * or false, flip a Boolean, store one of three fixed labels or null, or clear a text to the empty
 * string, and every other kind clears a text too. Most branches first pass the state and a
 * delegate name to TE.u. Every branch returns the shared unit value zi0.a, so callers get no
 * result beyond the write.
 */
package unnamed;

import java.text.SimpleDateFormat;

public final class StateResetAction implements ActionRunnable {
    public final int kind;
    /**
     * Read and written through getValue and setValue; the kinds that flip it expect it to hold a
     * non-null Boolean.
     */
    public final XO state;

    public StateResetAction(XO mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        zi0 unit = zi0.a;
        XO state = this.state;
        switch (this.kind) {
            case 0:
                // Kind 0 raises the logout dialog flag, and kind 6 lowers it again.
                TE.u(state, "$showLogoutDialog$delegate");
                state.setValue(Boolean.TRUE);
                return unit;
            case 1:
                TE.u(state, "$dialogAction$delegate");
                // Kinds 1 to 3 store the label of the chosen inventory action, and kinds 4 and 5
                // both reset it to null.
                state.setValue("Inventory Placement");
                return unit;
            case 2:
                TE.u(state, "$dialogAction$delegate");
                state.setValue("Inventory Out");
                return unit;
            case 3:
                TE.u(state, "$dialogAction$delegate");
                state.setValue("Inventory Movement");
                return unit;
            case 4:
                TE.u(state, "$dialogAction$delegate");
                state.setValue(null);
                return unit;
            case 5:
                TE.u(state, "$dialogAction$delegate");
                state.setValue(null);
                return unit;
            case 6:
                TE.u(state, "$showLogoutDialog$delegate");
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                // Reads a static field and discards it, so the write below is the only change to
                // the state.
                int i = HomeScreenKt.defaultIndex;
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                // The text-clearing kinds (8, 12 to 14, 16, 19 to 23, 27, 28 and the default)
                // store the empty string, not null.
                TE.u(state, "$locationText$delegate");
                SimpleDateFormat simpleDateFormat = PalletInventoryViews.isoFormat;
                state.setValue("");
                return unit;
            case 9:
                TE.u(state, "$passwordVisible$delegate");
                // Flips the stored flag, turning true into false and false into true. A null value
                // fails on unboxing with NullPointerException and a non-Boolean one with
                // ClassCastException; kinds 15 and 25 flip the same way without calling TE.u.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 10:
                TE.u(state, "$showTargetTypeDialog$delegate");
                // Kind 10 raises the target-type dialog flag, and kind 11 lowers it.
                state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                TE.u(state, "$showTargetTypeDialog$delegate");
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                TE.u(state, "$oldLocationText$delegate");
                state.setValue("");
                return unit;
            case 13:
                TE.u(state, "$palletText$delegate");
                state.setValue("");
                return unit;
            case 14:
                TE.u(state, "$destinationText$delegate");
                state.setValue("");
                return unit;
            case 15:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 16:
                TE.u(state, "$searchQuery$delegate");
                JsonMapper jsonMapper = HistoryScreen.StatusChip;
                state.setValue("");
                return unit;
            case 17:
                TE.u(state, "$showEditReasonWarning$delegate");
                state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                SimpleDateFormat simpleDateFormat2 = BoxInventoryOutKt.isoFormat;
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                TE.u(state, "$optionalText$delegate");
                SimpleDateFormat simpleDateFormat3 = BoxInventoryOutKt.isoFormat;
                state.setValue("");
                return unit;
            case 20:
                TE.u(state, "$locationText$delegate");
                SimpleDateFormat simpleDateFormat4 = BoxInventoryOutKt.isoFormat;
                state.setValue("");
                return unit;
            case 21:
                TE.u(state, "$serialText$delegate");
                SimpleDateFormat simpleDateFormat5 = PalletViews.ISO_FORMAT;
                state.setValue("");
                return unit;
            case 22:
                TE.u(state, "$oldLocationText$delegate");
                SimpleDateFormat simpleDateFormat6 = PalletComposables.ISO_DATE_TIME_FORMAT;
                state.setValue("");
                return unit;
            case 23:
                TE.u(state, "$newLocationText$delegate");
                SimpleDateFormat simpleDateFormat7 = PalletComposables.ISO_DATE_TIME_FORMAT;
                state.setValue("");
                return unit;
            case 24:
                TE.u(state, "$showEditSourceWarning$delegate");
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                TE.u(state, "$drNumberText$delegate");
                state.setValue("");
                return unit;
            case 28:
                TE.u(state, "$locationText$delegate");
                state.setValue("");
                return unit;
            // Any kind outside 0 to 28, such as 29 or -1, lands here and clears the pallet text.
            default:
                TE.u(state, "$palletText$delegate");
                state.setValue("");
                return unit;
        }
    }
}
