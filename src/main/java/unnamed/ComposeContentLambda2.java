/*
 * Renders one of twelve composable blocks chosen by id, each built from the single captured
 * argument: an operation menu, inventory and box type pickers, a move target picker, a network
 * gate screen with a button, several single message or text calls, a label chip and a pallet
 * details card. invoke takes the composer and an int of change flags, returns early when skipping
 * is allowed, then emits nodes and calls helper composables. Column blocks open a node with
 * startNode, write its measure policy, local map, key hash and modifier, emit children, and close
 * it with endGroup(true). Click actions in the pickers are remembered per slot, so an unchanged
 * selector reuses the same action instance across recompositions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import com.zallenex.wms.R;
import com.zallenex.wms.features.home.data.WmsLocationDto;
import com.zallenex.wms.features.pallet.data.dto.ItemConfigDto;

/**
 * Composable content blocks; {@code id} selects the block and {@code captured} holds its argument.
 */
public final class ComposeContentLambda2 implements Func2 {
    /**
     * Picks the switch branch. Values 0 to 10 each select a named block. Every other value,
     * negative ones included, falls to the pallet details card.
     */
    public final int id;
    /**
     * Each branch casts this to its own type, so id and captured type must be paired correctly at
     * construction. A wrong pair only fails when invoke reaches the cast, with ClassCastException.
     * Nothing in invoke checks it for null.
     */
    public final Object captured;

