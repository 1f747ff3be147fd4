package unnamed;

import java.util.ArrayList;

/**
 * Applies one of three edits to every counting line whose product key matches this item's key.
 * Kind 0 adds one, kind 1 removes one, and any other kind sets the full quantity.
 */
public final class QuantityAdjustTask implements Invokable {
    public final int kind;
    public final CountingViewModel state;
    public final CountedItem item;

    public QuantityAdjustTask(CountingViewModel viewModel, CountedItem countedItem, int kind) {
        this.kind = kind;
        this.state = viewModel;
        this.item = countedItem;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0: {
                // one more, capped at the item's quantity
                String key = this.item.product.getKey();
                CountingViewModel viewModel = this.state;
                SharedUtils.checkNotNullParameter(key, "key");
                AtomicState uiState;
                Object current;
                CountingState countingState;
                ArrayList lines;
                // Compare-and-set retry: the list is rebuilt from the value read in this pass. If
                // another writer replaced the state meanwhile, compareAndSet fails and the loop
                // rebuilds from the newer state, so no concurrent edit is lost.
                do {
                    uiState = viewModel.uiState;
                    current = uiState.getValue();
                    countingState = (CountingState) current;
                    Iterable<CountedItem> iterable = countingState.lines;
                    // The capacity is only a starting size; the list grows if more lines arrive.
                    lines = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (CountedItem line : iterable) {
                        // Every line with a matching key is changed, not only the first. The other
                        // lines are kept unchanged and in their original order.
                        if (SharedUtils.areEqual(line.product.getKey(), key)) {
                            // For example, with quantity 5, counted 4.0 becomes 5.0, while counted
                            // 5.0 stays at 5.0.
                            line = CountedItem.withCounted(line, MathUtils.coerceAtMost(line.counted + 1.0f, line.product.getQuantity()));
                        }
                        lines.add(line);
                    }
                } while (!uiState.compareAndSet(current, CountingState.copy(countingState, null, ListUtils.toImmutableList(lines), null, false, false, null, false, null, 253)));
                return UnitResult.INSTANCE;
            }
            case 1: {
                // one less, not below zero
                String key = this.item.product.getKey();
                CountingViewModel viewModel = this.state;
                SharedUtils.checkNotNullParameter(key, "key");
                AtomicState uiState;
                Object current;
                CountingState countingState;
                ArrayList lines;
                do {
                    uiState = viewModel.uiState;
                    current = uiState.getValue();
                    countingState = (CountingState) current;
                    Iterable<CountedItem> iterable = countingState.lines;
                    lines = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (CountedItem line : iterable) {
                        if (SharedUtils.areEqual(line.product.getKey(), key)) {
                            // For example, counted 2.0 becomes 1.0, and counted 0.5 would go to
                            // -0.5 and is raised to 0.0.
                            line = CountedItem.withCounted(line, MathUtils.coerceAtLeast(line.counted - 1.0f, 0.0f));
                        }
                        lines.add(line);
                    }
                } while (!uiState.compareAndSet(current, CountingState.copy(countingState, null, ListUtils.toImmutableList(lines), null, false, false, null, false, null, 253)));
                return UnitResult.INSTANCE;
            }
            default: {
                // set to the item's full quantity
                String key = this.item.product.getKey();
                CountingViewModel viewModel = this.state;
                SharedUtils.checkNotNullParameter(key, "key");
                AtomicState uiState;
                Object current;
                CountingState countingState;
                ArrayList lines;
                do {
                    uiState = viewModel.uiState;
                    current = uiState.getValue();
                    countingState = (CountingState) current;
                    Iterable<CountedItem> iterable = countingState.lines;
                    lines = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (CountedItem line : iterable) {
                        if (SharedUtils.areEqual(line.product.getKey(), key)) {
                            // Setting the full quantity replaces the counted value outright,
                            // whatever it was before.
                            line = CountedItem.withCounted(line, line.product.getQuantity());
                        }
                        lines.add(line);
                    }
                } while (!uiState.compareAndSet(current, CountingState.copy(countingState, null, ListUtils.toImmutableList(lines), null, false, false, null, false, null, 253)));
                return UnitResult.INSTANCE;
            }
        }
    }
}
