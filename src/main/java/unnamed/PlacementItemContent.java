/*
 * Builds one item of a placement screen, choosing a box layout or a pallet layout by the variant
 * given at construction. invoke unpacks the item scope, the composer and the change mask and
 * forwards them to one of two builders. Both emit the same sequence: a section header, an optional
 * source block with a button and a warehouse field, a code field, a target field, a status
 * message, a progress bar, and a heading row with a count badge plus an empty-state hint. The
 * state holders come from the constructor and are shared with the caller; the builders read them
 * and pass them to remembered setters and submit actions. Variant 0 expects ItemState and
 * BoxPlacementSync, any other variant PalletState and PalletPlacementSync, and a mismatch fails at
 * the casts.
 */
package unnamed;

import com.zallenex.wms.R;

/**
 * Every field is final and set once in the constructor, so both builders read the same holders on
 * every invocation.
 */
public final class PlacementItemContent implements ComposableFunction3 {
   // 0 renders the box placement item, any other value the pallet placement item.
   public final int variant;
   /**
    * Combined into the code field's modifier in both variants.
    */
   public final FlowHolder firstFocusRequester;
   /**
    * Combined into the target field's modifier and also handed to that field's FieldSubmitAction.
    */
   public final FlowHolder secondFocusRequester;
   /**
    * Holds an ItemState when variant is 0 and a PalletState otherwise. Each builder casts its
    * value to the type it expects, and the source action is rebuilt when composerImpl.changed
    * reports this holder as changed.
    */
   public final MutableStateHolder placementState$delegate;
   /**
    * Only passed into PlacementAction, together with the placement holder and the remove handler.
    */
   public final MutableStateHolder selectionHandler$delegate;
   /**
    * Only passed into PlacementAction, together with the placement holder and the selection
    * handler.
    */
   public final MutableStateHolder removeHandler$delegate;
   /**
    * Supplies the warehouse field's String value; it is read only when the current source equals
    * LocationInfo.OTHER_WAREHOUSE.
    */
   public final MutableStateHolder warehouseNameState$delegate;
   /**
    * Text of the code field. It is also captured by the code submit action, the code field's
    * trailing content and the remembered setter.
    */
   public final MutableStateHolder primaryTextState$delegate;
   /**
    * Cast to BoxPlacementSync by the box builder and to PalletPlacementSync by the pallet builder,
    * then passed to both submit actions. Any other runtime type throws ClassCastException once the
    * item composes past the source block.
    */
   public final BaseWorker focusManager;
   /**
    * Text of the target field. It is also captured by the target submit action, the target field's
    * trailing content and the remembered setter.
    */
   public final MutableStateHolder secondaryTextState$delegate;

   /**
    * Stores every argument as given. Variant is the last parameter but the first assignment, and
    * the order of the assignments has no effect.
    */
   public PlacementItemContent(FlowHolder firstFocusRequester, FlowHolder secondFocusRequester, MutableStateHolder placementState, MutableStateHolder selectionHandler, MutableStateHolder removeHandler, MutableStateHolder warehouseNameState, MutableStateHolder primaryTextState, BaseWorker focusManager, MutableStateHolder secondaryTextState, int variant) {
      this.variant = variant;
      this.firstFocusRequester = firstFocusRequester;
      this.secondFocusRequester = secondFocusRequester;
      this.placementState$delegate = placementState;
      this.selectionHandler$delegate = selectionHandler;
      this.removeHandler$delegate = removeHandler;
      this.warehouseNameState$delegate = warehouseNameState;
      this.primaryTextState$delegate = primaryTextState;
      this.focusManager = focusManager;
      this.secondaryTextState$delegate = secondaryTextState;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      // Example: variant 0 goes to the box builder; variant 1, 7 or -2 all go to the pallet
      // builder.
      switch (this.variant) {
         case 0: {
            return this.boxPlacementContent((ItemScope) scope, (UiComposer) composer, ((Number) changed).intValue());
         }
         default: {
            return this.palletPlacementContent((ItemScope) scope, (UiComposer) composer, ((Number) changed).intValue());
         }
      }
   }

