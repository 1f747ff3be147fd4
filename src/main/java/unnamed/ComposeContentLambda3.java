/*
 * Composable content lambda that switches on an integer kind to emit one of six UI fragments. Its
 * three untyped fields change meaning with the kind. Kinds 0, 1, 2 and the default each build an
 * action task from a view model, a data item and a mutable state, then render a filled button with
 * fixed content. Kind 3 renders a text button wired to a dialog action, and kind 4 lays out a row
 * with a tinted icon box, two lines of text and a trailing icon. Every branch first checks whether
 * the composer may skip the whole group.
 */
package unnamed;

import com.zallenex.wms.features.container.data.dto.ContainerListItemDto;
import com.zallenex.wms.features.home.data.WmsLocationDto;

public final class ComposeContentLambda3 implements TwoArgFunction {
    /**
     * Selects the branch in invoke: values 0 to 4 have their own branch, and any other value falls
     * to the default branch.
     */
    public final int kind;
    public final Object viewModel;
    public final Object callback;
    public final Object dataItem;

    /**
     * General constructor; dataItem comes second and callback third in the parameter order, unlike
     * the field order.
     */
    public ComposeContentLambda3(Object viewModel, Object dataItem, Object callback, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.dataItem = dataItem;
        this.callback = callback;
    }

