package unnamed;

import java.util.ArrayList;

/**
 * caseIndex 0 forwards a progress value; any other value writes a long into the matching entry of
 * the item list.
 */
public final class ItemUpdateLambda implements UnaryFunction {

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
                // Values below 1 are ignored, so zero and negative progress never reach
                // updateProgress.
                if (intValue >= 1) {
                    this.viewModel.updateProgress(this.item.a, intValue);
                }
                return UnitValue.a;
            default:
                // obj must be a Number; it is read as a long.
                long longValue = ((Number) obj).longValue();
                String itemId = this.item.a;
                BoxPlacementSync viewModel = this.viewModel;
                Jb0 mutableStateFlow;
                Object value;
                ItemState itemState;
                ArrayList arrayList;
                // Retries until the updated item list is published without a concurrent change.
                do {
                    mutableStateFlow = viewModel.stateFlow;
                    value = mutableStateFlow.getValue();
                    itemState = (ItemState) value;
                    Iterable<ItemEntry> entries = itemState.d;
                    arrayList = new ArrayList<>(oh.g0(entries, 10));
                    // Every entry whose id equals itemId is copied with the new value. Other
                    // entries are kept as they are, and the list is unchanged when no id matches.
                    for (ItemEntry itemEntry : entries) {
                        if (itemEntry.a.equals(itemId)) {
                            itemEntry = ItemEntry.a(itemEntry, 0.0f, longValue, 495);
                        }
                        arrayList.add(itemEntry);
                    }
                    itemState = ItemState.a(itemState, null, null, ComposeHelpers.b0(arrayList), false,
                            false, null, false, 503);

                } while (!mutableStateFlow.k(value, itemState));

                return UnitValue.a;
        }
    }
}
