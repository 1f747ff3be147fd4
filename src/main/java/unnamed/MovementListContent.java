/*
 * Renders the header block of a movement screen as one lazy-list item. The block holds a title, a
 * location field, a code field, a status line and an optional progress bar. It also has a search
 * field once items exist, a section row with a count badge, and an empty-state message when
 * nothing is visible. Kind 0 reads a PendingList state and passes a BoxMovementViewModel to its
 * lambdas. Any other kind builds the same layout from a PalletMovementState and a
 * PalletMovementViewModel. The focus holders and state holders are shared with the lambdas created
 * here, so edits and keyboard actions reach the same state that the next composition reads.
 */
package unnamed;

import com.zallenex.wms.R;

public final class MovementListContent implements ComposableFunction3 {
    // 0 renders the box movement header, anything else the pallet movement header
    public final int kind;
    /**
     * Cast to BoxMovementViewModel for kind 0 and to PalletMovementViewModel otherwise; the cast
     * happens inside each branch, so a view model of the wrong type throws ClassCastException only
     * when that branch runs.
     */
    public final ViewModel callbacks;
    public final FlowHolder locationFocus;
    /**
     * Holds the location string shown in the first field; both the remembered setter and the
     * keyboard action are built over it.
     */
    public final MutableState locationTextState;
    public final FlowHolder palletFocus;
    /**
     * Holds the screen state object, read as a PendingList for kind 0 or a PalletMovementState
     * otherwise, which supplies the location error, message, loading and saving flags and the item
     * lists.
     */
    public final MutableState palletTextState;
    /**
     * Text of the second field, the code field, which takes its focus from palletFocus.
     */
    public final MutableState quantityText;
    /**
     * Text of the search field, which is only shown while the state holds at least one item.
     */
    public final MutableState searchText;

