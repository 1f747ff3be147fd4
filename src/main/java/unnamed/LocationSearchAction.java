/*
 * Runs one of two actions, chosen by kind, over a pallet-movement view model and a text state.
 * Kind 0 checks a move from the state's source location to the typed destination. When a check
 * fails it writes a message into uiState; otherwise it marks the state processing and launches
 * moveInventory on the IO dispatcher in the view model's scope. Any other kind empties the text
 * state and the view model's search query.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class LocationSearchAction implements Function0<Object> {
    /**
     * Only 0 selects the move submission, and every other value selects clearing the search.
     */
    public final int kind;
    public final MutableState searchText;
    public final PalletMovementViewModel viewModel;

    public LocationSearchAction(PalletMovementViewModel enter, MutableState exit, int i) {
        this.kind = i;
        this.viewModel = enter;
        this.searchText = exit;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PalletMovementViewModel palletMovementViewModel = this.viewModel;
                String str = (String) this.searchText.getValue();
                Intrinsics.checkNotNullParameter(str, "newLocationRaw");
                MutableStateFlow mutableStateFlow = palletMovementViewModel.uiState;
                PalletMovementState palletMovementState = (PalletMovementState) mutableStateFlow.getValue();
                // Returning early while processing keeps a second invocation from launching
                // another moveInventory call for the same move.
                if (palletMovementState.isProcessing) {
                    return Unit.INSTANCE;
                }
                // The destination is trimmed and upper-cased with Locale.ROOT, so "  a-12 "
                // becomes "A-12" whatever the device locale.
                String upperCase = kotlin.text.StringsKt.trim((CharSequence) str).toString().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                String str2 = palletMovementState.sourceLocation;
                if (str2 == null || str2.length() == 0 || upperCase.length() == 0) {
                    Object value;
                    // Each state write retries compareAndSet on the latest value until it
                    // succeeds, so an update another thread makes between the read and the write
                    // is kept rather than overwritten.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, ((PalletMovementState) value).withMessage("Please scan both locations.")));
                } else if (str2.equalsIgnoreCase(upperCase)) {
                    Object value2;
                    do {
                        value2 = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value2, ((PalletMovementState) value2).withMessage("Both inventory locations are the same. Please select a different location to move to.")));
                } else {
                    // Selection is read from the snapshot taken before any write. Serials go into
                    // a set, so two selected items with the same serial count once, and an empty
                    // set blocks the move.
                    ArrayList selectedItems = new ArrayList();
                    for (Object item : palletMovementState.inventoryItems) {
                        if (((InventorySelection) item).isSelected) {
                            selectedItems.add(item);
                        }
                    }
                    ArrayList arrayList = new ArrayList(selectedItems.size());
                    for (Object item : selectedItems) {
                        arrayList.add(((InventorySelection) item).inventory.getSerial());
                    }
                    Set serials = kotlin.collections.CollectionsKt.toSet(arrayList);
                    if (serials.isEmpty()) {
                        Object value3;
                        do {
                            value3 = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value3, ((PalletMovementState) value3).withMessage("Please select Inventory to move.")));
                    } else {
                        Object value4;
                        do {
                            value4 = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value4, ((PalletMovementState) value4).processing()));
                        // The item list is rebuilt from the same snapshot and keeps every selected
                        // item, duplicates included, next to the serial set, the source and the
                        // normalized destination.
                        ArrayList selectedItems2 = new ArrayList();
                        for (Object item : palletMovementState.inventoryItems) {
                            if (((InventorySelection) item).isSelected) {
                                selectedItems2.add(item);
                            }
                        }
                        ArrayList arrayList2 = new ArrayList(selectedItems2.size());
                        for (Object item : selectedItems2) {
                            arrayList2.add(((InventorySelection) item).inventory);
                        }
                        BuildersKt.launch(ViewModelKt.getViewModelScope(palletMovementViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> palletMovementViewModel.moveInventory(serials, str2, upperCase, arrayList2, continuation));
                    }
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(this.searchText, "$searchText$delegate");
                SimpleDateFormat simpleDateFormat = null; // PalletComposables.ISO_DATE_TIME_FORMAT: that file (another version) is not built
                // Both the text state and the view model query are reset, so the field and the
                // view model's query both become empty together.
                this.searchText.setValue("");
                this.viewModel.onSearchQueryChanged("");
                return Unit.INSTANCE;
        }
    }
}
