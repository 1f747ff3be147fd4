/*
 * A single runnable that carries out one of twelve numbered actions, or a default action, chosen
 * by caseIndex. Each branch casts owner and state to the types it needs and always returns
 * UnitValue.INSTANCE. Several branches clear search text in both a MutableState and a view model.
 * Others replace a MutableStateFlow value through a compareAndSet retry loop, so writes from other
 * threads are not lost.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SwitchAction implements ActionRunnable {
    public final int caseIndex;
    public final Object owner;
    public final Object state;

    /**
     * caseIndex must match the types passed as owner and state, because run casts them without
     * checking; a mismatch fails at the cast.
     */
    public SwitchAction(int caseIndex, Object owner, Object state) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object run() {
        UnitValue unitValue = UnitValue.INSTANCE;
        Object state = this.state;
        Object owner = this.owner;
        switch (this.caseIndex) {
            case 0:
                DismissCallback2 dismissCallback2 = (DismissCallback2) owner;
                ((MutableState) state).setValue(Boolean.FALSE);
                dismissCallback2.dismiss();
                break;
            case 1:
                InventoryStore inventoryStore = (InventoryStore) owner;
                MutableState mutableState = (MutableState) state;
                Intrinsics.checkNotNullParameter(inventoryStore, "$viewModel");
                Intrinsics.checkNotNullParameter(mutableState, "$searchText$delegate");
                // The local text state is cleared first, then the view model query, so both end up
                // empty.
                mutableState.setValue("");
                inventoryStore.setQuery("");
                break;
            case 2:
                ClearableViewModel clearableViewModel = (ClearableViewModel) owner;
                MutableState mutableState2 = (MutableState) state;
                Intrinsics.checkNotNullParameter(clearableViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(mutableState2, "$searchText$delegate");
                mutableState2.setValue("");
                clearableViewModel.setQuery("");
                break;
            case 3:
                ContainerFinalizeSource containerFinalizeSource = (ContainerFinalizeSource) owner;
                // Any running job is cancelled and its reference dropped before the UI state is
                // rewritten.
                Cancellable cancellable = containerFinalizeSource.job;
                if (cancellable != null) {
                    cancellable.cancel(null);
                }
                containerFinalizeSource.job = null;
                MutableStateFlow mutableStateFlow = containerFinalizeSource.uiState;
                // Each pass reads the current value and builds a copy, and compareAndSet succeeds
                // only if no other writer changed the value in between; on failure the loop reads
                // again. The callback in state runs once, only after a successful swap.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, ContainerUiState.copy$default((ContainerUiState) value, false, null, null, null, null, null, null, null, false, null, null, false, null, null, false, false, 0, null, 393212))) {
                        ((ActionRunnable) state).run();
                        break;
                    }
                }
                break;
            case 4:
                LinkInfo linkInfo = (LinkInfo) owner;
                Intrinsics.checkNotNullParameter(linkInfo, "$info");
                ((Context) state).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(linkInfo.url)));
                break;
            case 5:
                FilterHolder filterHolder = (FilterHolder) owner;
                // The new flag is the opposite of the value held in the MutableState passed as
                // state, not of the flow's current value; for example, a state showing expanded
                // true writes false into the flow.
                boolean expanded = !((FilterState) ((MutableState) state).getValue()).expanded;
                MutableStateFlow mutableStateFlow2 = filterHolder.flow;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value2, FilterState.copy$default((FilterState) value2, null, null, expanded, false, null, false, 59))) {
                        break;
                    }
                }
                break;
            case 6:
                FocusManager focusManager = (FocusManager) owner;
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                FilterHolder filterHolder2 = (FilterHolder) state;
                // Focus is cleared before the filter is reset.
                FocusManager.clearFocus$default(focusManager);
                filterHolder2.reset();
                break;
            case 7:
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) owner;
                HistoryEntry historyEntry = (HistoryEntry) state;
                Intrinsics.checkNotNullParameter(suspendFunction2, "$onModify");
                Intrinsics.checkNotNullParameter(historyEntry, "$record");
                // Only the record's code and quantity are handed to onModify, not the record
                // itself.
                suspendFunction2.invoke(historyEntry.code, historyEntry.quantity);
                break;
            case 8:
                UnaryFunction unaryFunction = (UnaryFunction) owner;
                HistoryEntry historyEntry2 = (HistoryEntry) state;
                Intrinsics.checkNotNullParameter(unaryFunction, "$onResubmit");
                Intrinsics.checkNotNullParameter(historyEntry2, "$record");
                unaryFunction.invoke(historyEntry2);
                break;
            case 9:
                PalletMoveViewModel palletMoveViewModel = (PalletMoveViewModel) owner;
                MutableState mutableState3 = (MutableState) state;
                Intrinsics.checkNotNullParameter(palletMoveViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(mutableState3, "$searchText$delegate");
                SimpleDateFormat isoFormat = BoxInventoryOutKt.isoFormat;
                mutableState3.setValue("");
                palletMoveViewModel.setQuery("");
                break;
            case 10:
                DrNumberViewModel drNumberViewModel = (DrNumberViewModel) owner;
                ValueState valueState = (MutableState) state;
                Intrinsics.checkNotNullParameter(valueState, "$drNumberText$delegate");
                // Trims the text and uppercases it with Locale.ROOT, so the result does not depend
                // on the device locale; " ab12 " becomes "AB12", and blank input gives a null
                // drNumber.
                String upperCase = StringUtils.trim((String) valueState.getValue()).toString().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                String drNumber = upperCase.length() == 0 ? null : upperCase;
                MutableStateFlow mutableStateFlow3 = drNumberViewModel.uiState;
                PalletInputState value3 = (PalletInputState) mutableStateFlow3.getValue();
                LocationInfo locationInfo = value3.location;
                // Submission runs only when a location is set, canSubmit is true, at least one
                // pallet exists and no submit is in progress; otherwise the action does nothing.
                if (locationInfo != null && value3.canSubmit && !value3.pallets.isEmpty() && !value3.submitting) {
                    while (true) {
                        Object value4 = mutableStateFlow3.getValue();
                        // The sync job starts only after the copied state is swapped in. It
                        // receives value3, the snapshot checked above, not the value that was just
                        // replaced.
                        if (mutableStateFlow3.compareAndSet(value4, PalletInputState.copy$default((PalletInputState) value4, null, null, null, true, null, 79))) {
                            LaunchHelper.launch(Brushes.scope(drNumberViewModel), null, 0, new PalletPlacementSyncJob(drNumberViewModel, value3, locationInfo, drNumber, null), 3);
                            break;
                        }
                    }
                }
                break;
            case 11:
                ActionRunnable actionRunnable = (ActionRunnable) owner;
                MutableState mutableState4 = (MutableState) state;
                Intrinsics.checkNotNullParameter(actionRunnable, "$onDiscard");
                Intrinsics.checkNotNullParameter(mutableState4, "$showConfirm$delegate");
                // The confirmation flag is set to false before the discard callback runs.
                mutableState4.setValue(Boolean.FALSE);
                actionRunnable.run();
                break;
            default:
                ((ConnectivityHolder) owner).manager.unregisterNetworkCallback((NetworkCallback) state);
                break;
        }
        // Every branch returns the same UnitValue instance.
        return unitValue;
    }
}
