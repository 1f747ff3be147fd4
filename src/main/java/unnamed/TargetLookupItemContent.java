/*
 * Draws one of three lazy-list items, chosen by $r8$classId, from a shared focus requester, two
 * mutable states and a view model. Id 0 is a location lookup block: title with icon, a query field
 * with a keyboard action handler, a status message, an optional progress bar and an empty-result
 * placeholder. The default id is the same block for pallets, reading LookupState. Id 1 is a target
 * row: a label for the current target type with a clickable change link, followed by an input
 * field. The two states hold different types depending on the id.
 */
package unnamed;

import com.zallenex.wms.R;
import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType;

public final class TargetLookupItemContent implements ComposableFunction3 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Holds the query String for ids 0 and 2. For id 1 it holds a UiState whose targetType picks
     * the label.
     */
    public final MutableState queryState;
    public final /* synthetic */ FlowHolder focusRequester;
    /**
     * Holds LocationLookupState for id 0, the field text String for id 1, and LookupState for the
     * default id.
     */
    public final /* synthetic */ MutableState secondState;
    /**
     * Cast to TargetLookupViewModel for id 0, ViewModelHolder for id 1 and PalletLookupViewModel
     * otherwise. Passing a view model that does not fit the id makes the cast throw
     * ClassCastException.
     */
    public final /* synthetic */ BaseWorker viewModel;

    public /* synthetic */ TargetLookupItemContent(FlowHolder flowHolder, MutableState mutableState, BaseWorker baseWorker, MutableState mutableState2, int i) {
        // The final argument selects the branch in invoke and stays fixed for the life of the
        // instance.
        this.$r8$classId = i;
        this.focusRequester = flowHolder;
        this.queryState = mutableState;
        this.viewModel = baseWorker;
        this.secondState = mutableState2;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        MutableState secondState = this.secondState;
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        FlowHolder focusRequester = this.focusRequester;
        BaseWorker viewModel = this.viewModel;
        MutableState queryState = this.queryState;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(item, "$this$item");
                // When $changed masked with 81 equals 16 and the composer is skipping, the item
                // keeps its previous output and returns.
                if ((intValue & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The same 16 is used for the gap under the title and again after the status area.
                float largeSpacing = 16;
                String title = HashCombiner.labelText(modifierCompanion, largeSpacing, composer, R.string.location_lookup_title, composer);
                String subtitle = StringResolver.resolve(composer, R.string.location_lookup_subtitle);
                // The icon is built once and cached
                ImageVector icon = Checks.findReplaceIcon;
                // Only the first pass builds the path. Later passes, from any instance, reuse the
                // vector stored in Checks.findReplaceIcon.
                if (icon == null) {
                    // The icon uses a 24 by 24 size and viewport. It has two closed subpaths, each
                    // opened with moveTo and ended with close, filled solid black.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.FindReplace", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidFill fill = new SolidFill(ColorConstants.BLACK);
                    IconPathBuilder path = new IconPathBuilder(1);
                    path.moveTo(11.0F, 6.0F);
                    path.curveToRelative(1.38F, 0.0F, 2.63F, 0.56F, 3.54F, 1.46F);
                    path.lineTo(12.0F, 10.0F);
                    path.horizontalLineToRelative(6.0F);
                    path.lineTo(18.0F, 4.0F);
                    path.lineToRelative(-2.05F, 2.05F);
                    path.curveTo(14.68F, 4.78F, 12.93F, 4.0F, 11.0F, 4.0F);
                    path.curveToRelative(-3.53F, 0.0F, -6.43F, 2.61F, -6.92F, 6.0F);
                    path.lineTo(6.1F, 10.0F);
                    path.curveToRelative(0.46F, -2.28F, 2.48F, -4.0F, 4.9F, -4.0F);
                    path.close();
                    path.moveTo(16.64F, 15.14F);
                    path.curveToRelative(0.66F, -0.9F, 1.12F, -1.97F, 1.28F, -3.14F);
                    path.lineTo(15.9F, 12.0F);
                    path.curveToRelative(-0.46F, 2.28F, -2.48F, 4.0F, -4.9F, 4.0F);
                    path.curveToRelative(-1.38F, 0.0F, -2.63F, -0.56F, -3.54F, -1.46F);
                    path.lineTo(10.0F, 12.0F);
                    path.lineTo(4.0F, 12.0F);
                    path.verticalLineToRelative(6.0F);
                    path.lineToRelative(2.05F, -2.05F);
                    path.curveTo(7.32F, 17.22F, 9.07F, 18.0F, 11.0F, 18.0F);
                    path.curveToRelative(1.55F, 0.0F, 2.98F, -0.51F, 4.14F, -1.36F);
                    path.lineTo(20.0F, 21.49F);
                    path.lineTo(21.49F, 20.0F);
                    path.lineToRelative(-4.85F, -4.86F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    // The vector is cached right after it is built, so later recompositions skip
                    // all path work.
                    icon = builder.build();
                    Checks.findReplaceIcon = icon;
                }
                ComposeUtilKt.titleWithSubtitle(title, subtitle, icon, ThemeColors.tint, null, composer, 3072);
                ComposeUtilKt.EmptyColumn(composer, SizeKt.height(modifierCompanion, 20));
                // The field reads the query state directly, so each edit recomposes this item with
                // the new text.
                String str = (String) queryState.getValue();
                CornerShape ofSize = TextStyles.ofSize(14);
                KeyboardSettings alignment = Alignments.imeAction;
                ContentPadding padding = new ContentPadding(7, 7, 113);
                // The keyboard action handler is built afresh on every composition from the view
                // model, focus requester and query state, unlike the change callback below.
                TextFieldHandle handle = new TextFieldHandle(62, new ClickHandler((TargetLookupViewModel) viewModel, focusRequester, queryState, 4));
                ModifierValue fieldModifier = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), focusRequester);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // The change callback sits in its own replaceable group so its slot position stays
                // stable. It is created only while the slot holds the empty marker, so one
                // StateUpdateLambda serves every recomposition.
                composerImpl2.startReplaceableGroup(-1281333098);
                Object rememberedValue = composerImpl2.rememberedValue();
                if (rememberedValue == emptyMarker) {
                    rememberedValue = new StateUpdateLambda(queryState, 11);
                    composerImpl2.updateValue(rememberedValue);
                }
                UnaryFunction onValueChange = (UnaryFunction) rememberedValue;
                composerImpl2.end(false);
                // The trailing composable slot reads the query state, and the field takes focus
                // through the shared focus requester.
                TextFieldKt.TextField(str, onValueChange, fieldModifier, false, false, null, TextFieldDefaults.defaultLabel, null, TextFieldDefaults.defaultIcon, ComposableLambdas.composableLambda(2058238534, new ScreenContent(queryState, 17), composer), false, alignment, padding, handle, true, 0, 0, null, ofSize, null, composer, 907542576, 12607488, 0, 6044856);
                float smallSpacing = 8;
                ComposeUtilKt.EmptyColumn(composer, SizeKt.height(modifierCompanion, smallSpacing));
                // The status message comes from the current lookup state on every pass.
                ComposeUtilKt.updateCursorRect(((LocationLookupState) secondState.getValue()).message, null, composer, 0);
                // The progress area has its own group because its content appears and disappears
                // with isLoading. The extra 8 gap is shown only while loading.
                composerImpl2.startReplaceableGroup(-1281290428);
                if (((LocationLookupState) secondState.getValue()).isLoading) {
                    ComposeUtilKt.EmptyColumn(composer, SizeKt.height(modifierCompanion, smallSpacing));
                    ProgressIndicator.linear(ModifierUtils.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), TextStyles.color()), 0L, 0L, composer, 0);
                }
                composerImpl2.end(false);
                ComposeUtilKt.EmptyColumn(composer, SizeKt.height(modifierCompanion, largeSpacing));
                // A null result shows the empty-location placeholder. A non-null result adds
                // nothing to this item.
                if (((LocationLookupState) secondState.getValue()).result == null) {
                    ComposeUtilKt.ContentDialog(ContextKt.emptyLocationIcon(), StringResolver.resolve(composer, R.string.location_lookup_empty), null, composer, 0);
                }
                return unit;
            }
            case 1: {
                LazyItemScope item2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(item2, "$this$item");
                if ((intValue2 & 81) == 16) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                // After an 8 gap, the row is emitted by hand with a start-arranged, vertically
                // centered measure policy. Its node is created while inserting and reused
                // otherwise, then given the policy, the composition locals, the key hash and the
                // modifier.
                ComposeUtilKt.EmptyColumn(composer2, SizeKt.height(modifierCompanion, 8));
                VerticalAlignment centerVertical = Alignments.centerVertical;
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertical, composer2, 48);
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                int compositeKeyHash = composerImpl4.compositeKeyHash;
                CompositionLocalMap currentCompositionLocalScope = composerImpl4.currentCompositionLocalScope();
                ModifierValue withDefaults = ModifierUtils.withDefaults(composer2, modifierCompanion);
                ComposeUiNode.Companion.getClass();
                NodeFactory nodeFactory = StyleTokens.primaryShape;
                composerImpl4.startReusableNode();
                if (composerImpl4.inserting) {
                    composerImpl4.createNode(nodeFactory);
                } else {
                    composerImpl4.useNode();
                }
                PalletPlacementKt.setComposerValue(composer2, StyleTokens.secondaryTokenC, rowMeasurePolicy);
                PalletPlacementKt.setComposerValue(composer2, StyleTokens.secondaryTokenB, currentCompositionLocalScope);
                NodeUpdater tokend = StyleTokens.secondaryTokenD;
                // The composite key hash is written only when inserting or when the remembered
                // hash differs, so an unchanged row skips that update.
                if (composerImpl4.inserting || !Checks.areEqual(composerImpl4.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    NodeHelpers.updateNode(compositeKeyHash, composerImpl4, compositeKeyHash, tokend);
                }
                PalletPlacementKt.setComposerValue(composer2, StyleTokens.secondaryTokenA, withDefaults);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // LOCATION shows the location label and any other target type shows the pallet
                // label. Each branch uses its own group key, so switching types swaps between two
                // separate groups.
                String targetLabel = ((UiState) queryState.getValue()).targetType == PalletMoveTargetType.LOCATION
                        ? HashCombiner.groupedString(composerImpl4, -684893165, R.string.pallet_box_movement_target_location, composer2, false)
                        : HashCombiner.groupedString(composerImpl4, -684890159, R.string.pallet_box_movement_target_pallet, composer2, false);
                CompositionLocalKey typographyKey = LocalTypography.INSTANCE;
                TextStyle textStyle = ((Typography) composerImpl4.consume(typographyKey)).bodyLarge;
                FontWeights fontWeight = FontWeights.emphasized;
                long textColor = ThemeColors.text;
                // weight(1, true) gives the label the remaining width, leaving the change link at
                // its natural size beside it.
                AlertDialogFactory.text(targetLabel, rowScope.weight(1.0F, true), textColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 196992, 0, 65496);
                String changeTarget = StringResolver.resolve(composer2, R.string.pallet_box_movement_change_target);
                TextStyle textStyle2 = ((Typography) composerImpl4.consume(typographyKey)).bodyLarge;
                long accentColor = ((ThemeColorScheme) composerImpl4.consume(LocalColors.INSTANCE)).accentColor;
                // Tapping the padded link runs a DestinationSubmitAction built from the view model
                // and the second state.
                AlertDialogFactory.text(changeTarget,
                        PaddingKt.padding(ClickableKt.clickable$default(modifierCompanion, false, null,
                        new DestinationSubmitAction((ViewModelHolder) viewModel, secondState, 1), 7), 4), accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer2, 0, 0,
                        65528);
                // end(true) closes the node group that startReusableNode opened for the row.
                composerImpl4.end(true);
                ComposeUtilKt.EmptyColumn(composer2, SizeKt.height(modifierCompanion, 6));
                // For this id the second state supplies the field text, while the query state only
                // feeds two of the composable slots.
                String str2 = (String) secondState.getValue();
                CornerShape ofSize2 = TextStyles.ofSize(14);
                ContentPadding padding2 = new ContentPadding(7, 7, 113);
                ModifierValue fieldModifier2 = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), focusRequester);
                // As in the other branches, the change callback is remembered once in its own
                // group, here bound to the second state.
                composerImpl4.startReplaceableGroup(461494236);
                Object rememberedValue2 = composerImpl4.rememberedValue();
                if (rememberedValue2 == emptyMarker) {
                    rememberedValue2 = new StateUpdateLambda(secondState, 14);
                    composerImpl4.updateValue(rememberedValue2);
                }
                UnaryFunction onValueChange2 = (UnaryFunction) rememberedValue2;
                composerImpl4.end(false);
                // Three composable slots are passed, two reading the query state and one reading
                // the input state. No keyboard action handler or IME setting is passed for this
                // field.
                TextFieldKt.TextField(str2, onValueChange2, fieldModifier2, false, false, null, ComposableLambdas.composableLambda(494022903, new ScreenContent(queryState, 20), composer2), null,
                        ComposableLambdas.composableLambda(-658474827, new ScreenContent(queryState, 21), composer2), ComposableLambdas.composableLambda(912759956, new ScreenContent(secondState, 22), composer2), false, null, padding2,
                        null, true, 0, 0, null, ofSize2, null, composer2, 907542576, 12582912, 0, 6126776);
                return unit;
            }
            default: {
                LazyItemScope item3 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(item3, "$this$item");
                if ((intValue3 & 81) == 16) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return unit;
                    }
                }
                float largeSpacing2 = 16;
                // Same structure as id 0, but with pallet title and subtitle strings and the
                // pallet icon tinted with the accent color.
                ComposeUtilKt.titleWithSubtitle(HashCombiner.labelText(modifierCompanion, largeSpacing2, composer3, R.string.pallet_lookup_title, composer3), StringResolver.resolve(composer3, R.string.pallet_lookup_subtitle), Checks.palletIcon(), ThemeColors.accent, null, composer3, 3072);
                ComposeUtilKt.EmptyColumn(composer3, SizeKt.height(modifierCompanion, 20));
                String str3 = (String) queryState.getValue();
                CornerShape ofSize3 = TextStyles.ofSize(14);
                KeyboardSettings alignment2 = Alignments.imeAction;
                ContentPadding padding3 = new ContentPadding(7, 7, 113);
                // The keyboard action handler casts the view model to PalletLookupViewModel, so
                // this branch needs that type.
                TextFieldHandle handle2 = new TextFieldHandle(62, new ClickHandler((PalletLookupViewModel) viewModel, focusRequester, queryState, 8));
                ModifierValue fieldModifier3 = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), focusRequester);
                ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                // These group keys differ from id 0's, which keeps the remembered callbacks of the
                // two branches in separate slots.
                composerImpl6.startReplaceableGroup(848189235);
                Object rememberedValue3 = composerImpl6.rememberedValue();
                if (rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new StateUpdateLambda(queryState, 18);
                    composerImpl6.updateValue(rememberedValue3);
                }
                UnaryFunction onValueChange3 = (UnaryFunction) rememberedValue3;
                composerImpl6.end(false);
                TextFieldKt.TextField(str3, onValueChange3, fieldModifier3, false, false, null, PalletLookupDefaults.defaultLabel, null, PalletLookupDefaults.defaultIcon, ComposableLambdas.composableLambda(-1878276342, new ScreenContent(queryState, 27), composer3), false, alignment2, padding3, handle2, true, 0, 0, null, ofSize3, null, composer3, 907542576, 12607488, 0, 6044856);
                float smallSpacing2 = 8;
                ComposeUtilKt.EmptyColumn(composer3, SizeKt.height(modifierCompanion, smallSpacing2));
                ComposeUtilKt.updateCursorRect(((LookupState) secondState.getValue()).message, null, composer3, 0);
                composerImpl6.startReplaceableGroup(848231619);
                // The progress bar and its extra 8 gap appear only while LookupState.isLoading is
                // true.
                if (((LookupState) secondState.getValue()).isLoading) {
                    ComposeUtilKt.EmptyColumn(composer3, SizeKt.height(modifierCompanion, smallSpacing2));
                    ProgressIndicator.linear(ModifierUtils.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), TextStyles.color()), 0L, 0L, composer3, 0);
                }
                composerImpl6.end(false);
                ComposeUtilKt.EmptyColumn(composer3, SizeKt.height(modifierCompanion, largeSpacing2));
                // A null result shows the empty-pallet placeholder with its own message.
                if (((LookupState) secondState.getValue()).result == null) {
                    ComposeUtilKt.ContentDialog(LookupIcons.emptyPalletIcon(), StringResolver.resolve(composer3, R.string.pallet_lookup_empty), null, composer3, 0);
                }
                return unit;
            }
        }
    }
}
