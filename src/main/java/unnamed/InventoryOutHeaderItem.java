/*
 * Draws the header item of a lazy list in one of two nearly identical layouts, picked by kind.
 * Kind 0 reads an InventoryState and works with an InventoryStore; every other kind reads a
 * BulkMoveOutState and works with a PalletMoveViewModel. Each layout shows a title and subtitle.
 * When the state carries a reason, it adds a tinted card with that reason, an action button and an
 * optional note field. A search field, the state's message, a progress bar and a filter field
 * (only when items exist) follow, then a section row with a count badge and an empty-state text.
 * All data comes from the MutableState fields captured at construction.
 */
package unnamed;

import com.zallenex.wms.R;

/**
 * Immutable after construction. Only kind decides which layout invoke draws, and every other field
 * is read inside that layout during composition.
 */
public final class InventoryOutHeaderItem implements ComposableFunction3 {
    /**
     * Zero selects the InventoryState layout. Any other value falls to the default branch and
     * selects the BulkMoveOutState layout, so no value of kind is rejected.
     */
    public final int kind;
    /**
     * In both layouts it is applied only to the search field's modifier. No other field in this
     * item receives it.
     */
    public final FlowHolder focusRequester;
    /**
     * Must hold an InventoryState when kind is 0 and a BulkMoveOutState otherwise. invoke casts
     * getValue() to that type, so a mismatch throws ClassCastException during composition.
     */
    public final MutableState state;
    /**
     * Read only when the reason card's ActionLambda is built. That lambda also captures state and
     * onDismiss.
     */
    public final MutableState onAction;
    /**
     * Passed only into the ActionLambda, together with state and onAction. Nothing else in this
     * item reads it.
     */
    public final MutableState onDismiss;
    /**
     * Backs the note field inside the reason card. That field is drawn only when the state has a
     * reason and noteHidden is false.
     */
    public final MutableState valueText;
    /**
     * Backs the search field's value, its remembered setter, its keyboard action and its trailing
     * content.
     */
    public final MutableState searchText;
    /**
     * Cast to InventoryStore for kind 0 and to PalletMoveViewModel for any other kind. A different
     * runtime type fails with ClassCastException when invoke reaches the search field.
     */
    public final BaseWorker callbacks;
    /**
     * Holds the text of the filter field, which is drawn only while the state's items list is not
     * empty.
     */
    public final MutableState emptyText;

