/*
 * One callable serves four quantity edits, and invoke reads caseIndex, set at construction, to
 * choose which. Every branch follows the same lock-free pattern on state.uiState: read the current
 * BulkMoveOutState, rebuild its pallet list with only the pallet whose serial matches this.pallet
 * replaced, and publish via compareAndSet, retrying from a fresh read whenever another writer got
 * in first. Pallets are matched by serial rather than by identity, so the edit still lands when
 * the state holds a newer copy of that pallet row. Only branch 0 re-sorts the pallets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.List;

// Updates the item quantities of one pallet in the bulk move-out state; caseIndex selects the action
public final class PalletItemUpdater implements Function1<Object, Object> {

    /**
     * 0 sets all items, 1 increments one item, 2 decrements one item, and any other value sets one
     * item to its line quantity.
     */
    public final int caseIndex;
    public final PalletMoveViewModel state;
    /**
     * Only its serial is read, as the key for finding the pallet inside the current state.
     */
    public final PalletRow pallet;

    public PalletItemUpdater(PalletMoveViewModel state, PalletRow pallet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.pallet = pallet;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0: {
                // The argument must be a Boolean here; the other branches take an item key String.
                final boolean checked = (Boolean) obj;
                final String palletKey = pallet.id.getSerial();
                Intrinsics.checkNotNullParameter(palletKey, "palletKey");
                // Retry loop: each pass works on a fresh snapshot of uiState, so a partial edit is
                // never published.
                while (true) {
                    MutableStateFlow flow = state.uiState;
                    Object current = flow.getValue();
                    BulkMoveOutState bulkState = (BulkMoveOutState) current;
                    Iterable<PalletRow> sourcePallets = bulkState.pallets;
                    ArrayList updatedPallets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourcePallets, 10));
                    // This loop variable shadows the pallet field; inside the loop, pallet means
                    // the row from the current state, and reassigning it only changes what is
                    // added to updatedPallets.
                    for (PalletRow pallet : sourcePallets) {
                        if (Intrinsics.areEqual(pallet.id.getSerial(), palletKey)) {
                            ArrayList newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pallet.items, 10));
                            for (PalletItemRow palletItem : pallet.items) {
                                // Checked fills every item to its line quantity and unchecked
                                // empties it to 0; e.g. a line quantity of 12 yields 12 or 0.
                                float newQty = checked ? palletItem.line.getQuantity() : 0.0f;
                                palletItem = PalletItemRow.withQuantity(palletItem, newQty);
                                newItems.add(palletItem);
                            }
                            pallet = PalletRow.withItems(pallet, CollectionsKt.toList(newItems));
                        }
                        updatedPallets.add(pallet);
                    }
                    // Pallets are ordered by !isFull(); since false sorts before true, full
                    // pallets come first, and the stable sort keeps the original order within each
                    // group.
                    List sorted = CollectionsKt.toList(CollectionsKt.sortedWith(updatedPallets, Comparator.comparing(p -> !((PalletRow) p).isFull())));
                    // compareAndSet fails if uiState changed since getValue, and the whole rebuild
                    // then runs again on the newer state.
                    if (flow.compareAndSet(current, bulkState.withPallets(sorted))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String itemKey = (String) obj;
                // A null itemKey is rejected here by throwing, before any state is read.
                Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                String palletKey = pallet.id.getSerial();
                PalletMoveViewModel palletState = state;
                Intrinsics.checkNotNullParameter(palletKey, "palletKey");
                while (true) {
                    MutableStateFlow flow = palletState.uiState;
                    Object current = flow.getValue();
                    BulkMoveOutState bulkState = (BulkMoveOutState) current;
                    Iterable<PalletRow> sourcePallets = bulkState.pallets;
                    ArrayList updatedPallets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourcePallets, 10));
                    for (PalletRow pallet : sourcePallets) {
                        if (Intrinsics.areEqual(pallet.id.getSerial(), palletKey)) {
                            ArrayList newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pallet.items, 10));
                            for (PalletItemRow pi : pallet.items) {
                                // Items are matched by getKey(); if no item matches, the pallet is
                                // still rebuilt with the same items and the state is still
                                // replaced.
                                if (Intrinsics.areEqual(pi.getKey(), itemKey)) {
                                    pi = PalletItemRow.withQuantity(pi, Math.min(pi.count + 1.0f, pi.line.getQuantity()));
                                }
                                newItems.add(pi);
                            }
                            pallet = PalletRow.withItems(pallet, CollectionsKt.toList(newItems));
                        }
                        updatedPallets.add(pallet);
                    }
                    // Unlike branch 0, the pallet order is kept as it is.
                    List sorted = CollectionsKt.toList(updatedPallets);
                    if (flow.compareAndSet(current, bulkState.withPallets(sorted))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String itemKey = (String) obj;
                Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                String palletKey = pallet.id.getSerial();
                PalletMoveViewModel palletState = state;
                Intrinsics.checkNotNullParameter(palletKey, "palletKey");
                while (true) {
                    MutableStateFlow flow = palletState.uiState;
                    Object current = flow.getValue();
                    BulkMoveOutState bulkState = (BulkMoveOutState) current;
                    Iterable<PalletRow> sourcePallets = bulkState.pallets;
                    ArrayList updatedPallets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourcePallets, 10));
                    for (PalletRow pallet : sourcePallets) {
                        if (Intrinsics.areEqual(pallet.id.getSerial(), palletKey)) {
                            ArrayList newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pallet.items, 10));
                            for (PalletItemRow pi : pallet.items) {
                                if (Intrinsics.areEqual(pi.getKey(), itemKey)) {
                                    // Subtracts one but never goes below zero; e.g. 3 gives 2, and
                                    // 0.5 or 0 gives 0.
                                    pi = PalletItemRow.withQuantity(pi, Math.max(pi.count - 1.0f, 0.0f));
                                }
                                newItems.add(pi);
                            }
                            pallet = PalletRow.withItems(pallet, CollectionsKt.toList(newItems));
                        }
                        updatedPallets.add(pallet);
                    }
                    List sorted = CollectionsKt.toList(updatedPallets);
                    if (flow.compareAndSet(current, bulkState.withPallets(sorted))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            // Every caseIndex other than 0, 1 and 2 lands here.
            default: {
                String itemKey = (String) obj;
                Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                String palletKey = pallet.id.getSerial();
                PalletMoveViewModel palletState = state;
                Intrinsics.checkNotNullParameter(palletKey, "palletKey");
                while (true) {
                    MutableStateFlow flow = palletState.uiState;
                    Object current = flow.getValue();
                    BulkMoveOutState bulkState = (BulkMoveOutState) current;
                    Iterable<PalletRow> sourcePallets = bulkState.pallets;
                    ArrayList updatedPallets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourcePallets, 10));
                    for (PalletRow pallet : sourcePallets) {
                        if (Intrinsics.areEqual(pallet.id.getSerial(), palletKey)) {
                            ArrayList newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pallet.items, 10));
                            for (PalletItemRow pi : pallet.items) {
                                if (Intrinsics.areEqual(pi.getKey(), itemKey)) {
                                    // The matching item is set straight to its full line quantity;
                                    // items with other keys are added unchanged.
                                    pi = PalletItemRow.withQuantity(pi, pi.line.getQuantity());
                                }
                                newItems.add(pi);
                            }
                            pallet = PalletRow.withItems(pallet, CollectionsKt.toList(newItems));
                        }
                        updatedPallets.add(pallet);
                    }
                    List sorted = CollectionsKt.toList(updatedPallets);
                    if (flow.compareAndSet(current, bulkState.withPallets(sorted))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
