/*
 * Builds the contents of a lazy column for one of three screens, chosen by kind. Each screen gets
 * a header item, then list rows, then a fixed trailing item, and kind 1 may add a destination
 * item. The constructor arguments are state holders plus a view model, store or holder, and they
 * are handed on to the header and row content. The untyped fields are cast to whatever type the
 * chosen kind expects. List contents are read from the state holders each time the lambda runs, so
 * the rows follow the current state value.
 */
package unnamed;

public final class LocationListContent implements UnaryFunction {
    // selects which screen's list this lambda builds
    public final int kind;
    /**
     * Cast per kind: an InventoryStore for 0, a FlowHolder for 1, and a PalletMoveViewModel for
     * any other kind.
     */
    public final Object extra;
    public final FlowHolder locationFocus;
    public final MutableState optionalText;
    public final MutableState oldLocationText;
    /**
     * Typed as Object because kinds 0 and 2 cast it to MutableState while kind 1 casts it to
     * FlowHolder; searchText likewise becomes a MutableState or a ViewModelHolder depending on
     * kind.
     */
    public final Object palletText;
    public final Object searchText;
    public final MutableState showEditReasonWarning;
    public final MutableState showReasonDialog;

    /**
     * Serves kinds 0 and 2; the kind 1 branch casts palletText and extra to FlowHolder and
     * searchText to ViewModelHolder, which the eight-argument constructor supplies.
     */
    public LocationListContent(FlowHolder flowHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, ViewModel viewModel, MutableState mutableState6, int i) {
        this.kind = i;
        this.locationFocus = flowHolder;
        this.oldLocationText = mutableState;
        this.showEditReasonWarning = mutableState2;
        this.showReasonDialog = mutableState3;
        this.optionalText = mutableState4;
        this.palletText = mutableState5;
        this.extra = viewModel;
        this.searchText = mutableState6;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope LazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // The header item is added before any rows, so it is the first entry of the
                // column.
                LazyListScope.item(LazyColumn, new ContentComposable(985762766, new InventoryOutItemContent(this.locationFocus, this.oldLocationText, this.showEditReasonWarning, this.showReasonDialog, this.optionalText, (MutableState) this.palletText, (InventoryStore) this.extra, (MutableState) this.searchText, 0), true));
                // The visible items are read from the current state value on each call; the size,
                // key lambda, type lambda and row content all get this same list, so their indices
                // line up.
                ItemList itemList = ((InventoryState) this.oldLocationText.getValue()).visibleItems();
                ItemKeyFunction itemKeyFunction = new ItemKeyFunction(1);
                ((LazyItemsScope) LazyColumn).items(((BaseItemList) itemList).getSize(), new CollectLambda(13, itemKeyFunction, itemList), new ItemTypeLambda(itemList, 1), new ContentComposable(-632812321, new PalletLambdaContent(itemList, (InventoryStore) this.extra, 0), true));
                LazyListScope.item(LazyColumn, StaticContent.trailingItem);
                return Unit.INSTANCE;
            case 1:
                LazyListScope LazyColumn2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn2, "$this$LazyColumn");
                LazyListScope.item(LazyColumn2, new ContentComposable(789450891, new PalletCardLambda(this.locationFocus, (FlowHolder) this.palletText, this.oldLocationText, this.showEditReasonWarning, (ViewModelHolder) this.searchText, this.showReasonDialog, 1), true));
                MutableState mutableState = this.showEditReasonWarning;
                // Box rows are added only once the state has a pallet; with no pallet the column
                // holds the header, possibly the destination item, and the trailer.
                if (((PalletBoxMoveState) mutableState.getValue()).pallet != null) {
                    ViewModelHolder viewModelHolder = (ViewModelHolder) this.searchText;
                    ItemList itemList2 = ((PalletBoxMoveState) mutableState.getValue()).boxes;
                    ItemKeyFunction itemKeyFunction2 = new ItemKeyFunction(16);
                    ((LazyItemsScope) LazyColumn2).items(((BaseItemList) itemList2).getSize(), new UnaryKeyLambda(11, itemKeyFunction2, itemList2), new ItemTypeLambda(itemList2, 9), new ContentComposable(-632812321, new PalletLambdaContent(itemList2, viewModelHolder, 4), true));
                }
                // The destination lookup item is added only when a destination is present, and it
                // comes after any box rows.
                if (((PalletBoxMoveState) mutableState.getValue()).destination != null) {
                    LazyListScope.item(LazyColumn2, new ContentComposable(-908059555, new TargetLookupItemContent((FlowHolder) this.extra, mutableState, (ViewModelHolder) this.searchText, this.optionalText, 1), true));
                }
                LazyListScope.item(LazyColumn2, StaticContentB.trailingItem);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 builds the bulk move-out list in the same way as kind 0,
            // but it reads a BulkMoveOutState and hands a PalletMoveViewModel to the header and
            // rows.
            default:
                LazyListScope LazyColumn3 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn3, "$this$LazyColumn");
                LazyListScope.item(LazyColumn3, new ContentComposable(-1212540601, new InventoryOutItemContent(this.locationFocus, this.oldLocationText, this.showEditReasonWarning, this.showReasonDialog, this.optionalText, (MutableState) this.palletText, (PalletMoveViewModel) this.extra, (MutableState) this.searchText, 1), true));
                ItemList itemList3 = ((BulkMoveOutState) this.oldLocationText.getValue()).visibleItems();
                ItemKeyFunction itemKeyFunction3 = new ItemKeyFunction(18);
                ((LazyItemsScope) LazyColumn3).items(((BaseItemList) itemList3).getSize(), new UnaryKeyLambda(13, itemKeyFunction3, itemList3), new ItemTypeLambda(itemList3, 10), new ContentComposable(-632812321, new PalletLambdaContent(itemList3, (PalletMoveViewModel) this.extra, 5), true));
                LazyListScope.item(LazyColumn3, StaticContentC.trailingItem);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 1 and fills the untyped fields with the FlowHolder and ViewModelHolder types
     * that the kind 1 branch casts them to.
     */
    public LocationListContent(FlowHolder flowHolder, FlowHolder flowHolder2, MutableState mutableState, MutableState mutableState2, ViewModelHolder viewModelHolder, MutableState mutableState3, FlowHolder flowHolder3, MutableState mutableState4) {
        this.kind = 1;
        this.locationFocus = flowHolder;
        this.palletText = flowHolder2;
        this.oldLocationText = mutableState;
        this.showEditReasonWarning = mutableState2;
        this.searchText = viewModelHolder;
        this.showReasonDialog = mutableState3;
        this.extra = flowHolder3;
        this.optionalText = mutableState4;
    }
}
