/*
 * Callback taking a number for one item of a BoxPlacementSync. With caseIndex 0 it forwards counts
 * of at least 1 to updateProgress. With any other caseIndex it writes the value into matching
 * entries of the state's item list and publishes a new state through compareAndSet. Both paths
 * return kotlin.Unit.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemUpdateLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public final int caseIndex;
    public final ItemEntry item;
    public final BoxPlacementSync viewModel;


    public ItemUpdateLambda(BoxPlacementSync boxPlacementSync, ItemEntry itemEntry, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = boxPlacementSync;
        this.item = itemEntry;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue;
        switch (this.caseIndex) {
            case 0:
                intValue = ((Number) obj).intValue();
                // Values of 0 or below are dropped; for example, 3 calls updateProgress(key, 3)
                // while 0 does nothing.
                if (intValue >= 1) {
                    this.viewModel.updateProgress(this.item.getKey(), intValue);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Narrowed to long here and to int in case 0; input that is not a Number throws
                // ClassCastException.
                long longValue = ((Number) obj).longValue();
                String itemId = this.item.getKey();
                BoxPlacementSync viewModel = this.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
                Object value;
                ItemState itemState;
                ArrayList arrayList;
                // Retries until the updated item list is published without a concurrent change.
                do {
                    // Each pass rebuilds from a fresh getValue, so a retry starts from the
                    // concurrent update instead of overwriting it.
                    mutableStateFlow = viewModel.stateFlow;
                    value = mutableStateFlow.getValue();
                    itemState = (ItemState) value;
                    Iterable<ItemEntry> entries = itemState.getItems();
                    // Sized to the entry count, or 10 when the Iterable's size is unknown.
                    arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (ItemEntry itemEntry : entries) {
                        // Every entry with a matching key is replaced, not only the first; the
                        // copy differs only in its fifth argument, which is set to longValue.
                        if (itemEntry.getKey().equals(itemId)) {
                            itemEntry = itemEntry.copy(itemEntry.getKey(), itemEntry.getName(), itemEntry.getBarcode(), itemEntry.getQuantity(), longValue, itemEntry.getMarketplace(), itemEntry.getItemId(), itemEntry.getSku(), itemEntry.getConfigurations());
                        }
                        arrayList.add(itemEntry);
                    }
                    // The new state differs from the old one only in its item list.
                    itemState = itemState.copy(itemState.getSource(), itemState.getCode(), itemState.getMessage(), kotlin.collections.CollectionsKt.toList(arrayList), itemState.getConfirmed(),
                            itemState.isBusy(), itemState.getErrorMessage(), itemState.isDuplicate(), itemState.getSaving());

                } while (!mutableStateFlow.compareAndSet(value, itemState));

                return kotlin.Unit.INSTANCE;
        }
    }
}