    public MovementListContent(FlowHolder flowHolder, FlowHolder flowHolder2, MutableState mutableState, MutableState mutableState2, ViewModel viewModel, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.locationFocus = flowHolder;
        this.palletFocus = flowHolder2;
        this.locationTextState = mutableState;
        this.palletTextState = mutableState2;
        this.callbacks = viewModel;
        this.quantityText = mutableState3;
        this.searchText = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        MutableState mutableState = this.searchText;
        MutableState mutableState2 = this.quantityText;
        MutableState mutableState3 = this.palletTextState;
        MutableState mutableState4 = this.locationTextState;
        switch (i) {
            case 0:
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // When the masked flags equal 16 and the composer reports it is skipping, the
                // group is skipped and its earlier output kept; otherwise the whole header is
                // rebuilt.
                if ((flags & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                UiModifierRoot modifier = UiModifierRoot.INSTANCE;
                // onSurface is reused for the header icon colour, for the badge fill at 15% alpha
                // and for the badge count text.
                long j = ThemeColors.onSurface;
                ComposeUtilKt.header(HashCombiner.formatLabel(modifier, 16, composer, R.string.box_movement_title, composer), StringResolver.resolve(composer, R.string.box_movement_subtitle), PalletPlacementKt.getSwapHoriz(), j, null, composer, 3072);
                ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 20));
                String str = (String) mutableState4.getValue();
                // Only whether locationError is non-null reaches the location field, as a boolean
                // argument.
                boolean z = ((PendingList) mutableState3.getValue()).locationError != null;
                CornerShape shape = CornerShapes.rounded(14);
                TextTransformation transformation = UiConstants.textTransformation;
                KeyboardConfig keyboardConfig = new KeyboardConfig(7, 7, 113);
                KeyboardActionConfig keyboardActions = new KeyboardActionConfig(62, new ValueLambda((BoxMovementViewModel) this.callbacks, this.locationFocus, mutableState4, 0));
                UiModifier locationModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifier, 1.0f), this.locationFocus);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // The setter is remembered: it is built only when rememberedValue returns the
                // EMPTY marker, which happens on the first composition, and the same instance is
                // reused on later passes.
                composerImpl2.startReplaceableGroup(1886976956);
                Object remembered = composerImpl2.rememberedValue();
                Object empty = ComposerDefaults.EMPTY;
                if (remembered == empty) {
                    remembered = new UpperCaseTextSetter(mutableState4, 4);
                    composerImpl2.updateRememberedValue(remembered);
                }
                // Each startReplaceableGroup must be closed with end(false) before the next group
                // opens, or the composer's group nesting falls out of step.
                composerImpl2.end(false);
                // The trailing integer arguments are Compose parameter bit masks tied to each
                // argument's position, so changing the argument list means updating them too.
                TextFieldComponent.render(str, (UnaryFunction) remembered, locationModifier, false, z, null, SingletonContent.locationLabel, null, SingletonContent.locationPlaceholder, ComposeLambdas.composableLambda(-423895838, new FieldLabelContent(1, mutableState4, mutableState3), composer), false, transformation, keyboardConfig, keyboardActions, true, 0, 0, null, shape, null, composer, 907542576, 12607488, 0, 6044840);
                ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 10));
                String str2 = (String) mutableState2.getValue();
                CornerShape shape2 = CornerShapes.rounded(14);
                KeyboardConfig keyboardConfig2 = new KeyboardConfig(7, 7, 113);
                // The code field has the same width and shape as the location field, but it takes
                // focus from palletFocus and gets no keyboard action and no text transformation.
                UiModifier codeModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifier, 1.0f), this.palletFocus);
                composerImpl2.startReplaceableGroup(1887024092);
                Object remembered2 = composerImpl2.rememberedValue();
                if (remembered2 == empty) {
                    remembered2 = new UpperCaseTextSetter(mutableState2, 5);
                    composerImpl2.updateRememberedValue(remembered2);
                }
                composerImpl2.end(false);
                TextFieldComponent.render(str2, (UnaryFunction) remembered2, codeModifier, false, false, null, SingletonContent.codeLabel, null, SingletonContent.codePlaceholder, ComposeLambdas.composableLambda(1435128281, new ScreenContent(mutableState2, 3), composer), false, null, keyboardConfig2, null, true, 0, 0, null, shape2, null, composer, 907542576, 12582912, 0, 6126776);
                ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 8));
                ComposeUtilKt.statusMessage(((PendingList) mutableState3.getValue()).message, null, composer, 0);
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                composerImpl3.startReplaceableGroup(1887058045);
                // A progress bar appears while the state is loading or saving; the replaceable
                // group around it lets composition add or drop the bar without disturbing the
                // nodes that follow.
                if (((PendingList) mutableState3.getValue()).loading || ((PendingList) mutableState3.getValue()).saving) {
                    ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 8));
                    ProgressIndicators.linear(ModifierOps.clip(androidx.compose.foundation.layout.c.c(modifier, 1.0f), CornerShapes.pill()), 0L, 0L, composer, 0);
                }
                composerImpl3.end(false);
                composerImpl3.startReplaceableGroup(1887069623);
                // The search field is shown only when the full item list is non-empty, so an empty
                // scan never offers a filter; its value-change callback is a ClickLambda over the
                // view model and the search text.
                if (!((PendingList) mutableState3.getValue()).items.isEmpty()) {
                    ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 12));
                    String str3 = (String) mutableState.getValue();
                    CornerShape shape3 = CornerShapes.rounded(14);
                    TextFieldComponent.render(str3, new ClickLambda(0, (BoxMovementViewModel) this.callbacks, mutableState), androidx.compose.foundation.layout.c.c(modifier, 1.0f), false, false, null, SingletonContent.searchLabel, null, SingletonContent.searchPlaceholder, ComposeLambdas.composableLambda(119374644, new ComposeBlock(1, mutableState, (BoxMovementViewModel) this.callbacks), composer), false, null, null, null, true, 0, 0, null, shape3, null, composer, 907542912, 12582912, 0, 6159544);
                }
                composerImpl3.end(false);
                ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 16));
                UiModifier rowModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0f);
                // The section row pushes its two children, the title and the count badge, to
                // opposite ends and centres them vertically.
                RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, UiConstants.centerVertically, composer, 54);
                // The lines below emit a layout node by hand. They capture the key hash and
                // locals, then create the node on first insertion or reuse the existing one.
                // Finally they set the measure policy, locals, key hash and modifier in that
                // order.
                int i2 = composerImpl3.compoundKeyHash;
                LocalValues localValues = composerImpl3.getCurrentCompositionLocalMap();
                UiModifier rowMaterialized = ModifierOps.materialize(composer, rowModifier);
                NodeFactory nodeFactory = NodeOps.constructor;
                composerImpl3.startReusableNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(nodeFactory);
                } else {
                    composerImpl3.useNode();
                }
                NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, rowPolicy);
                NodeSetter setLocalMap = NodeOps.setLocalMap;
                PalletPlacementKt.setComposerValue(composer, setLocalMap, localValues);
                NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
                // The compound key hash is written only when the node is being inserted or when
                // the remembered hash differs, so an unchanged node is not updated again.
                if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), Integer.valueOf(i2))) {
                    NodeKeys.updateKeyHash(i2, composerImpl3, i2, setKeyHash);
                }
                NodeSetter setModifier = NodeOps.setModifier;
                PalletPlacementKt.setComposerValue(composer, setModifier, rowMaterialized);
                TextWeight weight = TextWeight.bold;
                AlertDialogFactory.text(StringResolver.resolve(composer, R.string.box_movement_boxes_section), null, 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                // The badge is clipped to a pill shape and filled with onSurface at 15% alpha.
                UiModifier badgeModifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.a.b(ModifierOps.clip(modifier, CornerShapes.pill()), ColorMath.withAlpha(0.15f, j), ShapeDefaults.rectangle), 10, 3);
                BoxPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.center, false);
                int i3 = composerImpl3.compoundKeyHash;
                LocalValues localValues2 = composerImpl3.getCurrentCompositionLocalMap();
                UiModifier badgeMaterialized = ModifierOps.materialize(composer, badgeModifier);
                composerImpl3.startReusableNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(nodeFactory);
                } else {
                    composerImpl3.useNode();
                }
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, boxPolicy);
                PalletPlacementKt.setComposerValue(composer, setLocalMap, localValues2);
                if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), Integer.valueOf(i3))) {
                    NodeKeys.updateKeyHash(i3, composerImpl3, i3, setKeyHash);
                }
                PalletPlacementKt.setComposerValue(composer, setModifier, badgeMaterialized);
                // The badge counts every item in the state, not only those left visible by the
                // search; for example, 5 scanned boxes with a search matching 2 still show 5.
                AlertDialogFactory.text(String.valueOf(((BaseItemList) ((PendingList) mutableState3.getValue()).items).getSize()), null, j, 0L, weight, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composerImpl3.consume(TextStyleLocals.current)).label, composer, 196992, 0, 65498);
                // The two end(true) calls close the badge node and then the row node, the reverse
                // of the order in which they were opened.
                composerImpl3.end(true);
                composerImpl3.end(true);
                ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 8));
                // When nothing is visible, the empty state picks its text by cause. With no items
                // at all it shows the scan prompt; otherwise items exist but the search hid them
                // all, and it shows the search message. For example, three scanned boxes and a
                // search matching none give an empty visible list but a non-empty item list, so
                // box_movement_empty_search is used. Each choice gets its own group key, so
                // composition tracks a switch between them as a different group.
                if (((BaseItemList) ((PendingList) mutableState3.getValue()).visibleItems()).isEmpty()) {
                    ComposeUtilKt.emptyState(StatusIcons.getEmptyList(), HashCombiner.resolveInGroup(composerImpl3, ((BaseItemList) ((PendingList) mutableState3.getValue()).items).isEmpty() ? 1887139560 : 1887141290, ((BaseItemList) ((PendingList) mutableState3.getValue()).items).isEmpty() ? R.string.box_movement_empty_scan : R.string.box_movement_empty_search, composer, false), null, composer, 0);
                    break;
                }
                break;
            // Any kind other than 0 builds the pallet movement header with the same layout,
            // swapping in PalletMovementState, PalletMovementViewModel, the pallet strings, other
            // group keys and other lambda selectors.
            default:
                LazyItemScope item2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if ((flags2 & 81) == 16) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                UiModifierRoot modifier2 = UiModifierRoot.INSTANCE;
                long j2 = ThemeColors.onSurface;
                ComposeUtilKt.header(HashCombiner.formatLabel(modifier2, 16, composer2, R.string.pallet_movement_title, composer2), StringResolver.resolve(composer2, R.string.pallet_movement_subtitle), PalletPlacementKt.getSwapHoriz(), j2, null, composer2, 3072);
                ComposeUtilKt.spacer(composer2, androidx.compose.foundation.layout.c.d(modifier2, 20));
                String str4 = (String) mutableState4.getValue();
                // As in kind 0, only whether locationError is non-null reaches the location field.
                boolean z2 = ((PalletMovementState) mutableState3.getValue()).locationError != null;
                CornerShape shape4 = CornerShapes.rounded(14);
                TextTransformation transformation2 = UiConstants.textTransformation;
                KeyboardConfig keyboardConfig3 = new KeyboardConfig(7, 7, 113);
                KeyboardActionConfig keyboardActions2 = new KeyboardActionConfig(62, new ValueLambda((PalletMovementViewModel) this.callbacks, this.locationFocus, mutableState4, 9));
                UiModifier locationModifier2 = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifier2, 1.0f), this.locationFocus);
                ComposerImpl composerImpl5 = (ComposerImpl) composer2;
                // The field setters are again remembered: each is built only on the first
                // composition, inside its own replaceable group, and reused afterwards.
                composerImpl5.startReplaceableGroup(1136324962);
                Object remembered3 = composerImpl5.rememberedValue();
                Object empty2 = ComposerDefaults.EMPTY;
                if (remembered3 == empty2) {
                    remembered3 = new UpperCaseTextSetter(mutableState4, 19);
                    composerImpl5.updateRememberedValue(remembered3);
                }
                composerImpl5.end(false);
                TextFieldComponent.render(str4, (UnaryFunction) remembered3, locationModifier2, false, z2, null, SingletonContentB.locationLabel, null, SingletonContentB.locationPlaceholder, ComposeLambdas.composableLambda(1646588237, new FieldLabelContent(8, mutableState4, mutableState3), composer2), false, transformation2, keyboardConfig3, keyboardActions2, true, 0, 0, null, shape4, null, composer2, 907542576, 12607488, 0, 6044840);
                ComposeUtilKt.spacer(composer2, androidx.compose.foundation.layout.c.d(modifier2, 10));
                String str5 = (String) mutableState2.getValue();
                CornerShape shape5 = CornerShapes.rounded(14);
                KeyboardConfig keyboardConfig4 = new KeyboardConfig(7, 7, 113);
                UiModifier codeModifier2 = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifier2, 1.0f), this.palletFocus);
                composerImpl5.startReplaceableGroup(1136372098);
                Object remembered4 = composerImpl5.rememberedValue();
                if (remembered4 == empty2) {
                    remembered4 = new UpperCaseTextSetter(mutableState2, 20);
                    composerImpl5.updateRememberedValue(remembered4);
                }
                composerImpl5.end(false);
                TextFieldComponent.render(str5, (UnaryFunction) remembered4, codeModifier2, false, false, null, SingletonContentB.codeLabel, null, SingletonContentB.codePlaceholder, ComposeLambdas.composableLambda(-1254809034, new ScreenContent(mutableState2, 28), composer2), false, null, keyboardConfig4, null, true, 0, 0, null, shape5, null, composer2, 907542576, 12582912, 0, 6126776);
                ComposeUtilKt.spacer(composer2, androidx.compose.foundation.layout.c.d(modifier2, 8));
                ComposeUtilKt.statusMessage(((PalletMovementState) mutableState3.getValue()).message, null, composer2, 0);
                ComposerImpl composerImpl6 = (ComposerImpl) composer2;
                composerImpl6.startReplaceableGroup(1136406051);
                if (((PalletMovementState) mutableState3.getValue()).loading || ((PalletMovementState) mutableState3.getValue()).saving) {
                    ComposeUtilKt.spacer(composer2, androidx.compose.foundation.layout.c.d(modifier2, 8));
                    ProgressIndicators.linear(ModifierOps.clip(androidx.compose.foundation.layout.c.c(modifier2, 1.0f), CornerShapes.pill()), 0L, 0L, composer2, 0);
                }
                composerImpl6.end(false);
                composerImpl6.startReplaceableGroup(1136417634);
                // The pallet search field likewise appears only while the full pallet list is
                // non-empty.
                if (!((PalletMovementState) mutableState3.getValue()).items.isEmpty()) {
                    ComposeUtilKt.spacer(composer2, androidx.compose.foundation.layout.c.d(modifier2, 12));
                    String str6 = (String) mutableState.getValue();
                    CornerShape shape6 = CornerShapes.rounded(14);
                    TextFieldComponent.render(str6, new ClickLambda(8, (PalletMovementViewModel) this.callbacks, mutableState), androidx.compose.foundation.layout.c.c(modifier2, 1.0f), false, false, null, SingletonContentB.searchLabel, null, SingletonContentB.searchPlaceholder, ComposeLambdas.composableLambda(-37468357, new ComposeBlock(10, mutableState, (PalletMovementViewModel) this.callbacks), composer2), false, null, null, null, true, 0, 0, null, shape6, null, composer2, 907542912, 12582912, 0, 6159544);
                }
                composerImpl6.end(false);
                ComposeUtilKt.spacer(composer2, androidx.compose.foundation.layout.c.d(modifier2, 16));
                UiModifier rowModifier2 = androidx.compose.foundation.layout.c.c(modifier2, 1.0f);
                RowPolicy rowPolicy2 = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, UiConstants.centerVertically, composer2, 54);
                int i4 = composerImpl6.compoundKeyHash;
                LocalValues localValues3 = composerImpl6.getCurrentCompositionLocalMap();
                UiModifier rowMaterialized2 = ModifierOps.materialize(composer2, rowModifier2);
                NodeFactory nodeFactory2 = NodeOps.constructor;
                composerImpl6.startReusableNode();
                if (composerImpl6.inserting) {
                    composerImpl6.createNode(nodeFactory2);
                } else {
                    composerImpl6.useNode();
                }
                NodeSetter setMeasurePolicy2 = NodeOps.setMeasurePolicy;
                PalletPlacementKt.setComposerValue(composer2, setMeasurePolicy2, rowPolicy2);
                NodeSetter setLocalMap2 = NodeOps.setLocalMap;
                PalletPlacementKt.setComposerValue(composer2, setLocalMap2, localValues3);
                NodeSetter setKeyHash2 = NodeOps.setCompositeKeyHash;
                if (composerImpl6.inserting || !Intrinsics.areEqual(composerImpl6.rememberedValue(), Integer.valueOf(i4))) {
                    NodeKeys.updateKeyHash(i4, composerImpl6, i4, setKeyHash2);
                }
                NodeSetter setModifier2 = NodeOps.setModifier;
                PalletPlacementKt.setComposerValue(composer2, setModifier2, rowMaterialized2);
                TextWeight weight2 = TextWeight.bold;
                AlertDialogFactory.text(StringResolver.resolve(composer2, R.string.pallet_movement_pallets_section), null, 0L, 0L, weight2, 0L, null, 0L, 0, false, 0, 0, null, composer2, 196608, 0, 131038);
                UiModifier badgeModifier2 = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.a.b(ModifierOps.clip(modifier2, CornerShapes.pill()), ColorMath.withAlpha(0.15f, j2), ShapeDefaults.rectangle), 10, 3);
                BoxPolicy boxPolicy2 = BoxPolicies.boxMeasurePolicy(UiConstants.center, false);
                int i5 = composerImpl6.compoundKeyHash;
                LocalValues localValues4 = composerImpl6.getCurrentCompositionLocalMap();
                UiModifier badgeMaterialized2 = ModifierOps.materialize(composer2, badgeModifier2);
                composerImpl6.startReusableNode();
                if (composerImpl6.inserting) {
                    composerImpl6.createNode(nodeFactory2);
                } else {
                    composerImpl6.useNode();
                }
                PalletPlacementKt.setComposerValue(composer2, setMeasurePolicy2, boxPolicy2);
                PalletPlacementKt.setComposerValue(composer2, setLocalMap2, localValues4);
                if (composerImpl6.inserting || !Intrinsics.areEqual(composerImpl6.rememberedValue(), Integer.valueOf(i5))) {
                    NodeKeys.updateKeyHash(i5, composerImpl6, i5, setKeyHash2);
                }
                PalletPlacementKt.setComposerValue(composer2, setModifier2, badgeMaterialized2);
                // The badge shows the size of every pallet held in the state, whatever the current
                // search matches.
                AlertDialogFactory.text(String.valueOf(((BaseItemList) ((PalletMovementState) mutableState3.getValue()).items).getSize()), null, j2, 0L, weight2, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composerImpl6.consume(TextStyleLocals.current)).label, composer2, 196992, 0, 65498);
                composerImpl6.end(true);
                composerImpl6.end(true);
                ComposeUtilKt.spacer(composer2, androidx.compose.foundation.layout.c.d(modifier2, 8));
                // This is the same rule as kind 0: no pallets at all shows the scan prompt, and
                // pallets all hidden by the search show the search message.
                if (((PalletMovementState) mutableState3.getValue()).visibleItems().isEmpty()) {
                    ComposeUtilKt.emptyState(StatusIcons.getEmptyList(), HashCombiner.resolveInGroup(composerImpl6, ((BaseItemList) ((PalletMovementState) mutableState3.getValue()).items).isEmpty() ? 1136488081 : 1136489907, ((BaseItemList) ((PalletMovementState) mutableState3.getValue()).items).isEmpty() ? R.string.pallet_movement_empty_scan : R.string.pallet_movement_empty_search, composer2, false), null, composer2, 0);
                    break;
                }
                break;
        }
        // Both branches reach this return after their break, giving Unit just as the early skip
        // returns do.
        return Unit.INSTANCE;
    }
}
