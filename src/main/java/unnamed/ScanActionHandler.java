/*
 * Serves as one of two callbacks, chosen by $r8$classId, and both update the view model's input
 * state flow. Case 0 stores a chosen Source and then sets the given mutable state to false. The
 * other case reads the typed text on a keyboard action, normalizes it, and stores it only when it
 * is non-empty.
 */
package unnamed;

import java.util.Locale;

public final class ScanActionHandler implements Function1 {
    public final int $r8$classId;
    public final DrNumberViewModel f$0;
    public final MutableState f$1;

    public ScanActionHandler(DrNumberViewModel drNumberViewModel, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = drNumberViewModel;
        this.f$1 = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                Source source = (Source) obj;
                DrNumberViewModel drNumberViewModel = this.f$0;
                MutableState mutableState = this.f$1;
                Intrinsics.checkNotNullParameter(source, "source");
                MutableStateFlow stateFlow;
                Object value;
                // Repeats read, copy and compareAndSet until no concurrent write has replaced the
                // value in between, so no other update to the state is lost.
                do {
                    stateFlow = drNumberViewModel.stateFlow;
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, PalletInputState.copy((PalletInputState) value, source, null, null, false, null, 94)));
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                DrNumberViewModel drNumberViewModel2 = this.f$0;
                State valueState = this.f$1;
                KeyboardActionScope KeyboardActions = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(valueState, "$locationText$delegate");
                Intrinsics.checkNotNullParameter(KeyboardActions, "$this$KeyboardActions");
                String str = (String) valueState.getValue();
                Intrinsics.checkNotNullParameter(str, "serial");
                // Trims and uppercases with Locale.ROOT so the result does not depend on the
                // device language; "  ab12 " becomes "AB12".
                String upperCase = StringsKt__StringsKt.trim(str).toString().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // Text that is empty or only whitespace trims to empty and leaves the state
                // unchanged.
                if (upperCase.length() != 0) {
                    MutableStateFlow stateFlow;
                    Object value;
                    do {
                        stateFlow = drNumberViewModel2.stateFlow;
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, PalletInputState.copy((PalletInputState) value, null, upperCase, null, false, null, 89)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