    /**
     * Only stores references. No state is read here, so later changes to these holders show up on
     * the next composition of invoke.
     */
    public InventoryOutHeaderItem(FlowHolder focusRequester, MutableState state, MutableState onAction, MutableState onDismiss, MutableState valueText, MutableState searchText, BaseWorker callbacks, MutableState emptyText, int kind) {
        this.kind = kind;
        this.focusRequester = focusRequester;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.valueText = valueText;
        this.searchText = searchText;
        this.callbacks = callbacks;
        this.emptyText = emptyText;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // Both branches emit the same sequence of groups, layout nodes and fields in the same
        // order. They differ in the state type, the callbacks type, the text-change classes, the
        // defaults holder, the string resources and the group keys.
        switch (this.kind) {
            case 0:
                {
                    LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    // flagsArg must be a Number carrying the changed-flags bitmask that the skip
                    // check below tests.
                    int changedFlags = ((Number) flagsArg).intValue();
                    // Throws if the LazyItemScope receiver is null, before anything is emitted.
                    Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                    ComposerImpl skippingComposer;
                    // When the bitmask test passes and composer.skipping() is true, nothing is
                    // emitted and the composer jumps to the end of this group, keeping what was
                    // drawn before. Every state read must stay in the else branch to take part in
                    // recomposition.
                    if ((changedFlags & 81) == 16 && (skippingComposer = (ComposerImpl) composer).skipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        float sectionSpacing = 16;
                        // Resolves the title string. The value 16 in sectionSpacing is passed here
                        // and reused later before the section row.
                        String title = HashCombiner.stringResource(modifierCompanion, sectionSpacing, composer, R.string.box_inventory_out_title, composer);
                        String subtitle = StringResolver.resolve(composer, R.string.box_inventory_out_subtitle);
                        StatusIcon titleIcon = ComposeHelpers.defaultIcon();
                        long accentColor = ThemeColors.primary;
                        // accentColor, taken from ThemeColors.primary, is shared by the title, the
                        // reason text, the card tint and the count badge.
                        ComposeUtilKt.titleWithSubtitle(title, subtitle, titleIcon, accentColor, null, composer, 3072);
                        ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, 20));
                        MutableState stateHolder = this.state;
                        // The reason decides whether the card, the note field and their spacing
                        // exist at all. With null all of them are skipped; with any value they are
                        // drawn.
                        ErrorMessage reason = ((InventoryState) stateHolder.getValue()).reason;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Opens a group around the optional card. It is closed after the branch on
                        // both paths, so the composer sees the same group structure whether or not
                        // the card is drawn.
                        composerImpl.startGroup(1546245570);
                        VerticalAlign centerStart = Alignments.centerStart;
                        // EMPTY is the composer's marker for a slot that has nothing remembered
                        // yet. Each cached lambda below is compared against it before being
                        // created.
                        EmptyMarker empty = ComposerConstants.EMPTY;
                        SurfaceShape backgroundShape = BorderStrokeRef.shape;
                        ValueSource stateSource;
                        // stateSource receives stateHolder on every path, so every later read
                        // through it sees the same MutableState as stateHolder.
                        if (reason == null) {
                            stateSource = stateHolder;
                        } else {
                            Modifier reasonWidth = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                            float cornerRadius = 14;
                            // The card background takes reasonWidth, clips it with
                            // Dimensions.dp(14) and fills it with accentColor at alpha 0.1 over
                            // backgroundShape.
                            Modifier reasonBackground = androidx.compose.foundation.a.b(ModifierOps.clip(reasonWidth, Dimensions.dp(cornerRadius)), Colors.withAlpha(0.1F, accentColor), backgroundShape);
                            float fieldSpacing = 10;
                            Modifier reasonModifier = androidx.compose.foundation.layout.b.j(reasonBackground, cornerRadius, fieldSpacing);
                            // The row's measure policy comes from the row arrangement with
                            // centerStart alignment. The row holds a column of texts followed by
                            // the action button.
                            RowPolicy rowPolicy = CompositionDefaults.provideDefault(Arrangements.rowArrangement, centerStart, composer, 54);
                            int rowKeyHash = composerImpl.compositeKeyHash;
                            LocalMap rowLocals = composerImpl.currentCompositionLocalMap();
                            Modifier rowModifier = ModifierOps.materialize(composer, reasonModifier);
                            NodeFactory.constructor.getClass();
                            NodeCreator nodeCreator = StyleTokens.nodeConstructor;
                            // Node pattern: startReusableNode, then createNode while inserting for
                            // the first time or useNode on recomposition. After that come the
                            // measure policy, the locals, the key hash and the modifier, in that
                            // order. Each start must be closed later by endGroup(true), or the
                            // composer's node tree goes out of step.
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeCreator);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeSetter setMeasurePolicy = StyleTokens.setMeasurePolicy;
                            Updater.set(composer, setMeasurePolicy, rowPolicy);
                            NodeSetter setLocalMap = StyleTokens.setLocalMap;
                            Updater.set(composer, setLocalMap, rowLocals);
                            NodeSetter setKeyHash = StyleTokens.setKeyHash;
                            // The key hash is written only while inserting or when the remembered
                            // value differs from the current compositeKeyHash. A recomposition
                            // with an equal hash skips the write.
                            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                                CompositeKeys.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                            }
                            NodeSetter setModifier = StyleTokens.setModifier;
                            Updater.set(composer, setModifier, rowModifier);
                            // The inner column is nested inside the row node just started. It
                            // holds the label text and the reason text.
                            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.start, composer, 0);
                            int columnKeyHash = composerImpl.compositeKeyHash;
                            LocalMap columnLocals = composerImpl.currentCompositionLocalMap();
                            Modifier columnModifier = ModifierOps.materialize(composer, modifierCompanion);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeCreator);
                            } else {
                                composerImpl.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, columnPolicy);
                            Updater.set(composer, setLocalMap, columnLocals);
                            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                                CompositeKeys.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                            }
                            Updater.set(composer, setModifier, columnModifier);
                            String reasonLabel = StringResolver.resolve(composer, R.string.inventory_out_reason_label);
                            // The label style and its muted color are read from TypographyLocals
                            // and ColorLocals, so they follow whatever values those locals provide
                            // at this point.
                            TextStyleRef labelStyle = ((TypographySet) composerImpl.consume(TypographyLocals.local)).labelStyle;
                            MessageFormat2.text(reasonLabel, null, ((ColorPalette) composerImpl.consume(ColorLocals.local)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                                    65530);
                            // The reason is turned into text through ContextKt.resolve with the
                            // composer, then drawn bold in accentColor below the label.
                            MessageFormat2.text(ContextKt.resolve(reason, composer), null, accentColor, 0L, FontWeightRef.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0,
                                    131034);
                            // Closes the column node, so the button emitted next becomes the row's
                            // second child.
                            composerImpl.endGroup(true);
                            composerImpl.startGroup(-949836373);
                            // The ActionLambda is rebuilt only when changed() reports a different
                            // stateHolder or the slot is EMPTY. Otherwise the remembered instance
                            // is reused. onAction and onDismiss are not checked, so the instance
                            // keeps the ones captured when it was last built.
                            boolean stateChanged = composerImpl.changed(stateHolder);
                            Object actionValue = composerImpl.rememberedValue();
                            if (stateChanged || actionValue == empty) {
                                actionValue = new ActionLambda(stateHolder, this.onAction, onDismiss, 0);
                                composerImpl.updateValue(actionValue);
                            }
                            ActionRunnable actionRunnable = (ActionRunnable) actionValue;
                            composerImpl.endGroup(false);
                            ComposeHelpers.button(actionRunnable, null, false, null, null, InventoryFieldDefaults.actionContent, composer, 196608, 30);
                            // Closes the row node that holds the card.
                            composerImpl.endGroup(true);
                            // Group for the optional note field. It is opened and closed whether
                            // or not the field is drawn.
                            composerImpl.startGroup(1546286234);
                            // The note field is drawn only when a reason exists and noteHidden is
                            // false. Example: reason set and noteHidden true gives the card
                            // without the field.
                            if (!((InventoryState) stateHolder.getValue()).noteHidden) {
                                ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, fieldSpacing));
                                MutableState valueHolder = this.valueText;
                                String value = (String) valueHolder.getValue();
                                Dimension fieldShape = Dimensions.dp(cornerRadius);
                                KeyboardOptions keyboardOptions = Alignments.defaultOptions;
                                // Built with the same arguments, 7, 7 and 113, as the search
                                // field's options, so both fields get equal TextFieldOptions.
                                TextFieldOptions textFieldOptions = new TextFieldOptions(7, 7, 113);
                                Modifier fieldModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                                composerImpl.startGroup(-1932787650);
                                // The setter is remembered only when the slot is EMPTY, with no
                                // changed() check. It therefore keeps the valueText holder it
                                // captured on first composition.
                                Object valueChange = composerImpl.rememberedValue();
                                if (valueChange == empty) {
                                    valueChange = new UpperCaseTextSetter(valueHolder, 2);
                                    composerImpl.updateValue(valueChange);
                                }
                                UnaryFunction onValueChange = (UnaryFunction) valueChange;
                                composerImpl.endGroup(false);
                                // The label content captures the current reason, and the trailing
                                // content captures valueHolder. Both are wrapped by
                                // rememberComposable with their own keys.
                                ComposableBlock label = Composables.rememberComposable(997232544, new ErrorTextContent(reason, 0), composer);
                                ComposableBlock leadingIcon = InventoryFieldDefaults.noteIcon;
                                ComposableBlock trailingIcon = Composables.rememberComposable(-903040349, new ScreenContent(valueHolder, 1), composer);
                                stateSource = stateHolder;
                                CavernNode.textField(value, onValueChange, fieldModifier, false, false, null, label, null, leadingIcon, trailingIcon, false, keyboardOptions, textFieldOptions, null, true,
                                        0, 0, null, fieldShape, null, composer, 907542960, 12607488, 0, 6110392);
                            } else {
                                stateSource = stateHolder;
                            }
                            composerImpl.endGroup(false);
                            // This spacing follows the card and is emitted only on the reason
                            // path.
                            ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, fieldSpacing));
                        }
                        // Closes the group opened before the reason check, on both the card and
                        // the no-card path.
                        composerImpl.endGroup(false);
                        MutableState searchHolder = this.searchText;
                        String searchValue = (String) searchHolder.getValue();
                        // True only when the state carries a reason. It is passed in the search
                        // field's fourth argument position. Example: a null reason gives false,
                        // and any reason gives true.
                        boolean searchEnabled = ((InventoryState) stateSource.getValue()).reason != null;
                        float fieldRadius = 14;
                        Dimension searchShape = Dimensions.dp(fieldRadius);
                        TextFieldOptions searchOptions = new TextFieldOptions(7, 7, 113);
                        // In this branch callbacks must be an InventoryStore; otherwise the cast
                        // throws.
                        InventoryStore store = (InventoryStore) callbacks;
                        // The keyboard action wraps an InventoryTextChange bound to the store and
                        // searchHolder. The 62 is passed to KeyboardActionsHolder unchanged.
                        KeyboardActionsHolder keyboardActionsHolder = new KeyboardActionsHolder(62, new InventoryTextChange(store, searchHolder, 1));
                        // This is the only field whose modifier takes focusRequester.
                        Modifier searchModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F), this.focusRequester);
                        composerImpl.startGroup(1546331743);
                        // Like the note setter, this is remembered once per slot and keyed only on
                        // EMPTY. It keeps the searchHolder captured on first composition.
                        Object searchChange = composerImpl.rememberedValue();
                        if (searchChange == empty) {
                            searchChange = new UpperCaseTextSetter(searchHolder, 3);
                            composerImpl.updateValue(searchChange);
                        }
                        UnaryFunction onSearchChange = (UnaryFunction) searchChange;
                        composerImpl.endGroup(false);
                        // The label and icon come from InventoryFieldDefaults. The trailing
                        // content is a remembered ScreenContent capturing searchHolder.
                        CavernNode.textField(searchValue, onSearchChange, searchModifier, searchEnabled, false, null, InventoryFieldDefaults.searchLabel, null, InventoryFieldDefaults.searchIcon, Composables.rememberComposable(1587706821, new ScreenContent(searchHolder, 2), composer), false,
                                null, searchOptions, keyboardActionsHolder, true, 0, 0, null, searchShape, null, composer, 907542576, 12582912, 0, 6061232);
                        float smallSpacing = 8;
                        ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                        // The state's current message is passed on every composition with no
                        // condition here. What is shown for any given message is up to
                        // animatedMessage.
                        ComposeUtilKt.animatedMessage(((InventoryState) stateSource.getValue()).message, null, composer, 0);
                        composerImpl.startGroup(1546370824);
                        // The progress bar and its spacing appear while loading or submitting is
                        // true. When both are false they are skipped, but the surrounding group is
                        // still opened and closed.
                        if (((InventoryState) stateSource.getValue()).loading || ((InventoryState) stateSource.getValue()).submitting) {
                            ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                            ProgressIndicator.progressBar(ModifierOps.clip(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F), Dimensions.defaultShape()), 0L, 0L, composer, 0);
                        }
                        composerImpl.endGroup(false);
                        composerImpl.startGroup(1546382568);
                        // The filter field is drawn only when items has at least one entry. An
                        // empty list emits nothing inside this group.
                        if (!((InventoryState) stateSource.getValue()).items.isEmpty()) {
                            ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, 12));
                            MutableState filterHolder = this.emptyText;
                            String filterValue = (String) filterHolder.getValue();
                            Dimension filterShape = Dimensions.dp(fieldRadius);
                            Modifier filterModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                            // The change handler is a new InventoryTextChange on every
                            // composition, not a remembered one, bound to the store and
                            // filterHolder. The trailing ComposeBlock captures both of them too.
                            CavernNode.textField(filterValue, new InventoryTextChange(store, filterHolder, 2), filterModifier, false, false, null, InventoryFieldDefaults.filterLabel, null, InventoryFieldDefaults.filterIcon,
                                    Composables.rememberComposable(1370699543, new ComposeBlock(0, filterHolder, store), composer), false, null, null, null, true, 0, 0, null,
                                    filterShape, null, composer, 907542912, 12582912, 0, 6159544);
                        }
                        composerImpl.endGroup(false);
                        // Spacing of 16 from sectionSpacing separates the fields from the section
                        // row that follows.
                        ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                        Modifier headerWidth = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                        // The section row holds the bold section title followed by a box that
                        // draws the count badge.
                        RowPolicy rowPolicy = CompositionDefaults.provideDefault(Arrangements.rowArrangement, centerStart, composer, 54);
                        int rowKeyHash = composerImpl.compositeKeyHash;
                        LocalMap rowLocals = composerImpl.currentCompositionLocalMap();
                        Modifier rowModifier = ModifierOps.materialize(composer, headerWidth);
                        NodeFactory.constructor.getClass();
                        NodeCreator nodeCreator = StyleTokens.nodeConstructor;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeCreator);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = StyleTokens.setMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocalMap = StyleTokens.setLocalMap;
                        Updater.set(composer, setLocalMap, rowLocals);
                        NodeSetter setKeyHash = StyleTokens.setKeyHash;
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                            CompositeKeys.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                        }
                        NodeSetter setModifier = StyleTokens.setModifier;
                        Updater.set(composer, setModifier, rowModifier);
                        String sectionTitle = StringResolver.resolve(composer, R.string.inventory_out_items_section);
                        FontWeightRef bold = FontWeightRef.bold;
                        MessageFormat2.text(sectionTitle, null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                        // The badge background is clipped with Dimensions.defaultShape() and
                        // filled with accentColor at alpha 0.15 over backgroundShape.
                        Modifier badgeModifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.a.b(ModifierOps.clip(modifierCompanion,
                                Dimensions.defaultShape()), Colors.withAlpha(0.15F, accentColor), backgroundShape), 10, 3);
                        BoxPolicy boxPolicy = RowLayouts.columnPolicy(Alignments.contentAlignment, false);
                        int boxKeyHash = composerImpl.compositeKeyHash;
                        LocalMap boxLocals = composerImpl.currentCompositionLocalMap();
                        Modifier boxModifier = ModifierOps.materialize(composer, badgeModifier);
                        // The box node is nested in the row. Its endGroup(true) must come before
                        // the row's own.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeCreator);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy);
                        Updater.set(composer, setLocalMap, boxLocals);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                            CompositeKeys.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, boxModifier);
                        // The badge counts every entry of items, not filteredItems(). Example:
                        // five items, of which filteredItems() returns two, still shows 5.
                        MessageFormat2.text(String.valueOf(((ItemList) ((InventoryState) stateSource.getValue()).items).count()), null, accentColor, 0L, bold, 0L, null, 0L, 0,
                                false, 0, 0, ((TypographySet) composerImpl.consume(TypographyLocals.local)).titleStyle, composer, 196992, 0, 65498);
                        composerImpl.endGroup(true);
                        // Closes the row. The box inside it was closed just before.
                        composerImpl.endGroup(true);
                        ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                        // The empty-state text appears only when filteredItems() is empty. Whether
                        // items itself is empty then picks the message.
                        if (((ItemList) ((InventoryState) stateSource.getValue()).filteredItems()).isEmpty()) {
                            StatusIcon emptyIcon = QueuedIconCache.emptyIcon();
                            int groupKey;
                            int messageRes;
                            // Example: no items gives box_inventory_out_empty_scan. Three items
                            // with an empty filteredItems() gives inventory_out_empty_search. Each
                            // message has its own group key passed to stringResourceAt.
                            if (((ItemList) ((InventoryState) stateSource.getValue()).items).isEmpty()) {
                                groupKey = 1546452883;
                                messageRes = R.string.box_inventory_out_empty_scan;
                            } else {
                                groupKey = 1546454769;
                                messageRes = R.string.inventory_out_empty_search;
                            }
                            ComposeUtilKt.sectionHeader(emptyIcon, HashCombiner.stringResourceAt(composerImpl, groupKey, messageRes, composer, false), null, composer, 0);
                        }
                    }
                    // Both the skipped path and the drawn path return the Unit instance.
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Same steps as kind 0, with BulkMoveOutState, PalletMoveViewModel,
                    // PalletTextChange, PalletFieldDefaults and pallet string resources. The title
                    // resource is the same as kind 0's; only the subtitle differs.
                    LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) flagsArg).intValue();
                    Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                    ComposerImpl skippingComposer;
                    if ((changedFlags & 81) == 16 && (skippingComposer = (ComposerImpl) composer).skipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        float sectionSpacing = 16;
                        String title = HashCombiner.stringResource(modifierCompanion, sectionSpacing, composer, R.string.box_inventory_out_title, composer);
                        String subtitle = StringResolver.resolve(composer, R.string.pallet_inventory_out_subtitle);
                        StatusIcon titleIcon = ComposeHelpers.defaultIcon();
                        long accentColor = ThemeColors.primary;
                        ComposeUtilKt.titleWithSubtitle(title, subtitle, titleIcon, accentColor, null, composer, 3072);
                        ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, 20));
                        MutableState stateHolder = this.state;
                        // state must hold a BulkMoveOutState here, or the cast throws during
                        // composition.
                        ErrorMessage reason = ((BulkMoveOutState) stateHolder.getValue()).reason;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Wraps the optional card as in kind 0, under this branch's own group key,
                        // and is closed after the branch on both paths.
                        composerImpl.startGroup(-175121110);
                        VerticalAlign centerStart = Alignments.centerStart;
                        EmptyMarker empty = ComposerConstants.EMPTY;
                        SurfaceShape backgroundShape = BorderStrokeRef.shape;
                        ValueSource stateSource;
                        if (reason == null) {
                            stateSource = stateHolder;
                        } else {
                            Modifier reasonWidth = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                            float cornerRadius = 14;
                            Modifier reasonBackground = androidx.compose.foundation.a.b(ModifierOps.clip(reasonWidth, Dimensions.dp(cornerRadius)), Colors.withAlpha(0.1F, accentColor), backgroundShape);
                            float fieldSpacing = 10;
                            Modifier reasonModifier = androidx.compose.foundation.layout.b.j(reasonBackground, cornerRadius, fieldSpacing);
                            RowPolicy rowPolicy = CompositionDefaults.provideDefault(Arrangements.rowArrangement, centerStart, composer, 54);
                            int rowKeyHash = composerImpl.compositeKeyHash;
                            LocalMap rowLocals = composerImpl.currentCompositionLocalMap();
                            Modifier rowModifier = ModifierOps.materialize(composer, reasonModifier);
                            NodeFactory.constructor.getClass();
                            NodeCreator nodeCreator = StyleTokens.nodeConstructor;
                            // Same node pattern as kind 0: create on insertion, reuse on
                            // recomposition, then set the policy, locals, key hash and modifier.
                            // Each start is closed by endGroup(true).
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeCreator);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeSetter setMeasurePolicy = StyleTokens.setMeasurePolicy;
                            Updater.set(composer, setMeasurePolicy, rowPolicy);
                            NodeSetter setLocalMap = StyleTokens.setLocalMap;
                            Updater.set(composer, setLocalMap, rowLocals);
                            NodeSetter setKeyHash = StyleTokens.setKeyHash;
                            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                                CompositeKeys.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                            }
                            NodeSetter setModifier = StyleTokens.setModifier;
                            Updater.set(composer, setModifier, rowModifier);
                            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.start, composer, 0);
                            int columnKeyHash = composerImpl.compositeKeyHash;
                            LocalMap columnLocals = composerImpl.currentCompositionLocalMap();
                            Modifier columnModifier = ModifierOps.materialize(composer, modifierCompanion);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeCreator);
                            } else {
                                composerImpl.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, columnPolicy);
                            Updater.set(composer, setLocalMap, columnLocals);
                            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                                CompositeKeys.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                            }
                            Updater.set(composer, setModifier, columnModifier);
                            String reasonLabel = StringResolver.resolve(composer, R.string.inventory_out_reason_label);
                            TextStyleRef labelStyle = ((TypographySet) composerImpl.consume(TypographyLocals.local)).labelStyle;
                            MessageFormat2.text(reasonLabel, null, ((ColorPalette) composerImpl.consume(ColorLocals.local)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                                    65530);
                            MessageFormat2.text(ContextKt.resolve(reason, composer), null, accentColor, 0L, FontWeightRef.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0,
                                    131034);
                            composerImpl.endGroup(true);
                            composerImpl.startGroup(2128411411);
                            // Rebuilt only when stateHolder changes or the slot is EMPTY. This
                            // ActionLambda gets 2 as its last argument instead of 0, and the
                            // button draws PalletFieldDefaults.actionContent.
                            boolean stateChanged = composerImpl.changed(stateHolder);
                            Object actionValue = composerImpl.rememberedValue();
                            if (stateChanged || actionValue == empty) {
                                actionValue = new ActionLambda(stateHolder, this.onAction, onDismiss, 2);
                                composerImpl.updateValue(actionValue);
                            }
                            ActionRunnable actionRunnable = (ActionRunnable) actionValue;
                            composerImpl.endGroup(false);
                            ComposeHelpers.button(actionRunnable, null, false, null, null, PalletFieldDefaults.actionContent, composer, 196608, 30);
                            composerImpl.endGroup(true);
                            composerImpl.startGroup(-175080384);
                            // Same rule as kind 0: the note field needs a reason and noteHidden
                            // false.
                            if (!((BulkMoveOutState) stateHolder.getValue()).noteHidden) {
                                ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, fieldSpacing));
                                MutableState valueHolder = this.valueText;
                                String value = (String) valueHolder.getValue();
                                Dimension fieldShape = Dimensions.dp(cornerRadius);
                                KeyboardOptions keyboardOptions = Alignments.defaultOptions;
                                TextFieldOptions textFieldOptions = new TextFieldOptions(7, 7, 113);
                                Modifier fieldModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                                composerImpl.startGroup(162361060);
                                Object valueChange = composerImpl.rememberedValue();
                                // Remembered only while the slot is EMPTY, so it keeps the
                                // valueText holder from first composition.
                                if (valueChange == empty) {
                                    valueChange = new UpperCaseTextSetter(valueHolder, 16);
                                    composerImpl.updateValue(valueChange);
                                }
                                UnaryFunction onValueChange = (UnaryFunction) valueChange;
                                composerImpl.endGroup(false);
                                ComposableBlock label = Composables.rememberComposable(1283277237, new ErrorTextContent(reason, 1), composer);
                                ComposableBlock leadingIcon = PalletFieldDefaults.noteIcon;
                                ComposableBlock trailingIcon = Composables.rememberComposable(2023019026, new ScreenContent(valueHolder, 25), composer);
                                stateSource = stateHolder;
                                CavernNode.textField(value, onValueChange, fieldModifier, false, false, null, label, null, leadingIcon, trailingIcon, false, keyboardOptions, textFieldOptions, null, true,
                                        0, 0, null, fieldShape, null, composer, 907542960, 12607488, 0, 6110392);
                            } else {
                                stateSource = stateHolder;
                            }
                            composerImpl.endGroup(false);
                            ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, fieldSpacing));
                        }
                        composerImpl.endGroup(false);
                        MutableState searchHolder = this.searchText;
                        String searchValue = (String) searchHolder.getValue();
                        // As in kind 0, this is true only when a reason is set.
                        boolean searchEnabled = ((BulkMoveOutState) stateSource.getValue()).reason != null;
                        float fieldRadius = 14;
                        Dimension searchShape = Dimensions.dp(fieldRadius);
                        TextFieldOptions searchOptions = new TextFieldOptions(7, 7, 113);
                        // In this branch callbacks must be a PalletMoveViewModel; otherwise the
                        // cast throws.
                        PalletMoveViewModel viewModel = (PalletMoveViewModel) callbacks;
                        KeyboardActionsHolder keyboardActionsHolder = new KeyboardActionsHolder(62, new PalletTextChange(viewModel, searchHolder, 1));
                        Modifier searchModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F), this.focusRequester);
                        composerImpl.startGroup(-175034875);
                        Object searchChange = composerImpl.rememberedValue();
                        if (searchChange == empty) {
                            // Remembered once per slot, keyed only on EMPTY.
                            searchChange = new UpperCaseTextSetter(searchHolder, 17);
                            composerImpl.updateValue(searchChange);
                        }
                        UnaryFunction onSearchChange = (UnaryFunction) searchChange;
                        composerImpl.endGroup(false);
                        CavernNode.textField(searchValue, onSearchChange, searchModifier, searchEnabled, false, null, PalletFieldDefaults.searchLabel, null, PalletFieldDefaults.searchIcon, Composables.rememberComposable(861024048, new ScreenContent(searchHolder, 26), composer), false,
                                null, searchOptions, keyboardActionsHolder, true, 0, 0, null, searchShape, null, composer, 907542576, 12582912, 0, 6061232);
                        float smallSpacing = 8;
                        ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                        // Passes the state's current message on every composition, with no
                        // condition.
                        ComposeUtilKt.animatedMessage(((BulkMoveOutState) stateSource.getValue()).message, null, composer, 0);
                        composerImpl.startGroup(-174995792);
                        // The progress bar shows while loading or submitting is true.
                        if (((BulkMoveOutState) stateSource.getValue()).loading || ((BulkMoveOutState) stateSource.getValue()).submitting) {
                            ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                            ProgressIndicator.progressBar(ModifierOps.clip(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F), Dimensions.defaultShape()), 0L, 0L, composer, 0);
                        }
                        composerImpl.endGroup(false);
                        composerImpl.startGroup(-174983987);
                        // Drawn only for a non-empty items list. Its change handler is a new
                        // PalletTextChange on every composition.
                        if (!((BulkMoveOutState) stateSource.getValue()).items.isEmpty()) {
                            ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, 12));
                            MutableState filterHolder = this.emptyText;
                            String filterValue = (String) filterHolder.getValue();
                            Dimension filterShape = Dimensions.dp(fieldRadius);
                            Modifier filterModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                            CavernNode.textField(filterValue, new PalletTextChange(viewModel, filterHolder, 2), filterModifier, false, false, null, PalletFieldDefaults.filterLabel, null, PalletFieldDefaults.filterIcon,
                                    Composables.rememberComposable(-1754656738, new ComposeBlock(8, filterHolder, viewModel), composer), false, null, null, null, true, 0, 0, null,
                                    filterShape, null, composer, 907542912, 12582912, 0, 6159544);
                        }
                        composerImpl.endGroup(false);
                        ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                        Modifier headerWidth = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                        RowPolicy rowPolicy = CompositionDefaults.provideDefault(Arrangements.rowArrangement, centerStart, composer, 54);
                        int rowKeyHash = composerImpl.compositeKeyHash;
                        LocalMap rowLocals = composerImpl.currentCompositionLocalMap();
                        Modifier rowModifier = ModifierOps.materialize(composer, headerWidth);
                        NodeFactory.constructor.getClass();
                        NodeCreator nodeCreator = StyleTokens.nodeConstructor;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeCreator);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = StyleTokens.setMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocalMap = StyleTokens.setLocalMap;
                        Updater.set(composer, setLocalMap, rowLocals);
                        NodeSetter setKeyHash = StyleTokens.setKeyHash;
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                            CompositeKeys.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                        }
                        NodeSetter setModifier = StyleTokens.setModifier;
                        Updater.set(composer, setModifier, rowModifier);
                        // The pallet section title takes the place of kind 0's items section
                        // title.
                        String sectionTitle = StringResolver.resolve(composer, R.string.pallet_inventory_out_pallets_section);
                        FontWeightRef bold = FontWeightRef.bold;
                        MessageFormat2.text(sectionTitle, null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                        Modifier badgeModifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.a.b(ModifierOps.clip(modifierCompanion,
                                Dimensions.defaultShape()), Colors.withAlpha(0.15F, accentColor), backgroundShape), 10, 3);
                        BoxPolicy boxPolicy = RowLayouts.columnPolicy(Alignments.contentAlignment, false);
                        int boxKeyHash = composerImpl.compositeKeyHash;
                        LocalMap boxLocals = composerImpl.currentCompositionLocalMap();
                        Modifier boxModifier = ModifierOps.materialize(composer, badgeModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeCreator);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy);
                        Updater.set(composer, setLocalMap, boxLocals);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                            CompositeKeys.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, boxModifier);
                        // As in kind 0, the badge counts all items rather than filteredItems().
                        MessageFormat2.text(String.valueOf(((ItemList) ((BulkMoveOutState) stateSource.getValue()).items).count()), null, accentColor, 0L, bold, 0L, null, 0L, 0,
                                false, 0, 0, ((TypographySet) composerImpl.consume(TypographyLocals.local)).titleStyle, composer, 196992, 0, 65498);
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                        ComposeUtilKt.emptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                        // Same choice as kind 0: no items gives the pallet scan message, and items
                        // with an empty filteredItems() gives the pallet search message.
                        if (((ItemList) ((BulkMoveOutState) stateSource.getValue()).filteredItems()).isEmpty()) {
                            StatusIcon emptyIcon = QueuedIconCache.emptyIcon();
                            int groupKey;
                            int messageRes;
                            if (((ItemList) ((BulkMoveOutState) stateSource.getValue()).items).isEmpty()) {
                                groupKey = -174913220;
                                messageRes = R.string.pallet_inventory_out_empty_scan;
                            } else {
                                groupKey = -174911234;
                                messageRes = R.string.pallet_inventory_out_empty_search;
                            }
                            ComposeUtilKt.sectionHeader(emptyIcon, HashCombiner.stringResourceAt(composerImpl, groupKey, messageRes, composer, false), null, composer, 0);
                        }
                    }
                    // Returns the Unit instance on both paths.
                    return UnitValue.INSTANCE;
                }
        }
    }
}
