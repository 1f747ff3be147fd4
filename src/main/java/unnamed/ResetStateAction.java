package unnamed;

/**
 * Many reset callbacks share this class. kind picks the value written, and it must match the field
 * the holder backs, which nothing checks.
 */
public final class ResetStateAction implements ActionRunnable {
    public final int kind;
    public final MutableStateHolder state;

    public ResetStateAction(MutableStateHolder state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Text fields are cleared to an empty string (3 to 6, 11 to 13, 28 and default). Flags are
        // set FALSE (0 to 2, 8 to 10, 18, 19, 22 to 25) or TRUE (7, 20, 26, 27). Selections are
        // cleared to null (14 to 17, 21).
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(this.state, "$showCancelConfirm$delegate");
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                Checks.checkNotNullParameter(this.state, "$showEditReasonWarning$delegate");
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            // Kinds 2, 10 and 23 to 25 skip the null check, so a null state fails only at setValue
            // with NullPointerException.
            case 2:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            // Text is cleared to an empty string, not null, so the held value stays a String.
            case 3:
                Checks.checkNotNullParameter(this.state, "$optionalText$delegate");
                this.state.setValue("");
                return UnitValue.INSTANCE;
            case 4:
                Checks.checkNotNullParameter(this.state, "$locationText$delegate");
                this.state.setValue("");
                return UnitValue.INSTANCE;
            case 5:
                Checks.checkNotNullParameter(this.state, "$oldLocationText$delegate");
                this.state.setValue("");
                return UnitValue.INSTANCE;
            case 6:
                Checks.checkNotNullParameter(this.state, "$newLocationText$delegate");
                this.state.setValue("");
                return UnitValue.INSTANCE;
            case 7:
                Checks.checkNotNullParameter(this.state, "$expanded$delegate");
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 8:
                Checks.checkNotNullParameter(this.state, "$expanded$delegate");
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 9:
                Checks.checkNotNullParameter(this.state, "$showEditSourceWarning$delegate");
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 11:
                Checks.checkNotNullParameter(this.state, "$drNumberText$delegate");
                this.state.setValue("");
                return UnitValue.INSTANCE;
            case 12:
                Checks.checkNotNullParameter(this.state, "$locationText$delegate");
                this.state.setValue("");
                return UnitValue.INSTANCE;
            case 13:
                Checks.checkNotNullParameter(this.state, "$boxText$delegate");
                this.state.setValue("");
                return UnitValue.INSTANCE;
            case 14:
                Checks.checkNotNullParameter(this.state, "$pendingSite$delegate");
                // Null means nothing is pending, so readers of these fields must accept null.
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 15:
                Checks.checkNotNullParameter(this.state, "$pendingSite$delegate");
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 16:
                Checks.checkNotNullParameter(this.state, "$pendingWarehouse$delegate");
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 17:
                Checks.checkNotNullParameter(this.state, "$pendingWarehouse$delegate");
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 18:
                Checks.checkNotNullParameter(this.state, "$showResetConfirm$delegate");
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 19:
                Checks.checkNotNullParameter(this.state, "$showFinalizeConfirm$delegate");
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 20:
                Checks.checkNotNullParameter(this.state, "$showFinalizeConfirm$delegate");
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 21:
                Checks.checkNotNullParameter(this.state, "$viewingRow$delegate");
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 22:
                Checks.checkNotNullParameter(this.state, "$showChangeConfirm$delegate");
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 26:
                Checks.checkNotNullParameter(this.state, "$showResetConfirm$delegate");
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 27:
                Checks.checkNotNullParameter(this.state, "$showChangeConfirm$delegate");
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 28:
                Checks.checkNotNullParameter(this.state, "$serialText$delegate");
                this.state.setValue("");
                return UnitValue.INSTANCE;
            // Any kind above 28 lands here and clears the model text. A new kind needs its own
            // case before default.
            default:
                Checks.checkNotNullParameter(this.state, "$modelText$delegate");
                this.state.setValue("");
                return UnitValue.INSTANCE;
        }
    }
}
