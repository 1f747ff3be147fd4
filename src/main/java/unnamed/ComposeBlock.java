/*
 * Dispatches several Compose UI fragments and one state-update callback from a single two-argument
 * function object, choosing the branch by caseId. Most branches take a Composer and a
 * changed-flags int and return early when the composer may skip. Otherwise they emit a clear
 * button, an icon button, a pallet card, a warehouse gate screen or a theme wrapper, built from
 * the two captured objects. Case 9 instead takes an item key and a Number and rewrites one pallet
 * item's quantity in a view model's state flow. Every branch returns Unit. The node-building
 * branches depend on strict start/end pairing on the ComposerImpl.
 */
package unnamed;

import android.content.Context;

import com.zallenex.wms.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * caseId picks the switch branch in invoke, and first and second are cast to different types in
 * each branch. A ComposeBlock must therefore be built with objects that match its caseId, or
 * invoke throws ClassCastException.
 */
public final class ComposeBlock implements Function2 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public ComposeBlock(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unmodified modifier that every modifier chain below starts from.
        EmptyModifier base = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        // Values 0 to 12 have their own branches; any other caseId, negative ones included, falls
        // through to the theme branch at the end.
        switch (this.caseId) {
            case 0: {
                // obj is the Composer and obj2 the changed mask. With mask 2, 2 & 11 is 2, so a
                // skipping composer jumps to the group end; mask 3 gives 3 and always recomposes.
                // The same guard opens every Composer branch.
                Composer composer = (Composer) obj;
                // Skip recomposition when nothing changed.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                State text = (MutableState) first;
                // The clear button appears only for non-empty text; an empty string emits nothing,
                // so the field shows no trailing action.
                if (((String) text.getValue()).length() > 0) {
                    WidgetKit.ClearButton(new SwitchAction(1, (InventoryStore) second, text), null, composer, 0);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                MutableState mutableState = (MutableState) first;
                // Same rule as case 0, but the click action is a FieldAction over the repository
                // and the same state.
                if (((String) mutableState.getValue()).length() > 0) {
                    WidgetKit.ClearButton(new FieldAction((BoxMovementRepository) second, mutableState, 1), null, composer, 0);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 2 always emits the icon button. first must be the MutableState and second
                // the BoxPlacementSync, which the two-argument constructor guarantees.
                Buttons.IconButton(new PlacementAction((BoxPlacementSync) second, (MutableState) first, 1), null, false, null, null, null, null, ComposableSingletons.placementIcon, composer, 805306368, 510);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 3 draws one pallet row as a card: a column that holds a row (badge, texts,
                // stepper) followed by a details sheet. Every node repeats the same sequence:
                // capture the key hash, locals and materialized modifier; start the node; create
                // or reuse it; then set policy, locals, key hash and modifier. Each start must be
                // closed by one end(true), in matching order.
                LocalKey colorsKey = ColorSchemes.LOCAL;
                ComposerImpl impl = (ComposerImpl) composer;
                // The card background comes from the color scheme provided through the composition
                // local, so it follows the active theme.
                long background = ((AppColors) impl.consume(colorsKey)).cardBackground;
                Shape rectangle = BasicShapes.RECTANGLE;
                Modifier cardModifier = androidx.compose.foundation.layout.b.k(androidx.compose.foundation.a.b(base, background, rectangle), 0.0F, 6, 1);
                VerticalArrangement top = Arrangements.TOP;
                HorizontalAlignment start = Alignments.START;
                ColumnMeasurePolicy cardPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                int cardHash = impl.compoundKeyHash;
                LocalMap cardLocals = impl.currentLocalMap();
                Modifier cardMaterialized = ModifierUtils.materialize(composer, cardModifier);
                UiNode.COMPANION.getClass();
                NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                impl.startReusableNode();
                // inserting is true on the first composition of this slot, when a new node has to
                // be created; on recomposition the existing node is reused.
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
                // The same setters are reused for every node in this branch.
                NodeUpdater.set(composer, setPolicy, cardPolicy);
                NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                NodeUpdater.set(composer, setLocals, cardLocals);
                NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                // The key hash is re-applied only on insert or when the remembered hash differs,
                // which avoids a redundant update on every recomposition.
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), cardHash)) {
                    NodeUpdates.applyKeyHash(cardHash, impl, cardHash, setKeyHash);
                }
                NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                NodeUpdater.set(composer, setModifier, cardMaterialized);
                // The inner row spreads its children with SPACE_BETWEEN: the weighted info row
                // first, then the quantity stepper.
                Modifier rowModifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.layout.c.c(base, 1.0F), 12, 2);
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer, 54);
                int rowHash = impl.compoundKeyHash;
                LocalMap rowLocals = impl.currentLocalMap();
                Modifier rowMaterialized = ModifierUtils.materialize(composer, rowModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(composer, setPolicy, rowPolicy);
                NodeUpdater.set(composer, setLocals, rowLocals);
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), rowHash)) {
                    NodeUpdates.applyKeyHash(rowHash, impl, rowHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, rowMaterialized);
                // weight(1.0F, true) lets the info row take the width left over beside the
                // stepper.
                Modifier infoModifier = RowScopeImpl.INSTANCE.weight(1.0F, true);
                RowMeasurePolicy infoPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                int infoHash = impl.compoundKeyHash;
                LocalMap infoLocals = impl.currentLocalMap();
                Modifier infoMaterialized = ModifierUtils.materialize(composer, infoModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(composer, setPolicy, infoPolicy);
                NodeUpdater.set(composer, setLocals, infoLocals);
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), infoHash)) {
                    NodeUpdates.applyKeyHash(infoHash, impl, infoHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, infoMaterialized);
                // Circular badge tinted with the accent color at 15% alpha; the pallet icon inside
                // is drawn in the full accent color.
                Modifier iconClip = ModifierUtils.clip(androidx.compose.foundation.layout.c.i(base, 36), RoundedShapes.CIRCLE);
                long accent = Palette.ACCENT;
                Modifier iconBackground = androidx.compose.foundation.a.b(iconClip, ColorUtils.withAlpha(0.15F, accent), rectangle);
                BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                int boxHash = impl.compoundKeyHash;
                LocalMap boxLocals = impl.currentLocalMap();
                Modifier boxMaterialized = ModifierUtils.materialize(composer, iconBackground);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(composer, setPolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, boxLocals);
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), boxHash)) {
                    NodeUpdates.applyKeyHash(boxHash, impl, boxHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, boxMaterialized);
                IconComposables.Icon(Checks.palletIcon(), null, androidx.compose.foundation.layout.c.i(base, 16), accent, composer, 3504, 0);
                // Closes the badge box, so the spacer and the text column that follow become its
                // siblings inside the info row.
                impl.end(true);
                WidgetKit.Spacer(composer, androidx.compose.foundation.layout.c.m(10));
                ColumnMeasurePolicy textPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                int textHash = impl.compoundKeyHash;
                LocalMap textLocals = impl.currentLocalMap();
                Modifier textMaterialized = ModifierUtils.materialize(composer, base);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(composer, setPolicy, textPolicy);
                NodeUpdater.set(composer, setLocals, textLocals);
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), textHash)) {
                    NodeUpdates.applyKeyHash(textHash, impl, textHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, textMaterialized);
                // In this branch first holds the PalletRow, unlike the branches where it is a
                // MutableState.
                PalletRow row = (PalletRow) first;
                TextViews.Text(row.title, null, 0L, 0L, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                // Null details selects the pending branch. Each branch uses its own replace-group
                // key so the composer can tell the two layouts apart, and each startReplaceGroup
                // must be matched by an end(false).
                if (row.details != null) {
                    impl.startReplaceGroup(-1359275517);
                    // The nested group wraps only the optional subtitle; the caption sits outside
                    // it but inside the outer group. A null subtitle or caption simply emits
                    // nothing.
                    impl.startReplaceGroup(371795669);
                    String subtitle = row.subtitle;
                    if (subtitle != null) {
                        LocalKey stylesKey = TypographyLocals.LOCAL;
                        TextStyle subtitleStyle = ((TextStyles) impl.consume(stylesKey)).subtitleStyle;
                        TextViews.Text(subtitle, null, ((AppColors) impl.consume(colorsKey)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65530);
                    }
                    impl.end(false);
                    String caption = row.caption;
                    if (caption != null) {
                        LocalKey stylesKey = TypographyLocals.LOCAL;
                        TextStyle captionStyle = ((TextStyles) impl.consume(stylesKey)).captionStyle;
                        TextViews.Text(caption, null, ((AppColors) impl.consume(colorsKey)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                    }
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-1358644047);
                    // While details are missing, a localized pending message in the hint color
                    // takes the place of the subtitle and caption.
                    String pending = StringResources.get(composer, R.string.create_pallet_details_pending);
                    LocalKey stylesKey = TypographyLocals.LOCAL;
                    TextStyle captionStyle = ((TextStyles) impl.consume(stylesKey)).captionStyle;
                    TextViews.Text(pending, null, ((AppColors) impl.consume(colorsKey)).hintText, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                    impl.end(false);
                }
                // Closes the text column and then the info row.
                impl.end(true);
                impl.end(true);
                BoxPlacementSync viewModel;
                // Java evaluates arguments left to right, so viewModel is assigned inside the
                // first QuantityAction before the later actions read it. The (int) cast narrows
                // row.quantity for the stepper.
                WidgetKit.QuantityStepper((int) row.quantity, new QuantityAction(row, viewModel = (BoxPlacementSync) second), new QuantityAction(viewModel, row, 2), null, new PalletAction(viewModel, row, 0), false, composer, 0, 40);
                // Closes the inner row; the details sheet below becomes its sibling within the
                // card column.
                impl.end(true);
                PalletAction dismiss = new PalletAction(viewModel, row, 1);
                // Sheet visibility follows row.detailsExpanded; dismiss is a second PalletAction
                // on the same view model and row.
                ComposeKit.DetailsSheet(row.detailsExpanded, row.details, null, dismiss, composer, 0, 4);
                // Closes the card column, the last of the four nodes opened in this branch.
                impl.end(true);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 4 reads the query from PalletState; only a non-empty query shows the clear
                // button.
                if (((PalletState) ((MutableState) first).getValue()).query.length() > 0) {
                    WidgetKit.ClearButton(new ClearFieldAction((PalletViewModel) second, 0), null, composer, 0);
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                State text = (MutableState) first;
                if (((String) text.getValue()).length() > 0) {
                    // Case 5 follows case 0, with a ClearableViewModel and SwitchAction case 2.
                    WidgetKit.ClearButton(new SwitchAction(2, (ClearableViewModel) second, text), null, composer, 0);
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 6 always shows an icon button whose action pairs the LinkInfo in first with
                // the Context in second.
                Buttons.IconButton(new SwitchAction(4, (LinkInfo) first, (Context) second), null, false, null, null, null, null, SharedComposables.linkButtonContent, composer, 805306368, 510);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                State filter = (MutableState) first;
                // The clear button is hidden while loading is true, even for a non-empty query, so
                // no clear action is offered during a load.
                if (((FilterState) filter.getValue()).query.length() > 0 && !((FilterState) filter.getValue()).loading) {
                    WidgetKit.ClearButton(new ClearFieldAction((FilterHolder) second, 1), null, composer, 0);
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                SimpleDateFormat simpleDateFormat = BulkScanFormats.DATE_FORMAT;
                State text = (MutableState) first;
                if (((String) text.getValue()).length() > 0) {
                    // Case 8 follows case 0, with the PalletMoveViewModel and SwitchAction case 9.
                    WidgetKit.ClearButton(new SwitchAction(9, (PalletMoveViewModel) second, text), null, composer, 0);
                }
                return unit;
            }
            case 9: {
                // Case 9 is not composable: obj is the item key and obj2 the new quantity as any
                // Number, read as a float.
                String sku = (String) obj;
                float floatValue = ((Number) obj2).floatValue();
                Checks.checkNotNullParameter(sku, "itemKey");
                // Pallets are matched by their source serial; second is the Pallet whose item
                // changed.
                String serial = ((Pallet) second).source.getSerial();
                PalletMoveViewModel palletMoveViewModel = (PalletMoveViewModel) first;
                Checks.checkNotNullParameter(serial, "palletKey");
                // These locals are declared outside the do-while so the loop condition can compare
                // current and build the copy. Copy mask 507 is binary 111111011: only the bit for
                // the third position is clear, matching the single supplied argument, the rebuilt
                // pallet list.
                MutableStateFlow mutableStateFlow;
                Object current;
                BulkMoveOutState bulkMoveOutState;
                ArrayList pallets;
                // Retry until the quantity change is applied to an unchanged state.
                do {
                    // Each attempt rereads uiState and rebuilds from that snapshot. A concurrent
                    // update between getValue and compareAndSet makes the swap fail and forces a
                    // fresh rebuild, instead of being overwritten.
                    mutableStateFlow = palletMoveViewModel.uiState;
                    Object value;
                    current = value = mutableStateFlow.getValue();
                    bulkMoveOutState = (BulkMoveOutState) value;
                    Iterable palletList = bulkMoveOutState.pallets;
                    pallets = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(palletList, 10));
                    for (Pallet pallet : (Iterable<Pallet>) palletList) {
                        // Only the pallet whose serial matches is rebuilt; every other pallet is
                        // added as the same object.
                        if (Checks.areEqual(pallet.source.getSerial(), serial)) {
                            Iterable itemList;
                            ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(itemList = pallet.items, 10));
                            for (PalletItem palletItem : (Iterable<PalletItem>) itemList) {
                                // A matching item gets the new quantity passed through coerceIn
                                // with bounds 0 and the item's source quantity; other items pass
                                // through unchanged.
                                if (Checks.areEqual(palletItem.key(), sku)) {
                                    palletItem = PalletItem.withQuantity(palletItem, WidgetKit.coerceIn(floatValue, 0.0F, palletItem.source.getQuantity()));
                                }
                                items.add(palletItem);
                            }
                            // Even when no item key matches, the pallet is rebuilt with a copy of
                            // its unchanged items.
                            pallet = Pallet.withItems(pallet, Lists.copyOf(items));
                        }
                        pallets.add(pallet);
                    }
                } while (!mutableStateFlow.compareAndSet(current, BulkMoveOutState.copy(bulkMoveOutState, null, false, Lists.copyOf(pallets), null, false, false, null, false, null, 507)));
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                SimpleDateFormat simpleDateFormat2 = MoveFormats.DATE_FORMAT;
                MutableState mutableState = (MutableState) first;
                if (((String) mutableState.getValue()).length() > 0) {
                    // The clear action for case 10 is a MoveFieldAction on the movement view model
                    // and the same text state.
                    WidgetKit.ClearButton(new MoveFieldAction((PalletMovementViewModel) second, mutableState, 1), null, composer, 0);
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 11 bases visibility on the code string held in BoxState.
                if (((BoxState) ((MutableState) first).getValue()).code.length() > 0) {
                    WidgetKit.ClearButton(new ClearFieldAction((StateOwner) second, 2), null, composer, 0);
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 12 draws a centered screen for a warehouse gate reason, with a badge, a
                // title, a body and one button. The padding of 28 is reused as the spacer height
                // before the button.
                HorizontalAlignment centered = Alignments.CENTER_HORIZONTALLY;
                float padding = 28;
                Modifier gateModifier = androidx.compose.foundation.layout.b.i(base, padding);
                ColumnMeasurePolicy gatePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, centered, composer, 48);
                ComposerImpl impl = (ComposerImpl) composer;
                int gateHash = impl.compoundKeyHash;
                LocalMap gateLocals = impl.currentLocalMap();
                Modifier gateMaterialized = ModifierUtils.materialize(composer, gateModifier);
                UiNode.COMPANION.getClass();
                NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
                NodeUpdater.set(composer, setPolicy, gatePolicy);
                NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                NodeUpdater.set(composer, setLocals, gateLocals);
                NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), gateHash)) {
                    NodeUpdates.applyKeyHash(gateHash, impl, gateHash, setKeyHash);
                }
                NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                NodeUpdater.set(composer, setModifier, gateMaterialized);
                // Round badge filled with the alert color at 12% alpha; the icon inside uses the
                // full alert color.
                Modifier badgeClip = ModifierUtils.clip(androidx.compose.foundation.layout.c.i(base, 88), RoundedShapes.CIRCLE);
                long alert = Palette.ALERT;
                Modifier badgeModifier = androidx.compose.foundation.a.b(badgeClip, ColorUtils.withAlpha(0.12F, alert), BasicShapes.RECTANGLE);
                BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                int boxHash = impl.compoundKeyHash;
                LocalMap boxLocals = impl.currentLocalMap();
                Modifier boxMaterialized = ModifierUtils.materialize(composer, badgeModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(composer, setPolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, boxLocals);
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), boxHash)) {
                    NodeUpdates.applyKeyHash(boxHash, impl, boxHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, boxMaterialized);
                WarehouseGateReason noWarehouse = WarehouseGateReason.NO_WAREHOUSE;
                WarehouseGateReason reason = (WarehouseGateReason) first;
                VectorIcon icon;
                // NO_WAREHOUSE gets its own icon; every other reason shares the sync-problem icon.
                if (reason == noWarehouse) {
                    icon = WarehouseIcons.noWarehouse();
                } else {
                    // Built once and cached.
                    icon = SyncProblemIcon.cached;
                    if (icon == null) {
                        // The icon path lives in a 24 by 24 viewport and is filled with a solid
                        // black brush; the alert color is passed separately to the Icon call
                        // below.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.SyncProblem", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathDefaults.FILL_TYPE;
                        SolidBrush brush = new SolidBrush(ColorUtils.BLACK);
                        PathBuilder path = new PathBuilder(1);
                        path.moveTo(3.0F, 12.0F);
                        path.curveToRelative(0.0F, 2.21F, 0.91F, 4.2F, 2.36F, 5.64F);
                        path.lineTo(3.0F, 20.0F);
                        path.horizontalLineToRelative(6.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.lineToRelative(-2.24F, 2.24F);
                        path.curveTo(5.68F, 15.15F, 5.0F, 13.66F, 5.0F, 12.0F);
                        path.curveToRelative(0.0F, -2.61F, 1.67F, -4.83F, 4.0F, -5.65F);
                        path.lineTo(9.0F, 4.26F);
                        path.curveTo(5.55F, 5.15F, 3.0F, 8.27F, 3.0F, 12.0F);
                        path.close();
                        path.moveTo(11.0F, 17.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(21.0F, 4.0F);
                        path.horizontalLineToRelative(-6.0F);
                        path.verticalLineToRelative(6.0F);
                        path.lineToRelative(2.24F, -2.24F);
                        path.curveTo(18.32F, 8.85F, 19.0F, 10.34F, 19.0F, 12.0F);
                        path.curveToRelative(0.0F, 2.61F, -1.67F, 4.83F, -4.0F, 5.65F);
                        path.verticalLineToRelative(2.09F);
                        path.curveToRelative(3.45F, -0.89F, 6.0F, -4.01F, 6.0F, -7.74F);
                        path.curveToRelative(0.0F, -2.21F, -0.91F, -4.2F, -2.36F, -5.64F);
                        path.lineTo(21.0F, 4.0F);
                        path.close();
                        path.moveTo(11.0F, 13.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.lineTo(13.0F, 7.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(6.0F);
                        path.close();
                        // The path is added once, built into the icon and stored in the static
                        // cache, so later compositions skip the rebuild.
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        icon = builder.build();
                        SyncProblemIcon.cached = icon;
                    }
                }
                IconComposables.Icon(icon, null, androidx.compose.foundation.layout.c.i(base, 40), alert, composer, 3504, 0);
                // Closes the badge box; the title, body and button follow as siblings in the
                // column.
                impl.end(true);
                WidgetKit.Spacer(composer, androidx.compose.foundation.layout.c.d(base, 20));
                // Title and body each pass a separate group key to stringInGroup for each reason,
                // so the two reasons read their strings under different keys.
                String title = reason == noWarehouse ? GroupedStrings.stringInGroup(impl, -1175439108, R.string.warehouse_gate_no_warehouse_title, composer, false)
                        : GroupedStrings.stringInGroup(impl, -1175312256, R.string.warehouse_gate_mismatch_title, composer, false);
                LocalKey stylesKey = TypographyLocals.LOCAL;
                TextStyle headlineStyle = ((TextStyles) impl.consume(stylesKey)).headlineStyle;
                TextViews.Text(title, null, 0L, 0L, FontWeights.BOLD, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, headlineStyle, composer, 196608, 0, 64990);
                WidgetKit.Spacer(composer, androidx.compose.foundation.layout.c.d(base, 8));
                String body = reason == noWarehouse ? GroupedStrings.stringInGroup(impl, -1174814179, R.string.warehouse_gate_no_warehouse_body, composer, false)
                        : GroupedStrings.stringInGroup(impl, -1174688319, R.string.warehouse_gate_mismatch_body, composer, false);
                TextStyle bodyStyle = ((TextStyles) impl.consume(stylesKey)).bodyStyle;
                TextViews.Text(body, null, ((AppColors) impl.consume(ColorSchemes.LOCAL)).secondaryText, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65018);
                WidgetKit.Spacer(composer, androidx.compose.foundation.layout.c.d(base, padding));
                RoundedShape buttonShape = RoundedShapes.rounded(14);
                ButtonStyleDefaults buttonDefaults = ButtonStyles.INSTANCE;
                // The button uses an alert-colored background with white content and spans the
                // full width.
                ButtonColors buttonColors = ButtonStyles.colors(alert, ColorUtils.WHITE, 0L, composer, 12);
                Modifier buttonModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(base, 1.0F), 52);
                // A click runs DismissCallback with the Navigator held in second; the label
                // content is built from the same reason.
                Buttons.Button(new DismissCallback((Navigator) second, 0), buttonModifier, false, buttonShape, buttonColors, null, null, null, null,
                        ComposeKit.composableLambda(-1894613805, new LabelContent(6, reason), composer), composer, 805306416, 484);
                // Closes the column opened at the top of case 12.
                impl.end(true);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                TextStyles typography = DefaultTypography.VALUE;
                ThemeContent content = (ThemeContent) second;
                // Theme branch: first is the color scheme and second the content, applied with the
                // default typography.
                AppTheme.apply((AppColors) first, null, typography, content, composer, 384);
                return unit;
            }
        }
    }

    /**
     * Fixes caseId at 2 and stores the view model as second and the state as first, matching the
     * casts in case 2.
     */
    public ComposeBlock(BoxPlacementSync boxPlacementSync, MutableState mutableState) {
        this.caseId = 2;
        this.second = boxPlacementSync;
        this.first = mutableState;
    }
}
