/*
 * Adjusts the counted amount of inventory lines that share the given item's product key in a state
 * flow. Kind 0 adds one, capped at the product quantity; kind 1 subtracts one, floored at zero;
 * any other kind sets the full quantity. Each branch rebuilds the line list from the current state
 * and publishes it with compare-and-set, retrying until no concurrent update got in between, then
 * returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class QuantityAdjustTask {
    public final int kind;
    public final InventoryStore state;
    public final BoxLine item;

    public QuantityAdjustTask(InventoryStore viewModel, BoxLine countedItem, int kind) {
        this.kind = kind;
        this.state = viewModel;
        this.item = countedItem;
    }

    /**
     * Every line whose key matches is updated, so duplicate keys all change. Lines with other keys
     * are copied unchanged, and a key with no match still republishes an equal list.
     */
    public final Object run() {
        switch (this.kind) {
            case 0: {
                // one more, capped at the item's quantity
                String key = this.item.product.getKey();
                InventoryStore viewModel = this.state;
                // A null key fails here, before the state is read.
                Intrinsics.checkNotNullParameter(key, "key");
                MutableStateFlow uiState;
                Object current;
                InventoryState countingState;
                ArrayList lines;
                // Read, rebuild and compare-and-set form a retry loop: if another writer replaced
                // the state between getValue and compareAndSet, the list is rebuilt from the newer
                // state rather than overwriting it.
                do {
                    uiState = viewModel.uiState;
                    current = uiState.getValue();
                    countingState = (InventoryState) current;
                    Iterable<BoxLine> iterable = countingState.lines;
                    // Capacity is the collection size when known, or 10 otherwise.
                    lines = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (BoxLine line : iterable) {
                        if (Intrinsics.areEqual(line.product.getKey(), key)) {
                            // Example: counted 3 with quantity 5 gives 4; counted 5 gives min(6,
                            // 5) = 5, so the count never passes the quantity.
                            line = BoxLine.withCounted(line, RangesKt.coerceAtMost(line.counted + 1.0f, line.product.getQuantity()));
                        }
                        lines.add(line);
                    }
                } while (!uiState.compareAndSet(current, countingState.withLines(CollectionsKt.toList(lines))));
                return Unit.INSTANCE;
            }
            case 1: {
                // one less, not below zero
                String key = this.item.product.getKey();
                InventoryStore viewModel = this.state;
                Intrinsics.checkNotNullParameter(key, "key");
                MutableStateFlow uiState;
                Object current;
                InventoryState countingState;
                ArrayList lines;
                do {
                    uiState = viewModel.uiState;
                    current = uiState.getValue();
                    countingState = (InventoryState) current;
                    Iterable<BoxLine> iterable = countingState.lines;
                    lines = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (BoxLine line : iterable) {
                        if (Intrinsics.areEqual(line.product.getKey(), key)) {
                            // Example: counted 2 gives 1; counted 0.5 gives max(-0.5, 0) = 0.
                            line = BoxLine.withCounted(line, RangesKt.coerceAtLeast(line.counted - 1.0f, 0.0f));
                        }
                        lines.add(line);
                    }
                } while (!uiState.compareAndSet(current, countingState.withLines(CollectionsKt.toList(lines))));
                return Unit.INSTANCE;
            }
            default: {
                // set to the item's full quantity
                String key = this.item.product.getKey();
                InventoryStore viewModel = this.state;
                Intrinsics.checkNotNullParameter(key, "key");
                MutableStateFlow uiState;
                Object current;
                InventoryState countingState;
                ArrayList lines;
                do {
                    uiState = viewModel.uiState;
                    current = uiState.getValue();
                    countingState = (InventoryState) current;
                    Iterable<BoxLine> iterable = countingState.lines;
                    lines = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (BoxLine line : iterable) {
                        if (Intrinsics.areEqual(line.product.getKey(), key)) {
                            // Sets counted straight to the quantity, so repeating this kind
                            // changes nothing further.
                            line = BoxLine.withCounted(line, line.product.getQuantity());
                        }
                        lines.add(line);
                    }
                } while (!uiState.compareAndSet(current, countingState.withLines(CollectionsKt.toList(lines))));
                return Unit.INSTANCE;
            }
        }
    }
}