    /**
     * Stores both values without validation. For example, id 9 must come with a MoveTargetState,
     * and id 10 with a LabelItem.
     */
    public ComposeContentLambda2(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel the composer hands back from rememberedValue for a slot that was never written.
        // Seeing it forces a remembered action to be built.
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (this.id) {
            case 0:
                {
                    UiComposer composer = (UiComposer) obj;
                    // Skip when the group is unchanged and the composer may skip.
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        // Matching flags alone are not enough: the composer must also report
                        // skipping, otherwise the block renders in full.
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            // Returning here means none of the node or child calls below run for
                            // this pass.
                            return unit;
                        }
                    }
                    EmptyMarker defaultArrangement = ArrangementDefaults.DEFAULT;
                    // The measure policy is computed before startNode because it is one of the
                    // values written into the node right after the node is opened.
                    RowColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(10), Alignments.Start, composer, 6);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // Key hash and local map are read before startNode and written into the node
                    // after it, using the setters below.
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
                    UiModifier materialized = ComposeModifiers.materialize(composer, modifierCompanion);
                    NodeFactory nodeFactory = StyleTokens.primaryShape;
                    composerImpl.startNode();
                    // Whether a node is created from nodeFactory or an existing one is taken
                    // depends on the composer's inserting flag. Both paths leave a node open for
                    // the setters that follow.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenC, measurePolicy);
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenB, localMap);
                    ComposeSetter composeSetter = StyleTokens.secondaryTokenD;
                    // The key hash is written only on insertion or when the remembered value
                    // differs. For example, a remembered 42 with keyHash 42 skips the update,
                    // while 42 against 57 runs KeyHashUpdater.
                    if (composerImpl.inserting || !ComposeHelpers.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, composeSetter);
                    }
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenA, materialized);
                    // The three buttons share the captured selector and differ only in the index
                    // given to OperationAction: 0 with the production label, 1 with warehouse
                    // transfer, 2 with internal movement.
                    String productionLabel = WmsUiKt.operationLabel(OperationType.PRODUCTION, composer);
                    StatusIcon productionIcon = ComposeModifiers.productionIcon();
                    // Each action sits in its own replaceable group with a distinct key, so each
                    // button's remembered action has its own slot.
                    composerImpl.startReplaceableGroup(797928544);
                    OperationSelector operationSelector = (OperationSelector) captured;
                    // The action is rebuilt only when the selector changed or the slot still holds
                    // the empty marker. Otherwise the cached instance is passed on, so the button
                    // sees the same object across recompositions.
                    boolean changed = composerImpl.changed(operationSelector);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new OperationAction(operationSelector, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ActionRunnable actionRunnable = (ActionRunnable) rememberedValue;
                    // endGroup(false) closes only the replaceable group around the remembered
                    // action. The column node stays open for the button that follows.
                    composerImpl.endGroup(false);
                    OperationCards.operationButton(productionLabel, productionIcon, actionRunnable, composer, 0);
                    String transferLabel = WmsUiKt.operationLabel(OperationType.WAREHOUSE_TRANSFER, composer);
                    StatusIcon transferIcon = TransferIcons.warehouseTransferIcon();
                    // Same remember pattern as the first button, with index 1 and its own group
                    // key.
                    composerImpl.startReplaceableGroup(797937096);
                    boolean changed2 = composerImpl.changed(operationSelector);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new OperationAction(operationSelector, 1);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    ActionRunnable actionRunnable2 = (ActionRunnable) rememberedValue2;
                    composerImpl.endGroup(false);
                    OperationCards.operationButton(transferLabel, transferIcon, actionRunnable2, composer, 0);
                    String movementLabel = WmsUiKt.operationLabel(OperationType.INTERNAL_MOVEMENT, composer);
                    StatusIcon movementIcon = PalletPlacementKt.internalMovementIcon();
                    // Same remember pattern again, with index 2 for internal movement.
                    composerImpl.startReplaceableGroup(797945735);
                    boolean changed3 = composerImpl.changed(operationSelector);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new OperationAction(operationSelector, 2);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    ActionRunnable actionRunnable3 = (ActionRunnable) rememberedValue3;
                    composerImpl.endGroup(false);
                    OperationCards.operationButton(movementLabel, movementIcon, actionRunnable3, composer, 0);
                    // endGroup(true) is the close matching the startNode above. Without it, the
                    // column node opened for the three buttons would stay open.
                    composerImpl.endGroup(true);
                    return unit;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // This branch emits no node of its own and hands the whole display to one
                    // call. The captured DialogController is wrapped in ResetAction with index 1,
                    // and the constants and ints are passed as given.
                    SubmittingIconCache.display(new ResetAction((DialogController) captured, 1), null, false, null, null, null, null, ScanDefaults.DEFAULT_MESSAGE, composer, 805306368, 510);
                    return unit;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The text comes from formatItemConfig, which also receives the composer. The
                    // string is therefore produced during composition on every run that is not
                    // skipped.
                    AlertDialogFactory.show(ItemConfigMapper.formatItemConfig((ItemConfigDto) captured, composer), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830);
                    return unit;
                }
            case 3:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The method reference to PalletViewModel.dismissError, taking no arguments
                    // and returning void, is built anew on every run, unlike the remembered
                    // actions in the picker blocks.
                    MethodReference dismissError = new MethodReference(0, (PalletViewModel) captured, PalletViewModel.class, "dismissError", "dismissError()V", 0, 4);
                    ColorsSpec defaultColors = ButtonStyles.DEFAULT_COLORS;
                    // Button colors are computed on each run from ThemeColors.PRIMARY through
                    // ButtonStyles.colors, then passed with PopupDefaults.DEFAULT_PROPS.
                    SubmittingIconCache.showMessage(dismissError, null, false, null, ButtonStyles.colors(ThemeColors.PRIMARY, 0L, 0L, composer, 14), null, null, null, null, PopupDefaults.DEFAULT_PROPS, composer, 805306368, 494);
                    return unit;
                }
            case 4:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The confirmation text fills the string resource with the location's display
                    // label as its only format argument. For example, a label A-01 is substituted
                    // where the resource's placeholder sits.
                    AlertDialogFactory.show(StringResolver.formatString(R.string.settings_confirm_warehouse_body, new Object[]{((WmsLocationDto) captured).getDisplayLabel()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return unit;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same pattern as the warehouse confirmation, with the captured LinkInfo url
                    // as the only format argument.
                    AlertDialogFactory.show(StringResolver.formatString(R.string.home_update_required_body, new Object[]{((LinkInfo) captured).url}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return unit;
                }
            case 6:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    EmptyMarker defaultArrangement = ArrangementDefaults.DEFAULT;
                    RowColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(10), Alignments.Start, composer, 6);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
                    UiModifier materialized = ComposeModifiers.materialize(composer, modifierCompanion);
                    NodeFactory nodeFactory = StyleTokens.primaryShape;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenC, measurePolicy);
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenB, localMap);
                    ComposeSetter composeSetter = StyleTokens.secondaryTokenD;
                    if (composerImpl.inserting || !ComposeHelpers.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, composeSetter);
                    }
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenA, materialized);
                    // The heading is resolved first and drawn with the theme's labelStyle and
                    // onSurface color. Both are read from the composition through consume.
                    String chooseLabel = StringResolver.stringResource(composer, R.string.inventory_type_choose);
                    ShapeValue styleKey = LocalStyles.STYLE_KEY;
                    UiComposerImpl styleComposer = (UiComposerImpl) composer;
                    // The value consumed for STYLE_KEY is cast to StyleValues, so that key must
                    // provide that type or this line throws.
                    TextStyleSpec labelStyle = ((StyleValues) styleComposer.consume(styleKey)).labelStyle;
                    AlertDialogFactory.show(chooseLabel, null, ((ColorPalette) styleComposer.consume(LocalColors.KEY)).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                    // The pallet label goes through HashCombiner.resolveText with the modifier and
                    // 2 as extra arguments. The box and pallet-with-boxes labels use
                    // stringResource directly.
                    String palletLabel = HashCombiner.resolveText(modifierCompanion, 2, composer, R.string.inventory_type_pallet, composer);
                    StatusIcon palletIcon = ComposeHelpers.defaultIcon();
                    composerImpl.startReplaceableGroup(1239345213);
                    // Options map to InventoryTypeAction indices 0 pallet, 1 box and 2 pallet with
                    // boxes. Each is remembered in its own keyed group and rebuilt only when the
                    // selector changes or its slot is empty.
                    InventoryTypeSelector inventoryTypeSelector = (InventoryTypeSelector) captured;
                    boolean changed = composerImpl.changed(inventoryTypeSelector);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new InventoryTypeAction(inventoryTypeSelector, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ActionRunnable actionRunnable = (ActionRunnable) rememberedValue;
                    composerImpl.endGroup(false);
                    // Each option is emitted right after its action's group closes, so the option
                    // row becomes a child of the open column.
                    Brushes.inventoryTypeOption(palletLabel, palletIcon, actionRunnable, composer, 0);
                    String boxLabel = StringResolver.stringResource(composer, R.string.inventory_type_box);
                    StatusIcon boxIcon = BoxIcons.boxIcon();
                    composerImpl.startReplaceableGroup(1239353210);
                    boolean changed2 = composerImpl.changed(inventoryTypeSelector);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new InventoryTypeAction(inventoryTypeSelector, 1);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    ActionRunnable actionRunnable2 = (ActionRunnable) rememberedValue2;
                    composerImpl.endGroup(false);
                    Brushes.inventoryTypeOption(boxLabel, boxIcon, actionRunnable2, composer, 0);
                    String palletBoxesLabel = StringResolver.stringResource(composer, R.string.inventory_type_pallet_boxes);
                    StatusIcon palletBoxesIcon = ComposeModifiers.palletBoxesIcon();
                    composerImpl.startReplaceableGroup(1239361507);
                    boolean changed3 = composerImpl.changed(inventoryTypeSelector);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new InventoryTypeAction(inventoryTypeSelector, 2);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    ActionRunnable actionRunnable3 = (ActionRunnable) rememberedValue3;
                    composerImpl.endGroup(false);
                    Brushes.inventoryTypeOption(palletBoxesLabel, palletBoxesIcon, actionRunnable3, composer, 0);
                    // Closes the column node opened for the heading and the three inventory
                    // options.
                    composerImpl.endGroup(true);
                    return unit;
                }
            case 7:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    EmptyMarker defaultArrangement = ArrangementDefaults.DEFAULT;
                    RowColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(10), Alignments.Start, composer, 6);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
                    UiModifier materialized = ComposeModifiers.materialize(composer, modifierCompanion);
                    NodeFactory nodeFactory = StyleTokens.primaryShape;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenC, measurePolicy);
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenB, localMap);
                    ComposeSetter composeSetter = StyleTokens.secondaryTokenD;
                    if (composerImpl.inserting || !ComposeHelpers.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, composeSetter);
                    }
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenA, materialized);
                    String chooseLabel = StringResolver.stringResource(composer, R.string.inventory_type_choose);
                    ShapeValue styleKey = LocalStyles.STYLE_KEY;
                    UiComposerImpl styleComposer = (UiComposerImpl) composer;
                    TextStyleSpec labelStyle = ((StyleValues) styleComposer.consume(styleKey)).labelStyle;
                    AlertDialogFactory.show(chooseLabel, null, ((ColorPalette) styleComposer.consume(LocalColors.KEY)).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                    String palletLabel = HashCombiner.resolveText(modifierCompanion, 2, composer, R.string.inventory_type_pallet, composer);
                    StatusIcon palletIcon = ComposeHelpers.defaultIcon();
                    // Same heading as the inventory picker but with two options, backed by
                    // BoxTypeAction indices 0 pallet and 1 box. The group keys here are distinct
                    // from the inventory picker's keys.
                    composerImpl.startReplaceableGroup(-1947651962);
                    BoxTypeSelector boxTypeSelector = (BoxTypeSelector) captured;
                    boolean changed = composerImpl.changed(boxTypeSelector);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new BoxTypeAction(boxTypeSelector, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ActionRunnable actionRunnable = (ActionRunnable) rememberedValue;
                    composerImpl.endGroup(false);
                    WmsUiKt.boxTypeOption(palletLabel, palletIcon, actionRunnable, composer, 0);
                    String boxLabel = StringResolver.stringResource(composer, R.string.inventory_type_box);
                    StatusIcon boxIcon = BoxIcons.boxIcon();
                    composerImpl.startReplaceableGroup(-1947644189);
                    boolean changed2 = composerImpl.changed(boxTypeSelector);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new BoxTypeAction(boxTypeSelector, 1);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    ActionRunnable actionRunnable2 = (ActionRunnable) rememberedValue2;
                    composerImpl.endGroup(false);
                    WmsUiKt.boxTypeOption(boxLabel, boxIcon, actionRunnable2, composer, 0);
                    // Closes the column opened for the heading and the two box options.
                    composerImpl.endGroup(true);
                    return unit;
                }
            case 8:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    AlignmentLineSpec alignment = Alignments.CenterHorizontally;
                    // spacing 28 is used twice: passed to PaddingKt.i on the column modifier and
                    // to SizeKt.d for the spacer before the button. Changing it moves both.
                    float spacing = 28;
                    UiModifier paddedModifier = PaddingKt.i(modifierCompanion, spacing);
                    RowColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(ArrangementDefaults.CenterArrangement, alignment, composer, 48);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
                    // Unlike the other column blocks, the materialized modifier here is the padded
                    // one rather than the bare companion.
                    UiModifier materialized = ComposeModifiers.materialize(composer, paddedModifier);
                    NodeFactory nodeFactory = StyleTokens.primaryShape;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The four setters are kept in locals because the nested box node reuses each
                    // of them with its own values.
                    ComposeSetter measurePolicySetter = StyleTokens.secondaryTokenC;
                    PalletPlacementKt.setComposerValue(composer, measurePolicySetter, measurePolicy);
                    ComposeSetter localMapSetter = StyleTokens.secondaryTokenB;
                    PalletPlacementKt.setComposerValue(composer, localMapSetter, localMap);
                    ComposeSetter keyHashSetter = StyleTokens.secondaryTokenD;
                    if (composerImpl.inserting || !ComposeHelpers.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, keyHashSetter);
                    }
                    ComposeSetter modifierSetter = StyleTokens.secondaryTokenA;
                    PalletPlacementKt.setComposerValue(composer, modifierSetter, materialized);
                    // The box modifier chain starts from SizeKt.i with 88. It is clipped to
                    // ClipShapes.CIRCLE, then given primary at 0.12 alpha with
                    // WmsUiKt.DEFAULT_SHAPE through BackgroundKt.b. It is built before the box
                    // opens because its materialized form is a box node value.
                    UiModifier circleModifier = ComposeModifiers.clip(SizeKt.i(modifierCompanion, 88), ClipShapes.CIRCLE);
                    long primary = ThemeColors.PRIMARY;
                    UiModifier backgroundModifier = BackgroundKt.b(circleModifier, ColorValues.withAlpha(0.12F, primary), WmsUiKt.DEFAULT_SHAPE);
                    // The box is a second node nested in the still-open column. It repeats the
                    // open, set-values and key-hash steps with its own key hash, local map and
                    // modifier, and reuses the same nodeFactory.
                    BoxMeasurePolicy boxMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignments.CenterBox, false);
                    int boxKeyHash = composerImpl.compoundKeyHash;
                    LocalValuesMap boxLocalMap = composerImpl.currentCompositionLocalMap();
                    UiModifier boxMaterialized = ComposeModifiers.materialize(composer, backgroundModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    PalletPlacementKt.setComposerValue(composer, measurePolicySetter, boxMeasurePolicy);
                    PalletPlacementKt.setComposerValue(composer, localMapSetter, boxLocalMap);
                    // Same key hash rule as for the column, checked against the box's own hash.
                    // For example, boxKeyHash 7 against a remembered 7 writes nothing.
                    if (composerImpl.inserting || !ComposeHelpers.areEqual(composerImpl.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                        KeyHashUpdater.update(boxKeyHash, composerImpl, boxKeyHash, keyHashSetter);
                    }
                    PalletPlacementKt.setComposerValue(composer, modifierSetter, boxMaterialized);
                    // The icon is built once and cached.
                    StatusIcon statusIcon = ComposeUtilKt.themeHolder;
                    // The cache is the static field ComposeUtilKt.themeHolder, shared by every
                    // instance. A null there triggers the build below, which writes its result
                    // back so later runs take the cached icon.
                    if (statusIcon == null) {
                        // The icon is named Filled.WifiOff and filled through a SolidBrush of
                        // ColorValues.ERROR_COLOR. The path is four subpaths, each started by
                        // moveTo and ended by close. The relative commands offset from the current
                        // point.
                        IconBuilder iconBuilder = new IconBuilder("Filled.WifiOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.DEFAULT_FILL_TYPE;
                        SolidBrush solidBrush = new SolidBrush(ColorValues.ERROR_COLOR);
                        PathBuilder pathBuilder = new PathBuilder(1);
                        pathBuilder.moveTo(22.99f, 9.0f);
                        pathBuilder.curveTo(19.15f, 5.16f, 13.8f, 3.76f, 8.84f, 4.78f);
                        pathBuilder.relativeLineTo(2.52f, 2.52f);
                        pathBuilder.relativeCurveTo(3.47f, -0.17f, 6.99f, 1.05f, 9.63f, 3.7f);
                        pathBuilder.relativeLineTo(2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(18.99f, 13.0f);
                        pathBuilder.relativeCurveTo(-1.29f, -1.29f, -2.84f, -2.13f, -4.49f, -2.56f);
                        pathBuilder.relativeLineTo(3.53f, 3.53f);
                        pathBuilder.relativeLineTo(0.96f, -0.97f);
                        pathBuilder.close();
                        pathBuilder.moveTo(2.0f, 3.05f);
                        pathBuilder.lineTo(5.07f, 6.1f);
                        pathBuilder.curveTo(3.6f, 6.82f, 2.22f, 7.78f, 1.0f, 9.0f);
                        pathBuilder.relativeLineTo(1.99f, 2.0f);
                        pathBuilder.relativeCurveTo(1.24f, -1.24f, 2.67f, -2.16f, 4.2f, -2.77f);
                        pathBuilder.relativeLineTo(2.24f, 2.24f);
                        pathBuilder.curveTo(7.81f, 10.89f, 6.27f, 11.73f, 5.0f, 13.0f);
                        pathBuilder.relativeVerticalLineTo(0.01f);
                        pathBuilder.lineTo(6.99f, 15.0f);
                        pathBuilder.relativeCurveTo(1.36f, -1.36f, 3.14f, -2.04f, 4.92f, -2.06f);
                        pathBuilder.lineTo(18.98f, 20.0f);
                        pathBuilder.relativeLineTo(1.27f, -1.26f);
                        pathBuilder.lineTo(3.29f, 1.79f);
                        pathBuilder.lineTo(2.0f, 3.05f);
                        pathBuilder.close();
                        pathBuilder.moveTo(9.0f, 17.0f);
                        pathBuilder.relativeLineTo(3.0f, 3.0f);
                        pathBuilder.relativeLineTo(3.0f, -3.0f);
                        pathBuilder.relativeCurveTo(-1.65f, -1.66f, -4.34f, -1.66f, -6.0f, 0.0f);
                        pathBuilder.close();
                        // The nodes are handed over only after the last close, so all four
                        // subpaths land in one path filled by the single brush before build
                        // produces the cached icon.
                        IconBuilder.addPath(iconBuilder, pathBuilder.nodes, solidBrush);
                        statusIcon = iconBuilder.build();
                        ComposeUtilKt.themeHolder = statusIcon;
                    }
                    // The icon gets a content description from a string resource, a SizeKt.i
                    // modifier with 40, and the primary color.
                    IconDisplay.show(statusIcon, StringResolver.stringResource(composer, R.string.network_gate_icon_cd), SizeKt.i(modifierCompanion, 40), primary, composer, 3456, 0);
                    // Closes the box node, so the title and body that follow are children of the
                    // column, not of the circle.
                    composerImpl.endGroup(true);
                    String title = HashCombiner.resolveText(modifierCompanion, 20, composer, R.string.network_gate_title, composer);
                    ShapeValue styleKey = LocalStyles.STYLE_KEY;
                    UiComposerImpl styleComposer = (UiComposerImpl) composer;
                    TextStyleSpec titleStyle = ((StyleValues) styleComposer.consume(styleKey)).titleStyle;
                    // The title uses bold weight, titleStyle and TextAlignment(3). The body below
                    // uses the same alignment with bodyStyle and the onSurface color.
                    AlertDialogFactory.show(title, null, 0L, 0L, FontWeights.BOLD, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 64990);
                    String body = HashCombiner.resolveText(modifierCompanion, 8, composer, R.string.network_gate_body, composer);
                    TextStyleSpec bodyStyle = ((StyleValues) styleComposer.consume(styleKey)).bodyStyle;
                    AlertDialogFactory.show(body, null, ((ColorPalette) styleComposer.consume(LocalColors.KEY)).onSurface, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65018);
                    ComposeUtilKt.emptyColumn(composer, SizeKt.d(modifierCompanion, spacing));
                    // The button gets a rounded shape of 14, and colors that pair primary with
                    // ON_SURFACE. Its modifier chains SizeKt.c at 1.0 with SizeKt.d at 52.
                    RoundedShape buttonShape = ClipShapes.roundedShape(14);
                    ColorsSpec defaultColors = ButtonStyles.DEFAULT_COLORS;
                    ButtonColorSet buttonColors = ButtonStyles.colors(primary, ColorValues.ON_SURFACE, 0L, composer, 12);
                    UiModifier buttonModifier = SizeKt.d(SizeKt.c(modifierCompanion, 1.0F), 52);
                    // The captured Context is wrapped in OpenStoreAction with index 1 as the click
                    // action. It is created fresh on every run rather than remembered.
                    SubmittingIconCache.showMessage(new OpenStoreAction((Context) captured, 1), buttonModifier, false, buttonShape, buttonColors, null, null, null, null, IconDefaults.DEFAULT_ICON, composer, 805306416, 484);
                    // Closes the outer column. Together with the box close after the icon, the two
                    // endGroup(true) calls match the two startNode calls in this branch.
                    composerImpl.endGroup(true);
                    return unit;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    EmptyMarker defaultArrangement = ArrangementDefaults.DEFAULT;
                    RowColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(10), Alignments.Start, composer, 6);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
                    UiModifier materialized = ComposeModifiers.materialize(composer, modifierCompanion);
                    NodeFactory nodeFactory = StyleTokens.primaryShape;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenC, measurePolicy);
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenB, localMap);
                    ComposeSetter composeSetter = StyleTokens.secondaryTokenD;
                    if (composerImpl.inserting || !ComposeHelpers.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, composeSetter);
                    }
                    PalletPlacementKt.setComposerValue(composer, StyleTokens.secondaryTokenA, materialized);
                    String locationLabel = StringResolver.stringResource(composer, R.string.pallet_box_movement_target_location);
                    StatusIcon locationIcon = OperationCards.locationIcon();
                    composerImpl.startReplaceableGroup(-1386967449);
                    // Two options: PalletMoveAction index 0 with the location label and 1 with the
                    // pallet label. Each is remembered under its own group key and rebuilt only
                    // when moveTargetState changes or its slot is empty.
                    MoveTargetState moveTargetState = (MoveTargetState) captured;
                    boolean changed = composerImpl.changed(moveTargetState);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new PalletMoveAction(moveTargetState, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ActionRunnable actionRunnable = (ActionRunnable) rememberedValue;
                    composerImpl.endGroup(false);
                    ComposeUtilKt.moveTargetOption(locationLabel, locationIcon, actionRunnable, composer, 0);
                    String palletLabel = StringResolver.stringResource(composer, R.string.pallet_box_movement_target_pallet);
                    StatusIcon palletIcon = ComposeHelpers.defaultIcon();
                    composerImpl.startReplaceableGroup(-1386958939);
                    boolean changed2 = composerImpl.changed(moveTargetState);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new PalletMoveAction(moveTargetState, 1);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    ActionRunnable actionRunnable2 = (ActionRunnable) rememberedValue2;
                    composerImpl.endGroup(false);
                    ComposeUtilKt.moveTargetOption(palletLabel, palletIcon, actionRunnable2, composer, 0);
                    // Closes the column opened for the two move target options.
                    composerImpl.endGroup(true);
                    return unit;
                }
            case 10:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    LabelItem item = (LabelItem) captured;
                    // The chip text uses PaddingKt.j with 10 and 5, a size of 12 converted by
                    // Dimens.toSp, normal weight and the item's own color. Nothing is remembered,
                    // so label and color are read afresh on every run.
                    UiModifier padding = PaddingKt.j(modifierCompanion, 10, 5);
                    long fontSize = Dimens.toSp(12);
                    FontWeights fontWeight = FontWeights.NORMAL;
                    AlertDialogFactory.show(item.label, padding, item.color, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024);
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Reached for any id outside 0 to 10. The captured value must then be a
                    // PalletPlacementLineItem.
                    PalletPlacementKt.PalletDetailsCard((PalletPlacementLineItem) captured, composer, 0);
                    return unit;
                }
        }
    }
}