   /**
    * Emits the box item top to bottom. Every startGroup is matched by an endGroup on each path
    * through the method, and each startNode by an endGroup(true), so the composer's group stack is
    * balanced when it returns.
    */
   private Object boxPlacementContent(ItemScope scope, UiComposer composer, int changed) {
      CoreUtils.checkParameterNotNull(scope, "$this$item");
      UiComposerImpl skippingComposer;
      // Nothing changed since the last composition: skip the whole item.
      if ((changed & 0x51) == 16 && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
         // On the skip path no state is read and nothing is emitted; the method still returns
         // UnitValue.INSTANCE below.
         skippingComposer.skipGroup();
      } else {
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         float sectionSpacing = 16;
         String title = SpacerOutline.spacedString(modifier, sectionSpacing, composer, R.string.box_placement_title, composer);
         String subtitle = StringResolver.string(composer, R.string.box_placement_subtitle);
         StatusIcon icon = CoreUtils.defaultIcon();
         // This single accent color is passed to the header, to the source background at alpha
         // 0.1, to the source value text, to the badge background at alpha 0.15 and to the count
         // text.
         long accent = ThemeColors.primary;
         ComposeUtilKt.sectionHeader(title, subtitle, icon, accent, null, composer, 3072);
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 20));
         // Read once here to decide whether the source block exists. Later reads of flags, message
         // and items go through the same holder again, so they see its value at that point.
         MutableStateHolder placementState = this.placementState$delegate;
         LocationInfo source = ((ItemState) placementState.getValue()).source;
         UiComposerImpl composerImpl = (UiComposerImpl) composer;
         // Opened before the null check and closed after it, so the groups that follow sit at the
         // same position whether or not the source block is emitted.
         composerImpl.startGroup(354503304);
         VerticalAlign centerVertically = Alignments.centerVertically;
         EmptyMarker empty = ComposerConstants.EMPTY;
         ShapeSpec rectangle = BasicShapes.rectangle;
         // With a null source none of this block is emitted, no source action is remembered, and
         // sourceChosen below evaluates to false.
         if (source != null) {
            UiModifier fullWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
            float cornerRadius = 14;
            UiModifier sourceBackground = androidx.compose.foundation.a.b(ModifierOps.clip(fullWidth, CornerShapes.rounded(cornerRadius)), ColorUtils.withAlpha(0.1F, accent), rectangle);
            float fieldSpacing = 10;
            // The corner radius value 14 is reused as the first spacing argument here, and
            // fieldSpacing 10 as the second.
            UiModifier sourcePadding = androidx.compose.foundation.layout.b.j(sourceBackground, cornerRadius, fieldSpacing);
            RowPolicy rowPolicy = RowPolicies.create(LayoutArrangements.rowArrangement, centerVertically, composer, 54);
            int rowKeyHash = composerImpl.keyHash;
            LocalScopeMap rowLocals = composerImpl.localMap();
            UiModifier rowModifier = ModifierOps.materialize(composer, sourcePadding);
            UiNodeFactory.companion.getClass();
            NodeConstructor nodeConstructor = StyleTokens.nodeConstructor;
            // Each layout node goes through the same steps: startNode, then createNode with the
            // shared constructor while inserting or useNode when an existing node is reused, then
            // setting the measure policy, the local map, the key hash when needed, and the
            // materialized modifier.
            composerImpl.startNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = StyleTokens.setMeasurePolicy;
            PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = StyleTokens.setLocalMap;
            PalletPlacementKt.setComposerValue(composer, setLocalMap, rowLocals);
            NodeSetter setKeyHash = StyleTokens.setKeyHash;
            // The key hash is written only while inserting or when the remembered value differs
            // from the current keyHash. Example: remembered 42 with keyHash 42 skips the update,
            // while remembered 41 triggers it.
            if (composerImpl.inserting || !CoreUtils.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
               KeyHashUpdater.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            NodeSetter setModifier = StyleTokens.setModifier;
            PalletPlacementKt.setComposerValue(composer, setModifier, rowModifier);
            // A column node nested in the row. The label and value texts below become its
            // children, and it takes the bare companion modifier.
            ColumnPolicy columnPolicy = CompositionDefaults.columnPolicy(LayoutArrangements.columnArrangement, Alignments.start, composer, 0);
            int columnKeyHash = composerImpl.keyHash;
            LocalScopeMap columnLocals = composerImpl.localMap();
            UiModifier columnModifier = ModifierOps.materialize(composer, modifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }
            PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, columnPolicy);
            PalletPlacementKt.setComposerValue(composer, setLocalMap, columnLocals);
            if (composerImpl.inserting || !CoreUtils.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
               KeyHashUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            PalletPlacementKt.setComposerValue(composer, setModifier, columnModifier);
            String sourceLabel = StringResolver.string(composer, R.string.placement_source_label);
            // The label style and the secondary text color are consumed from composition locals,
            // so they follow whatever typography and palette are provided above this item.
            TextStyleSpec labelStyle = ((TypographySet) composerImpl.consume(TypographyLocals.LOCAL)).labelStyle;
            AlertDialogFactory.text(sourceLabel, null, ((ColorPalette) composerImpl.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                  65530);
            // The value text is the source mapped through SourceLabels.label, drawn in the accent
            // color with emphasis weight.
            AlertDialogFactory.text(SourceLabels.label(source, composer), null, accent, 0L, TextWeight.EMPHASIS, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0,
                  131034);
            // Closes the column node only. The row stays open, so the button emitted next becomes
            // the column's sibling inside the same row.
            composerImpl.endGroup(true);
            composerImpl.startGroup(-1195318477);
            // The action is rebuilt when the placement holder is reported as changed or when the
            // slot still holds EMPTY on first composition; otherwise the cached PlacementAction is
            // reused. Its last argument is 1 here and 3 in the pallet builder.
            boolean stateChanged = composerImpl.changed(placementState);
            Object sourceAction = composerImpl.rememberedValue();
            if (stateChanged || sourceAction == empty) {
               sourceAction = new PlacementAction(placementState, this.selectionHandler$delegate, this.removeHandler$delegate, 1);
               composerImpl.updateRememberedValue(sourceAction);
            }
            ActionRunnable onSourceClick = (ActionRunnable) sourceAction;
            composerImpl.endGroup(false);
            // The remembered action is the first argument, and the button content is the shared
            // BoxPlacementLambdas.buttonContent.
            ComposeHelpers.button(onSourceClick, null, false, null, null, BoxPlacementLambdas.buttonContent, composer, 196608, 30);
            // Closes the row node opened for the source block.
            composerImpl.endGroup(true);
            // A separate group around the warehouse field, so its presence or absence does not
            // shift the groups remembered after it.
            composerImpl.startGroup(354543720);
            // Example: source OTHER_WAREHOUSE emits a spacer and the warehouse field; any other
            // non-null source skips straight to the closing spacer.
            if (source == LocationInfo.OTHER_WAREHOUSE) {
               ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, fieldSpacing));
               MutableStateHolder warehouseName = this.warehouseNameState$delegate;
               String value = (String) warehouseName.getValue();
               RoundedShape fieldShape = CornerShapes.rounded(cornerRadius);
               UiModifier fieldModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
               composerImpl.startGroup(624024422);
               // Keyed on nothing: the setter is built only when the slot holds EMPTY and is then
               // reused for as long as this group stays in the composition.
               Object warehouseSetter = composerImpl.rememberedValue();
               if (warehouseSetter == empty) {
                  warehouseSetter = new UpperCaseTextSetter(warehouseName, 6);
                  composerImpl.updateRememberedValue(warehouseSetter);
               }
               UnaryFunction onWarehouseChange = (UnaryFunction) warehouseSetter;
               composerImpl.endGroup(false);
               // Label and leading icon are shared BoxPlacementLambdas instances. The trailing
               // content wraps the warehouse holder in ScreenContent, created through
               // LambdaFactory.composable on each composition.
               InputFields.outlinedField(value, onWarehouseChange, fieldModifier, false, false, null, BoxPlacementLambdas.warehouseLabel, null, BoxPlacementLambdas.warehouseLeadingIcon,
                     LambdaFactory.composable(-886912029, new ScreenContent(warehouseName, 5), composer), false, null, null, null, true, 0, 0, null,
                     fieldShape, null, composer, 907542960, 12582912, 0, 6159544);
            }
            composerImpl.endGroup(false);
            ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, fieldSpacing));
         }
         // Ends the group opened before the source check. It runs on both the null and the
         // non-null path.
         composerImpl.endGroup(false);
         MutableStateHolder primaryText = this.primaryTextState$delegate;
         String codeValue = (String) primaryText.getValue();
         // Both flags come from fresh reads of the holder. They fill the fourth and fifth
         // arguments of the code field; example: a null source with confirmed false passes false
         // and false.
         boolean confirmed = ((ItemState) placementState.getValue()).confirmed;
         boolean sourceChosen = ((ItemState) placementState.getValue()).source != null;
         float cornerRadius = 14;
         RoundedShape codeShape = CornerShapes.rounded(cornerRadius);
         TextTransform transform = Alignments.textTransform;
         // The same KeyboardSpec arguments are used for the target field.
         KeyboardSpec codeKeyboard = new KeyboardSpec(7, 7, 113);
         // Throws ClassCastException if the worker given to the constructor is not a
         // BoxPlacementSync.
         BoxPlacementSync viewModel = (BoxPlacementSync) this.focusManager;
         // A new submit action is built on every composition rather than remembered; it captures
         // the view model and the code text holder.
         KeyboardActionSpec codeActions = new KeyboardActionSpec(62, new CodeSubmitAction(viewModel, primaryText, 1));
         UiModifier codeModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifier, 1.0F), this.firstFocusRequester);
         composerImpl.startGroup(354579495);
         Object codeSetter = composerImpl.rememberedValue();
         if (codeSetter == empty) {
            // Remembered only when the slot is EMPTY, so the same setter instance serves every
            // later composition of this group.
            codeSetter = new UpperCaseTextSetter(primaryText, 7);
            composerImpl.updateRememberedValue(codeSetter);
         }
         UnaryFunction onCodeChange = (UnaryFunction) codeSetter;
         composerImpl.endGroup(false);
         // The label content captures the whole placement holder. The trailing content captures
         // both the code text and the placement holder.
         ContentComposable codeLabel = LambdaFactory.composable(-1525629945, new ScreenContent(placementState, 6), composer);
         ContentComposable codeLeadingIcon = BoxPlacementLambdas.codeLeadingIcon;
         ContentComposable codeTrailingIcon = LambdaFactory.composable(-181283190, new TrailingIconContent(2, primaryText, placementState), composer);
         // The same holder seen as a StateHolder; every read from here on goes through this alias.
         StateHolder placementView = placementState;
         InputFields.outlinedField(codeValue, onCodeChange, codeModifier, sourceChosen, confirmed, null, codeLabel, null, codeLeadingIcon, codeTrailingIcon, false, transform, codeKeyboard, codeActions, true, 0, 0, null, codeShape,
               null, composer, 907542576, 12607488, 0, 6044832);
         float fieldSpacing = 10;
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, fieldSpacing));
         MutableStateHolder secondaryText = this.secondaryTextState$delegate;
         String targetValue = (String) secondaryText.getValue();
         // Example: confirmed true with processing false gives true; confirmed true with
         // processing true gives false; confirmed false gives false whatever processing holds.
         boolean targetEnabled = ((ItemState) placementView.getValue()).confirmed && !((ItemState) placementView.getValue()).processing;
         RoundedShape targetShape = CornerShapes.rounded(cornerRadius);
         KeyboardSpec targetKeyboard = new KeyboardSpec(7, 7, 113);
         FlowHolder targetFocus = this.secondFocusRequester;
         // Unlike the code action, this one also receives the target focus holder; its tag is 1
         // here and 10 in the pallet builder.
         KeyboardActionSpec targetActions = new KeyboardActionSpec(62, new FieldSubmitAction(viewModel, targetFocus, secondaryText, 1));
         UiModifier targetModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifier, 1.0F), targetFocus);
         composerImpl.startGroup(354626882);
         Object targetSetter = composerImpl.rememberedValue();
         if (targetSetter == empty) {
            targetSetter = new UpperCaseTextSetter(secondaryText, 8);
            composerImpl.updateRememberedValue(targetSetter);
         }
         UnaryFunction onTargetChange = (UnaryFunction) targetSetter;
         composerImpl.endGroup(false);
         // Built like the code field except that no text transform is passed and the label and
         // leading icon are shared lambdas. The target enabled flag sits where sourceChosen sat
         // for the code field.
         InputFields.outlinedField(targetValue, onTargetChange, targetModifier, targetEnabled, false, null, BoxPlacementLambdas.targetLabel, null, BoxPlacementLambdas.targetLeadingIcon, LambdaFactory.composable(-1597035981, new ScreenContent(secondaryText, 7), composer),
               false, null, targetKeyboard, targetActions, true, 0, 0, null, targetShape, null, composer, 907542576, 12582912, 0, 6061232);
         float smallSpacing = 8;
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, smallSpacing));
         // The message is read fresh from the current state each time the item composes.
         ComposeUtilKt.statusMessage(((ItemState) placementView.getValue()).message, null, composer, 0);
         // Example: loading false and saving true still emits the spacer and the bar; only both
         // false leaves this group empty.
         composerImpl.startGroup(354672111);
         if (((ItemState) placementView.getValue()).loading || ((ItemState) placementView.getValue()).saving) {
            ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, smallSpacing));
            ProgressBars.linear(ModifierOps.clip(androidx.compose.foundation.layout.c.c(modifier, 1.0F), CornerShapes.pill()), 0L, 0L, composer, 0);
         }
         composerImpl.endGroup(false);
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, sectionSpacing));
         UiModifier headerWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
         // Heading row for the list: the section title, then the count badge node, created with
         // the same node steps as above.
         RowPolicy rowPolicy = RowPolicies.create(LayoutArrangements.rowArrangement, centerVertically, composer, 54);
         int rowKeyHash = composerImpl.keyHash;
         LocalScopeMap rowLocals = composerImpl.localMap();
         UiModifier rowModifier = ModifierOps.materialize(composer, headerWidth);
         UiNodeFactory.companion.getClass();
         NodeConstructor nodeConstructor = StyleTokens.nodeConstructor;
         composerImpl.startNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor);
         } else {
            composerImpl.useNode();
         }
         NodeSetter setMeasurePolicy = StyleTokens.setMeasurePolicy;
         PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, rowPolicy);
         NodeSetter setLocalMap = StyleTokens.setLocalMap;
         PalletPlacementKt.setComposerValue(composer, setLocalMap, rowLocals);
         NodeSetter setKeyHash = StyleTokens.setKeyHash;
         if (composerImpl.inserting || !CoreUtils.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            KeyHashUpdater.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
         }
         NodeSetter setModifier = StyleTokens.setModifier;
         PalletPlacementKt.setComposerValue(composer, setModifier, rowModifier);
         String sectionTitle = StringResolver.string(composer, R.string.box_placement_items_section);
         TextWeight emphasis = TextWeight.EMPHASIS;
         AlertDialogFactory.text(sectionTitle, null, 0L, 0L, emphasis, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
         // The badge modifier clips the bare companion modifier to a pill, sets the background to
         // the accent at alpha 0.15, then applies spacing 10 and 3.
         UiModifier badgeModifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.a.b(ModifierOps.clip(modifier,
               CornerShapes.pill()), ColorUtils.withAlpha(0.15F, accent), rectangle), fieldSpacing, 3);
         // A centered box policy, which places the count text in the middle of the badge.
         BoxPolicy boxPolicy = BoxPolicies.create(Alignments.center, false);
         int boxKeyHash = composerImpl.keyHash;
         LocalScopeMap boxLocals = composerImpl.localMap();
         UiModifier boxModifier = ModifierOps.materialize(composer, badgeModifier);
         composerImpl.startNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor);
         } else {
            composerImpl.useNode();
         }
         PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, boxPolicy);
         PalletPlacementKt.setComposerValue(composer, setLocalMap, boxLocals);
         if (composerImpl.inserting || !CoreUtils.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            KeyHashUpdater.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
         }
         PalletPlacementKt.setComposerValue(composer, setModifier, boxModifier);
         // The badge shows String.valueOf of ItemList.count(). Example: three items give "3", and
         // an empty list gives "0" while the hint below also shows.
         AlertDialogFactory.text(String.valueOf(((ItemList) ((ItemState) placementView.getValue()).items).count()), null, accent, 0L, emphasis, 0L, null, 0L, 0,
               false, 0, 0, ((TypographySet) composerImpl.consume(TypographyLocals.LOCAL)).valueStyle, composer, 196992, 0, 65498);
         // The first endGroup(true) closes the badge box and the second closes the heading row.
         composerImpl.endGroup(true);
         composerImpl.endGroup(true);
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, smallSpacing));
         // The empty-state hint is emitted after the row, so it appears only in addition to the
         // "0" badge and never replaces it.
         if (((ItemList) ((ItemState) placementView.getValue()).items).isEmpty()) {
            ComposeUtilKt.emptyState(CoreUtils.defaultIcon(), StringResolver.string(composer, R.string.box_placement_empty), null, composer, 0);
         }
      }
      // Returned on both the skip path and the emit path.
      return UnitValue.INSTANCE;
   }

   /**
    * Emits the pallet item in the same order as the box builder, with these differences: it reads
    * PalletState, uses the pallet header icon, passes 3 to PlacementAction, submits codes through
    * PalletCodeSubmitAction, ties the target field only to confirmed, shows progress only while
    * loading, and counts pallets with size().
    */
   private Object palletPlacementContent(ItemScope scope, UiComposer composer, int changed) {
      CoreUtils.checkParameterNotNull(scope, "$this$item");
      UiComposerImpl skippingComposer;
      // Nothing changed since the last composition: skip the whole item.
      if ((changed & 0x51) == 16 && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
         skippingComposer.skipGroup();
      } else {
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         float sectionSpacing = 16;
         String title = SpacerOutline.spacedString(modifier, sectionSpacing, composer, R.string.pallet_placement_title, composer);
         String subtitle = StringResolver.string(composer, R.string.pallet_placement_subtitle);
         // The header icon comes from StringResolver.palletIcon instead of the default icon used
         // by the box builder.
         StatusIcon icon = StringResolver.palletIcon();
         long accent = ThemeColors.primary;
         ComposeUtilKt.sectionHeader(title, subtitle, icon, accent, null, composer, 3072);
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 20));
         MutableStateHolder placementState = this.placementState$delegate;
         // Casting here throws ClassCastException if the holder carries an ItemState while the
         // variant selected this builder.
         LocationInfo source = ((PalletState) placementState.getValue()).source;
         UiComposerImpl composerImpl = (UiComposerImpl) composer;
         // Wraps the optional source block so that its absence does not move later groups; it is
         // closed after the block on both paths.
         composerImpl.startGroup(-69296158);
         VerticalAlign centerVertically = Alignments.centerVertically;
         EmptyMarker empty = ComposerConstants.EMPTY;
         ShapeSpec rectangle = BasicShapes.rectangle;
         if (source != null) {
            UiModifier fullWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
            float cornerRadius = 14;
            UiModifier sourceBackground = androidx.compose.foundation.a.b(ModifierOps.clip(fullWidth, CornerShapes.rounded(cornerRadius)), ColorUtils.withAlpha(0.1F, accent), rectangle);
            float fieldSpacing = 10;
            UiModifier sourcePadding = androidx.compose.foundation.layout.b.j(sourceBackground, cornerRadius, fieldSpacing);
            RowPolicy rowPolicy = RowPolicies.create(LayoutArrangements.rowArrangement, centerVertically, composer, 54);
            int rowKeyHash = composerImpl.keyHash;
            LocalScopeMap rowLocals = composerImpl.localMap();
            UiModifier rowModifier = ModifierOps.materialize(composer, sourcePadding);
            UiNodeFactory.companion.getClass();
            NodeConstructor nodeConstructor = StyleTokens.nodeConstructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = StyleTokens.setMeasurePolicy;
            PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = StyleTokens.setLocalMap;
            PalletPlacementKt.setComposerValue(composer, setLocalMap, rowLocals);
            NodeSetter setKeyHash = StyleTokens.setKeyHash;
            if (composerImpl.inserting || !CoreUtils.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
               KeyHashUpdater.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            NodeSetter setModifier = StyleTokens.setModifier;
            PalletPlacementKt.setComposerValue(composer, setModifier, rowModifier);
            ColumnPolicy columnPolicy = CompositionDefaults.columnPolicy(LayoutArrangements.columnArrangement, Alignments.start, composer, 0);
            int columnKeyHash = composerImpl.keyHash;
            LocalScopeMap columnLocals = composerImpl.localMap();
            UiModifier columnModifier = ModifierOps.materialize(composer, modifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }
            PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, columnPolicy);
            PalletPlacementKt.setComposerValue(composer, setLocalMap, columnLocals);
            if (composerImpl.inserting || !CoreUtils.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
               KeyHashUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            PalletPlacementKt.setComposerValue(composer, setModifier, columnModifier);
            String sourceLabel = StringResolver.string(composer, R.string.placement_source_label);
            TextStyleSpec labelStyle = ((TypographySet) composerImpl.consume(TypographyLocals.LOCAL)).labelStyle;
            AlertDialogFactory.text(sourceLabel, null, ((ColorPalette) composerImpl.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                  65530);
            AlertDialogFactory.text(SourceLabels.label(source, composer), null, accent, 0L, TextWeight.EMPHASIS, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0,
                  131034);
            composerImpl.endGroup(true);
            composerImpl.startGroup(464611981);
            boolean stateChanged = composerImpl.changed(placementState);
            Object sourceAction = composerImpl.rememberedValue();
            if (stateChanged || sourceAction == empty) {
               // Same remember rule as the box builder: the action is rebuilt when the placement
               // holder is reported as changed or the slot is EMPTY, and this builder passes 3 as
               // the last argument.
               sourceAction = new PlacementAction(placementState, this.selectionHandler$delegate, this.removeHandler$delegate, 3);
               composerImpl.updateRememberedValue(sourceAction);
            }
            ActionRunnable onSourceClick = (ActionRunnable) sourceAction;
            composerImpl.endGroup(false);
            ComposeHelpers.button(onSourceClick, null, false, null, null, PalletPlacementLambdas.buttonContent, composer, 196608, 30);
            composerImpl.endGroup(true);
            composerImpl.startGroup(-69255742);
            // Example: OTHER_WAREHOUSE adds the warehouse field; any other non-null source emits
            // only the label, the button and the closing spacer.
            if (source == LocationInfo.OTHER_WAREHOUSE) {
               ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, fieldSpacing));
               MutableStateHolder warehouseName = this.warehouseNameState$delegate;
               String value = (String) warehouseName.getValue();
               RoundedShape fieldShape = CornerShapes.rounded(cornerRadius);
               UiModifier fieldModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
               composerImpl.startGroup(1030195648);
               Object warehouseSetter = composerImpl.rememberedValue();
               if (warehouseSetter == empty) {
                  // Cached once per group, like the box setters; this builder passes tag 21.
                  warehouseSetter = new UpperCaseTextSetter(warehouseName, 21);
                  composerImpl.updateRememberedValue(warehouseSetter);
               }
               UnaryFunction onWarehouseChange = (UnaryFunction) warehouseSetter;
               composerImpl.endGroup(false);
               InputFields.outlinedField(value, onWarehouseChange, fieldModifier, false, false, null, PalletPlacementLambdas.warehouseLabel, null, PalletPlacementLambdas.warehouseLeadingIcon,
                     LambdaFactory.composable(-584722810, new PalletScreenContent(warehouseName, 0), composer), false, null, null, null, true, 0, 0, null,
                     fieldShape, null, composer, 907542960, 12582912, 0, 6159544);
            }
            composerImpl.endGroup(false);
            ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, fieldSpacing));
         }
         // Ends the group opened before the source check, on both the null and the non-null path.
         composerImpl.endGroup(false);
         MutableStateHolder primaryText = this.primaryTextState$delegate;
         String codeValue = (String) primaryText.getValue();
         boolean confirmed = ((PalletState) placementState.getValue()).confirmed;
         boolean sourceChosen = ((PalletState) placementState.getValue()).source != null;
         float cornerRadius = 14;
         RoundedShape codeShape = CornerShapes.rounded(cornerRadius);
         TextTransform transform = Alignments.textTransform;
         KeyboardSpec codeKeyboard = new KeyboardSpec(7, 7, 113);
         // Throws ClassCastException if the worker given to the constructor is not a
         // PalletPlacementSync.
         PalletPlacementSync viewModel = (PalletPlacementSync) this.focusManager;
         // Rebuilt on every composition, capturing the view model and the code text holder.
         KeyboardActionSpec codeActions = new KeyboardActionSpec(62, new PalletCodeSubmitAction(viewModel, primaryText, 1));
         UiModifier codeModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifier, 1.0F), this.firstFocusRequester);
         composerImpl.startGroup(-69219967);
         Object codeSetter = composerImpl.rememberedValue();
         if (codeSetter == empty) {
            codeSetter = new UpperCaseTextSetter(primaryText, 22);
            composerImpl.updateRememberedValue(codeSetter);
         }
         UnaryFunction onCodeChange = (UnaryFunction) codeSetter;
         composerImpl.endGroup(false);
         // The label content captures the placement holder; the trailing content captures the code
         // text and the placement holder.
         ContentComposable codeLabel = LambdaFactory.composable(305778402, new PalletScreenContent(placementState, 1), composer);
         ContentComposable codeLeadingIcon = PalletPlacementLambdas.codeLeadingIcon;
         ContentComposable codeTrailingIcon = LambdaFactory.composable(-833955905, new TrailingIconContent(9, primaryText, placementState), composer);
         StateHolder placementView = placementState;
         InputFields.outlinedField(codeValue, onCodeChange, codeModifier, sourceChosen, confirmed, null, codeLabel, null, codeLeadingIcon, codeTrailingIcon, false, transform, codeKeyboard, codeActions, true, 0, 0, null, codeShape,
               null, composer, 907542576, 12607488, 0, 6044832);
         float fieldSpacing = 10;
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, fieldSpacing));
         MutableStateHolder secondaryText = this.secondaryTextState$delegate;
         String targetValue = (String) secondaryText.getValue();
         // Only confirmed is consulted. Example: confirmed true gives true even while a save is in
         // progress, since no processing flag is read here.
         boolean targetEnabled = ((PalletState) placementView.getValue()).confirmed;
         RoundedShape targetShape = CornerShapes.rounded(cornerRadius);
         KeyboardSpec targetKeyboard = new KeyboardSpec(7, 7, 113);
         FlowHolder targetFocus = this.secondFocusRequester;
         // Same action type as in the box builder but with tag 10; it captures the view model, the
         // target focus holder and the target text.
         KeyboardActionSpec targetActions = new KeyboardActionSpec(62, new FieldSubmitAction(viewModel, targetFocus, secondaryText, 10));
         UiModifier targetModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifier, 1.0F), targetFocus);
         composerImpl.startGroup(-69172481);
         Object targetSetter = composerImpl.rememberedValue();
         if (targetSetter == empty) {
            targetSetter = new UpperCaseTextSetter(secondaryText, 23);
            composerImpl.updateRememberedValue(targetSetter);
         }
         UnaryFunction onTargetChange = (UnaryFunction) targetSetter;
         composerImpl.endGroup(false);
         // Built like the code field except that no text transform is passed and the label and
         // leading icon come from PalletPlacementLambdas.
         InputFields.outlinedField(targetValue, onTargetChange, targetModifier, targetEnabled, false, null, PalletPlacementLambdas.targetLabel, null, PalletPlacementLambdas.targetLeadingIcon, LambdaFactory.composable(-143224266, new PalletScreenContent(secondaryText, 2), composer),
               false, null, targetKeyboard, targetActions, true, 0, 0, null, targetShape, null, composer, 907542576, 12582912, 0, 6061232);
         float smallSpacing = 8;
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, smallSpacing));
         // Shows the pallet state's current message under the target field.
         ComposeUtilKt.statusMessage(((PalletState) placementView.getValue()).message, null, composer, 0);
         composerImpl.startGroup(-69127985);
         // Only loading shows the bar here; there is no second flag as in the box builder.
         // Example: loading true emits the spacer and the bar.
         if (((PalletState) placementView.getValue()).loading) {
            ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, smallSpacing));
            ProgressBars.linear(ModifierOps.clip(androidx.compose.foundation.layout.c.c(modifier, 1.0F), CornerShapes.pill()), 0L, 0L, composer, 0);
         }
         composerImpl.endGroup(false);
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, sectionSpacing));
         UiModifier headerWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
         RowPolicy rowPolicy = RowPolicies.create(LayoutArrangements.rowArrangement, centerVertically, composer, 54);
         int rowKeyHash = composerImpl.keyHash;
         LocalScopeMap rowLocals = composerImpl.localMap();
         UiModifier rowModifier = ModifierOps.materialize(composer, headerWidth);
         UiNodeFactory.companion.getClass();
         NodeConstructor nodeConstructor = StyleTokens.nodeConstructor;
         composerImpl.startNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor);
         } else {
            composerImpl.useNode();
         }
         NodeSetter setMeasurePolicy = StyleTokens.setMeasurePolicy;
         PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, rowPolicy);
         NodeSetter setLocalMap = StyleTokens.setLocalMap;
         PalletPlacementKt.setComposerValue(composer, setLocalMap, rowLocals);
         NodeSetter setKeyHash = StyleTokens.setKeyHash;
         if (composerImpl.inserting || !CoreUtils.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            KeyHashUpdater.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
         }
         NodeSetter setModifier = StyleTokens.setModifier;
         PalletPlacementKt.setComposerValue(composer, setModifier, rowModifier);
         // The title text is the pallet section string. The badge below follows the same clip,
         // background and spacing steps as in the box builder.
         String sectionTitle = StringResolver.string(composer, R.string.pallet_placement_pallets_section);
         TextWeight emphasis = TextWeight.EMPHASIS;
         AlertDialogFactory.text(sectionTitle, null, 0L, 0L, emphasis, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
         UiModifier badgeModifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.a.b(ModifierOps.clip(modifier,
               CornerShapes.pill()), ColorUtils.withAlpha(0.15F, accent), rectangle), fieldSpacing, 3);
         BoxPolicy boxPolicy = BoxPolicies.create(Alignments.center, false);
         int boxKeyHash = composerImpl.keyHash;
         LocalScopeMap boxLocals = composerImpl.localMap();
         UiModifier boxModifier = ModifierOps.materialize(composer, badgeModifier);
         composerImpl.startNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor);
         } else {
            composerImpl.useNode();
         }
         PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, boxPolicy);
         PalletPlacementKt.setComposerValue(composer, setLocalMap, boxLocals);
         if (composerImpl.inserting || !CoreUtils.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            KeyHashUpdater.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
         }
         PalletPlacementKt.setComposerValue(composer, setModifier, boxModifier);
         // The badge shows String.valueOf of pallets.size(). Example: two pallets give "2", and
         // none gives "0".
         AlertDialogFactory.text(String.valueOf(((PalletState) placementView.getValue()).pallets.size()), null, accent, 0L, emphasis, 0L, null, 0L, 0, false,
               0, 0, ((TypographySet) composerImpl.consume(TypographyLocals.LOCAL)).valueStyle, composer, 196992, 0, 65498);
         // The first endGroup(true) closes the badge box and the second closes the heading row.
         composerImpl.endGroup(true);
         composerImpl.endGroup(true);
         ComposeUtilKt.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, smallSpacing));
         // The empty-state hint follows the heading row whenever the pallet list is empty.
         if (((PalletState) placementView.getValue()).pallets.isEmpty()) {
            ComposeUtilKt.emptyState(CoreUtils.defaultIcon(), StringResolver.string(composer, R.string.pallet_placement_empty), null, composer, 0);
         }
      }
      // Returned on both the skip path and the emit path, as in the box builder.
      return UnitValue.INSTANCE;
   }
}
