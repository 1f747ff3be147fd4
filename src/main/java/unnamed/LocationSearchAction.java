package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class LocationSearchAction implements ActionRunnable {
    public final int kind;
    public final MutableState searchText;
    public final PalletMovementViewModel viewModel;

    public LocationSearchAction(PalletMovementViewModel enter, MutableState exit, int i) {
        this.kind = i;
        this.viewModel = enter;
        this.searchText = exit;
    }

    @Override // unnamed.ActionRunnable
    public final Object invoke() {
        // Kind 0 submits the move. Any other kind clears the search text and the view-model query.
        switch (this.kind) {
            case 0:
                PalletMovementViewModel palletMovementViewModel = this.viewModel;
                String str = (String) this.searchText.getValue();
                Intrinsics.u(str, "newLocationRaw");
                MutableStateFlow mutableStateFlow = palletMovementViewModel.uiState;
                PalletMovementState palletMovementState = (PalletMovementState) mutableStateFlow.getValue();
                // A tap while a move is processing is ignored, so a move cannot be submitted
                // twice.
                if (palletMovementState.isProcessing) {
                    return Unit.a;
                }
                // Trimmed and upper-cased with Locale.ROOT, so the result does not depend on the
                // device locale.
                String upperCase = StringUtils.trim(str).toString().toUpperCase(Locale.ROOT);
                Intrinsics.t(upperCase, "toUpperCase(...)");
                String str2 = palletMovementState.sourceLocation;
                // Both the source location and the typed target must be non-empty.
                if (str2 == null || str2.length() == 0 || upperCase.length() == 0) {
                    Object value;
                    // Compare-and-set retry. The copy is rebuilt from the latest value until k()
                    // succeeds, so concurrent state updates are not overwritten.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.k(value, PalletMovementState.copy((PalletMovementState) value, null, null, null, false, false, "Please scan both locations.", false, 0, null, 479)));
                } else if (str2.equalsIgnoreCase(upperCase)) {
                    Object value2;
                    do {
                        value2 = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.k(value2, PalletMovementState.copy((PalletMovementState) value2, null, null, null, false, false, "Both inventory locations are the same. Please select a different location to move to.", false, 0, null, 479)));
                } else {
                    ArrayList selectedItems = new ArrayList();
                    for (Object item : palletMovementState.inventoryItems) {
                        if (((InventorySelection) item).isSelected) {
                            selectedItems.add(item);
                        }
                    }
                    ArrayList arrayList = new ArrayList(CollectionsKt.g0(selectedItems, 10));
                    for (Object item : selectedItems) {
                        arrayList.add(((InventorySelection) item).inventory.getSerial());
                    }
                    // Serials go into a set, so duplicate serials among selected items collapse
                    // into one entry.
                    Set serials = CollectionUtils.toSet(arrayList);
                    if (serials.isEmpty()) {
                        Object value3;
                        do {
                            value3 = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.k(value3, PalletMovementState.copy((PalletMovementState) value3, null, null, null, false, false, "Please select Inventory to move.", false, 0, null, 479)));
                    } else {
                        Object value4;
                        do {
                            value4 = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.k(value4, PalletMovementState.copy((PalletMovementState) value4, null, null, null, false, true, null, false, 0, null, 463)));
                        // Items are filtered from the snapshot read at the start, not from the
                        // state just written.
                        ArrayList selectedItems2 = new ArrayList();
                        for (Object item : palletMovementState.inventoryItems) {
                            if (((InventorySelection) item).isSelected) {
                                selectedItems2.add(item);
                            }
                        }
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.g0(selectedItems2, 10));
                        for (Object item : selectedItems2) {
                            arrayList2.add(((InventorySelection) item).inventory);
                        }
                        // Runs in the view model's scope with the serials, source, normalized
                        // target and selected inventory.
                        Coroutines.launch(ViewModels.getScope(palletMovementViewModel), null, 0, new MoveInventoryCoroutine(palletMovementViewModel, serials, str2, upperCase, arrayList2, null), 3);
                    }
                }
                return Unit.a;
            default:
                Intrinsics.u(this.viewModel, "$viewModel");
                Intrinsics.u(this.searchText, "$searchText$delegate");
                SimpleDateFormat simpleDateFormat = PalletComposables.ISO_DATE_TIME_FORMAT;
                this.searchText.setValue("");
                this.viewModel.onSearchQueryChanged("");
                return Unit.a;
        }
    }
}