    /**
     * Fixes kind to 3; the second argument lands in callback and the third in dataItem, and kind 3
     * passes them to the dialog action in that order.
     */
    public ComposeContentLambda3(ContainerListViewModel containerListViewModel, MutableValue callback, MutableValue dataItem) {
        this.kind = 3;
        this.viewModel = containerListViewModel;
        this.callback = callback;
        this.dataItem = dataItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                // When the flags masked with 11 equal 2 and the composer reports it is skipping,
                // the group is skipped to its end and nothing is emitted; otherwise the content is
                // built again.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return UnitResult.INSTANCE;
                    }
                }
                PalletSelection palletSelection = (PalletSelection) this.dataItem;
                MutableValue state = (MutableValue) this.callback;
                PalletViewModel palletViewModel = (PalletViewModel) this.viewModel;
                // The action task bundles the pallet view model, the selected pallet and the state
                // with tag 5; the other button branches use tags 6, 7 and 15 for their own view
                // models.
                ActionTask action = new ActionTask(palletViewModel, palletSelection, state, 5);
                MaterialDefaultsValue defaults = MaterialDefaults.DEFAULT;
                // Renders a button that runs the action, coloured from the primary colour, with
                // the pallet button content; the trailing integers pass unchanged to the button
                // call.
                SubmittingIconCache.button(action, null, false, null, MaterialDefaults.colors(AppColors.primary, 0L, 0L, composer, 14), null, null, null, null, PalletButtonContent.content, composer, 805306368, 494);
                return UnitResult.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return UnitResult.INSTANCE;
                    }
                }
                WmsLocationDto wmsLocationDto = (WmsLocationDto) this.dataItem;
                MutableValue state = (MutableValue) this.callback;
                LocationViewModel locationViewModel = (LocationViewModel) this.viewModel;
                ActionTask action = new ActionTask(locationViewModel, wmsLocationDto, state, 6);
                MaterialDefaultsValue defaults = MaterialDefaults.DEFAULT;
                SubmittingIconCache.button(action, null, false, null, MaterialDefaults.colors(AppColors.primary, 0L, 0L, composer, 14), null, null, null, null, LocationButtonContent.content, composer, 805306368, 494);
                return UnitResult.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return UnitResult.INSTANCE;
                    }
                }
                ContainerListItemDto containerListItemDto = (ContainerListItemDto) this.dataItem;
                MutableValue state = (MutableValue) this.callback;
                ContainerListViewModel containerListViewModel = (ContainerListViewModel) this.viewModel;
                ActionTask action = new ActionTask(containerListViewModel, containerListItemDto, state, 7);
                MaterialDefaultsValue defaults = MaterialDefaults.DEFAULT;
                // Differs from the pallet and location branches only in using the alternate colour
                // and the container item content.
                SubmittingIconCache.button(action, null, false, null, MaterialDefaults.colors(AppColors.alternate, 0L, 0L, composer, 14), null, null, null, null, ContainerButtonContent.itemButtonContent, composer, 805306368, 494);
                return UnitResult.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return UnitResult.INSTANCE;
                    }
                }
                // Kind 3 builds no action task: the dialog action gets the container view model
                // and both mutable values with tag 1, and the content goes into a text button.
                SubmittingIconCache.textButton(new DialogAction((ContainerListViewModel) this.viewModel, (MutableValue) this.callback, (MutableValue) this.dataItem, 1), null, false, null, null, null, null, ContainerButtonContent.textButtonContent, composer, 805306368, 510);
                return UnitResult.INSTANCE;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    UiComposerImpl skipComposer = (UiComposerImpl) composer;
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return UnitResult.INSTANCE;
                    }
                }
                // Kind 4 reads its fields differently: viewModel is cast to an icon image,
                // dataItem to the title string and callback to the secondary string.
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                UiModifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f), 14);
                AlignmentValue rowAlignment = Alignments.rowAlignment;
                RowPolicy rowPolicy = RowPolicies.create(Arrangements.horizontal, rowAlignment, composer, 48);
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Each node captures the current compound key hash and locals before it starts, so
                // the setters below record the values in effect at this point of composition.
                int rowKey = composerImpl.compoundKeyHash;
                LocalsMap rowLocals = composerImpl.currentLocals();
                UiModifier rowMaterialized = ModifierUtils.materialize(composer, rowModifier);
                UiNodeKeys.companion.getClass();
                NodeFactoryFn factory = UiNodeSetters.factory;
                // The node pattern repeats for row, box and column. It starts a node, creates it
                // through the factory on first insertion or reuses the existing one on
                // recomposition, then applies measure policy, locals, key hash and modifier.
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, rowPolicy);
                NodeSetter setLocals = UiNodeSetters.setLocals;
                PalletPlacementKt.setComposerValue(composer, setLocals, rowLocals);
                NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
                // The key hash setter runs only while inserting or when the remembered value
                // differs from the current key, so an unchanged key costs no update on
                // recomposition.
                if (composerImpl.inserting || !SharedUtils.areEqual(composerImpl.rememberedValue(), Integer.valueOf(rowKey))) {
                    MiscUtils.applyCompositeKey(rowKey, composerImpl, rowKey, setKeyHash);
                }
                NodeSetter setModifier = UiNodeSetters.setModifier;
                PalletPlacementKt.setComposerValue(composer, setModifier, rowMaterialized);
                RowScopeValue rowScope = RowScopeValue.INSTANCE;
                // Icon box modifier: built from the companion with 36 and clipped to the icon clip
                // shape, then combined below with the primary colour at alpha 0.15 and the fill
                // shape.
                UiModifier iconBoxModifier = ModifierUtils.withShape(androidx.compose.foundation.layout.c.i(modifierCompanion, 36), IconShapes.clipShape);
                long accent = AppColors.primary;
                UiModifier iconBoxBackground = androidx.compose.foundation.a.b(iconBoxModifier, Colors.withAlpha(0.15f, accent), FillShapes.backgroundShape);
                BoxPolicy boxPolicy = BoxPolicies.create(Alignments.boxAlignment, false);
                int boxKey = composerImpl.compoundKeyHash;
                LocalsMap boxLocals = composerImpl.currentLocals();
                UiModifier boxMaterialized = ModifierUtils.materialize(composer, iconBoxBackground);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, boxPolicy);
                PalletPlacementKt.setComposerValue(composer, setLocals, boxLocals);
                if (composerImpl.inserting || !SharedUtils.areEqual(composerImpl.rememberedValue(), Integer.valueOf(boxKey))) {
                    MiscUtils.applyCompositeKey(boxKey, composerImpl, boxKey, setKeyHash);
                }
                PalletPlacementKt.setComposerValue(composer, setModifier, boxMaterialized);
                UiModifier iconModifier = androidx.compose.foundation.layout.c.i(modifierCompanion, 18);
                // Icon drawn inside the box, tinted with the same primary colour as the box fill.
                StatusIcon.icon((IconImage) this.viewModel, null, iconModifier, accent, composer, 3504, 0);
                // Closes the box node. Each end(true) pairs with the most recent startNode, so the
                // row, box, column order must be kept or the node nesting is unbalanced.
                composerImpl.end(true);
                // Spacer of 12 between the icon box and the text column, emitted as a sibling
                // inside the row.
                MathUtils.spacer(composer, androidx.compose.foundation.layout.c.m(12));
                // The column takes weight 1 with fill, so it absorbs the row width left after the
                // box, spacer and trailing icon.
                UiModifier columnModifier = rowScope.weight(1.0f, true);
                ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.vertical, Alignments.columnAlignment, composer, 0);
                int columnKey = composerImpl.compoundKeyHash;
                LocalsMap columnLocals = composerImpl.currentLocals();
                UiModifier columnMaterialized = ModifierUtils.materialize(composer, columnModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, columnPolicy);
                PalletPlacementKt.setComposerValue(composer, setLocals, columnLocals);
                if (composerImpl.inserting || !SharedUtils.areEqual(composerImpl.rememberedValue(), Integer.valueOf(columnKey))) {
                    MiscUtils.applyCompositeKey(columnKey, composerImpl, columnKey, setKeyHash);
                }
                PalletPlacementKt.setComposerValue(composer, setModifier, columnMaterialized);
                // Title line in emphasis weight, with default colour and style.
                TextComposables.text((String) this.dataItem, null, 0L, 0L, TextWeight.emphasis, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                // Secondary style and muted colour come from composition locals, so they follow
                // whatever typography and palette are provided above this content.
                TextStyleValue secondaryStyle = ((TypeStyles) composerImpl.consume(TypographyLocals.LOCAL)).secondaryStyle;
                long mutedColor = ((ColorPalette) composerImpl.consume(ColorLocals.LOCAL)).mutedColor;
                TextComposables.text((String) this.callback, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, secondaryStyle, composer, 0, 0, 65530);
                composerImpl.end(true);
                // Trailing icon placed after the column in the row, tinted with the muted colour
                // at alpha 0.5.
                StatusIcon.icon(IconSet.trailingIcon(), null, null, Colors.withAlpha(0.5f, ((ColorPalette) composerImpl.consume(ColorLocals.LOCAL)).mutedColor), composer, 48, 4);
                // Closes the row opened at the start of this branch.
                composerImpl.end(true);
                return UnitResult.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return UnitResult.INSTANCE;
                    }
                }
                PalletSelection palletSelection = (PalletSelection) this.dataItem;
                MutableValue state = (MutableValue) this.callback;
                BoxViewModel boxViewModel = (BoxViewModel) this.viewModel;
                // Default branch mirrors kind 0 but uses the box view model, tag 15 and the box
                // button content.
                ActionTask action = new ActionTask(boxViewModel, palletSelection, state, 15);
                MaterialDefaultsValue defaults = MaterialDefaults.DEFAULT;
                SubmittingIconCache.button(action, null, false, null, MaterialDefaults.colors(AppColors.primary, 0L, 0L, composer, 14), null, null, null, null, BoxButtonContent.content, composer, 805306368, 494);
                return UnitResult.INSTANCE;
            }
        }
    }
}
