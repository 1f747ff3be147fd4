/*
 * Renders a container-loading screen as composable content, with the layout chosen by variant.
 * Variant 0 builds the full screen: a header with counts, a text field tied to a focus token whose
 * keyboard action wraps the save callback, status text and an optional progress bar, two stat
 * boxes (summed quantity and row count), the item list with an optional floating button, and a
 * bottom bar of two equal-width buttons. Any other variant wraps a new variant 0 instance carrying
 * the same fields in a rounded card. Layout nodes are emitted by hand: each is opened with
 * startNode and closed with endGroup(true), so opens and closes must stay balanced.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.zallenex.wms.R;

import java.util.Iterator;

public final class ContainerLoadingContent implements BinaryFunction {
    /**
     * 0 selects the full-screen layout, and any other value selects the card wrapper.
     */
    public final int variant;
    public final int $itemCount;
    public final boolean $loading;
    public final boolean $wide;
    public final ActionWrapper $onSave;
    public final String $statusMessage;
    public final boolean $showErrorSpinner;
    public final ItemCollection $items;
    public final boolean $hideErrorPanel;
    public final DispatcherRef $copyError;
    public final DismissCallback2 $editor;
    public final boolean $confirmEnabled;
    public final DismissCallback2 $confirmRow;
    public final DismissCallback2 $errorContent;
    /**
     * Read only when building ConfirmClick and when copying fields into the card's inner instance.
     */
    public final ValueState $toastMessage;

    public ContainerLoadingContent(int itemCount, boolean loading, boolean wide, ActionWrapper onSave, String statusMessage,
            boolean showErrorSpinner, ItemCollection items, boolean hideErrorPanel, DispatcherRef copyError,
            DismissCallback2 editor, boolean confirmEnabled, DismissCallback2 confirmRow, DismissCallback2 errorContent,
            ValueState toastMessage, int variant) {
        this.variant = variant;
        this.$itemCount = itemCount;
        this.$loading = loading;
        this.$wide = wide;
        this.$onSave = onSave;
        this.$statusMessage = statusMessage;
        this.$showErrorSpinner = showErrorSpinner;
        this.$items = items;
        this.$hideErrorPanel = hideErrorPanel;
        this.$copyError = copyError;
        this.$editor = editor;
        this.$confirmEnabled = confirmEnabled;
        this.$confirmRow = confirmRow;
        this.$errorContent = errorContent;
        this.$toastMessage = toastMessage;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        UnitValue unit = UnitValue.INSTANCE;
        EmptyModifier root = EmptyModifier.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    UiComposer composer = (UiComposer) o;
                    // Mask 0xb keeps bits 0, 1 and 3, and the body may be skipped only when the
                    // result is exactly 2. For example, 2 gives 2 and may skip, while 3 gives 3
                    // and 10 gives 10, and both compose.
                    if ((((Number) o1).intValue() & 0xb) == 2) {
                        UiReference impl = (UiReference) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    FillElement fillWidth = androidx.compose.foundation.layout.c.c;
                    VerticalArrangement top = Arrangements.TOP;
                    HorizontalAlignment start = Alignments.START;
                    // Outer column: top arrangement and start alignment, with the fill element
                    // from the layout package as its modifier.
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    UiReference impl = (UiReference) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap locals = impl.currentLocals();
                    UiModifier columnModifier = ModifierSupport.materialize(composer, fillWidth);
                    UiNode.COMPANION.getClass();
                    NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                    // Node emission pattern, repeated for every later node. Start the node, create
                    // it while inserting (first composition) or reuse the existing one otherwise,
                    // then set measure policy, locals, key hash and modifier.
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    ComposeSupport.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                    ComposeSupport.set(composer, setLocals, locals);
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    // The key hash is written only when inserting or when the remembered value
                    // differs, which avoids a node update on an unchanged recomposition.
                    if (impl.inserting || !ChainCleanerBase.valuesEqual(impl.rememberedValue(), keyHash)) {
                        ComposerOps.setKeyHash(keyHash, impl, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                    ComposeSupport.set(composer, setModifier, columnModifier);
                    int itemCount = this.$itemCount;
                    boolean loading = this.$loading;
                    boolean wide = this.$wide;
                    // The header goes first inside the outer column and gets the item count,
                    // loading and wide flags.
                    ContainerLoadingViews.header(itemCount, loading, wide, composer, 0);
                    UiModifier fill = ScopeModifiers.fillRemaining();
                    // Reused later as the bottom bar's padding when the layout is not compact.
                    float horizontalPadding = 20;
                    UiModifier padded = androidx.compose.foundation.layout.b.k(fill, horizontalPadding, 0.0F, 2);
                    ColumnMeasurePolicy innerPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    int innerKeyHash = impl.compoundKeyHash;
                    LocalValueMap innerLocals = impl.currentLocals();
                    UiModifier innerModifier = ModifierSupport.materialize(composer, padded);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    ComposeSupport.set(composer, setMeasurePolicy, innerPolicy);
                    ComposeSupport.set(composer, setLocals, innerLocals);
                    if (impl.inserting || !ChainCleanerBase.valuesEqual(impl.rememberedValue(), innerKeyHash)) {
                        ComposerOps.setKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash);
                    }
                    ComposeSupport.set(composer, setModifier, innerModifier);
                    // A gap of 8 in wide mode and 16 otherwise; the same choice is made before and
                    // after the stats row.
                    CommonViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, wide ? (float) 8 : 16));
                    // This group holds the remembered focus token, text state and effect, in that
                    // slot order. Reordering them would hand the wrong remembered values back on
                    // recomposition.
                    impl.startGroup(221422558);
                    Object remembered = impl.rememberedValue();
                    MarkerObject empty = ComposerMarkers.EMPTY;
                    // The focus token is created only while the slot still holds the empty marker,
                    // and is reused afterwards.
                    FocusToken focus = (FocusToken) (remembered == empty ? ComposerOps.newFocusToken(impl) : remembered);
                    Object textState = GroupHelpers.nextGroup(impl, false, 221424672);
                    if (textState == empty) {
                        // Text starts as an empty string and uses structural equality, so setting
                        // an equal string does not count as a change.
                        textState = StateFactory.mutableState("", EqualityPolicies.STRUCTURAL);
                        impl.updateRememberedValue(textState);
                    }
                    ValueState text = (ValueState) textState;
                    Object effect = GroupHelpers.nextGroup(impl, false, 221427084);
                    if (effect == empty) {
                        // Built once with the focus token and never rebuilt, because no key is
                        // compared for this slot.
                        effect = new FetchLambda(focus, null);
                        impl.updateRememberedValue(effect);
                    }
                    BinaryFunction focusEffect = (BinaryFunction) effect;
                    impl.endGroup(false);
                    // Keyed on the constant unit value, so the effect's key never changes across
                    // recompositions.
                    Effects.launched(composer, focusEffect, unit);
                    String value = (String) text.getValue();
                    TextConfig keyboard = new TextConfig(7, 7, 113);
                    impl.startGroup(221453850);
                    ActionWrapper onSave = this.$onSave;
                    boolean onSaveChanged = impl.changed(onSave);
                    Object action = impl.rememberedValue();
                    // Rebuilt whenever changed() reports a different save callback, so the action
                    // always wraps the latest one. Focus and text need no check because they are
                    // themselves remembered objects.
                    if (onSaveChanged || action == empty) {
                        action = new ActionLambda(onSave, focus, text, 0);
                        impl.updateRememberedValue(action);
                    }
                    UnaryFunction onDone = (UnaryFunction) action;
                    impl.endGroup(false);
                    TextFieldParams actions = new TextFieldParams(62, onDone);
                    float cornerRadius = 14;
                    CornerShape fieldShape = RoundedCorners.ofRadius(cornerRadius);
                    UiModifier fieldModifier = androidx.compose.ui.focus.a.a(
                            androidx.compose.foundation.layout.c.c(root, 1.0F), focus);
                    impl.startGroup(221434334);
                    Object changeHandler = impl.rememberedValue();
                    if (changeHandler == empty) {
                        // Created once and remembered. It captures the same remembered text state,
                        // which stays the same object across recompositions.
                        changeHandler = new UpperCaseTextSetter(text, 0);
                        impl.updateRememberedValue(changeHandler);
                    }
                    UnaryFunction onValueChange = (UnaryFunction) changeHandler;
                    impl.endGroup(false);
                    BasicTextFieldComponent.textField(value, onValueChange, fieldModifier, false, false, null,
                            ContainerLoadingSlots.textFieldLabel, null, ContainerLoadingSlots.textFieldIcon, null, false,
                            null, keyboard, actions, true, 0, 0, null, fieldShape, null, composer, 102236208, 12582912, 0,
                            6061752);
                    CommonViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, wide ? (float) 6 : 10));
                    // The status text is null whenever $hideErrorPanel is true, whatever the
                    // message holds.
                    CommonViews.statusText(!this.$hideErrorPanel ? this.$statusMessage : null, null, composer, 0);
                    // The conditional spinner gets its own group, so whether it is shown does not
                    // shift the slots that follow.
                    impl.startGroup(221473544);
                    if (this.$showErrorSpinner) {
                        CommonViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, 8));
                        ProgressIndicator.linear(ModifierSupport.clip(androidx.compose.foundation.layout.c.c(root, 1.0F),
                                RoundedCorners.pill()), 0L, 0L, composer, 0);
                    }
                    impl.endGroup(false);
                    CommonViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, wide ? 8 : 16));
                    ItemCollection items = this.$items;
                    // Sums quantity over every row, and an empty collection gives 0. Every element
                    // must be an ItemRow or the cast fails.
                    Iterator iterator = items.iterator();
                    int totalQty = 0;
                    while (iterator.hasNext()) {
                        totalQty += ((ItemRow) iterator.next()).quantity;
                    }
                    MarkerObject arrangementStart = Arrangements.START;
                    float spacing = 10;
                    SpacedArrangement rowSpacing = new SpacedArrangement(spacing);
                    VerticalAlignment topAlignment = Alignments.TOP;
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(rowSpacing, topAlignment, composer, 6);
                    int rowKeyHash = impl.compoundKeyHash;
                    LocalValueMap rowLocals = impl.currentLocals();
                    UiModifier rowModifier = ModifierSupport.materialize(composer, root);
                    UiNode.COMPANION.getClass();
                    NodeConstructor rowConstructor = UiNodeSetters.CONSTRUCTOR;
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(rowConstructor);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter rowSetMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    ComposeSupport.set(composer, rowSetMeasurePolicy, rowPolicy);
                    NodeSetter rowSetLocals = UiNodeSetters.SET_LOCALS;
                    ComposeSupport.set(composer, rowSetLocals, rowLocals);
                    NodeSetter rowSetKeyHash = UiNodeSetters.SET_KEY_HASH;
                    if (impl.inserting || !ChainCleanerBase.valuesEqual(impl.rememberedValue(), rowKeyHash)) {
                        ComposerOps.setKeyHash(rowKeyHash, impl, rowKeyHash, rowSetKeyHash);
                    }
                    NodeSetter rowSetModifier = UiNodeSetters.SET_MODIFIER;
                    ComposeSupport.set(composer, rowSetModifier, rowModifier);
                    // The label is singular only for exactly 1. A total of 1 uses
                    // container_loading_stat_box, while 0 or 3 use container_loading_stat_boxes,
                    // each fetched under its own group key.
                    ContainerLoadingViews.statBox(String.valueOf(totalQty),
                            totalQty == 1
                                    ? GroupHelpers.groupString(impl, 1745848979, R.string.container_loading_stat_box,
                                            composer, false)
                                    : GroupHelpers.groupString(impl, 1745851957, R.string.container_loading_stat_boxes,
                                            composer, false),
                            wide, composer, 0);
                    // items must also be an ItemList. The second box shows its row count against
                    // the SKU label, so three rows of quantity 2 show 6 and 3.
                    ItemList itemList = (ItemList) items;
                    ContainerLoadingViews.statBox(String.valueOf(itemList.count()),
                            StringResolver.resolve(composer, R.string.container_loading_stat_skus), wide, composer, 0);
                    // Closes the stats row node.
                    impl.endGroup(true);
                    CommonViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, wide ? 8 : 16));
                    impl.startGroup(221515185);
                    // The empty-scan placeholder appears only when there are no rows; the list
                    // below is still emitted either way.
                    if (itemList.isEmpty()) {
                        CommonViews.emptyState(ChainCleanerBase.emptyIcon(),
                                StringResolver.resolve(composer, R.string.container_loading_empty_scan), null, composer, 0);
                    }
                    impl.endGroup(false);
                    // The floating button is only shown once something was scanned and nothing is loading.
                    boolean showFab;
                    if (!loading && !items.isEmpty()) {
                        showFab = true;
                    } else {
                        showFab = false;
                    }
                    UiModifier boxFill = ScopeModifiers.fillRemaining();
                    // The box stacks its children from the top start, so the floating button
                    // emitted after the list is drawn over it.
                    BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    int boxKeyHash = impl.compoundKeyHash;
                    LocalValueMap boxLocals = impl.currentLocals();
                    UiModifier boxModifier = ModifierSupport.materialize(composer, boxFill);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(rowConstructor);
                    } else {
                        impl.useNode();
                    }
                    ComposeSupport.set(composer, rowSetMeasurePolicy, boxPolicy);
                    ComposeSupport.set(composer, rowSetLocals, boxLocals);
                    if (impl.inserting || !ChainCleanerBase.valuesEqual(impl.rememberedValue(), boxKeyHash)) {
                        ComposerOps.setKeyHash(boxKeyHash, impl, boxKeyHash, rowSetKeyHash);
                    }
                    ComposeSupport.set(composer, rowSetModifier, boxModifier);
                    androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
                    FillElement listFill = androidx.compose.foundation.layout.c.c;
                    SpacedArrangement listSpacing = new SpacedArrangement(spacing);
                    // Content padding is 72 when the floating button is shown and 0 otherwise.
                    PaddingSpec listPadding = androidx.compose.foundation.layout.b.c(showFab ? (float) 72 : 0);
                    // Rows are produced by ItemListContent over items, and $copyError is passed
                    // through to the list.
                    LazyListView.column(24582, 232, listSpacing, null, composer, null, new ItemListContent(0, items),
                            this.$copyError, listFill, listPadding, false);
                    impl.startGroup(1745910445);
                    boolean compact;
                    // compact is set to wide on both paths, so the bar sizes below depend only on
                    // wide.
                    if (showFab) {
                        LocalKey colorsKey = ThemeLocals.COLORS;
                        UiReference colorsRef = (UiReference) composer;
                        long containerColor = ((AppColors) colorsRef.consume(colorsKey)).containerColor;
                        long contentColor = ((AppColors) colorsRef.consume(colorsKey)).contentColor;
                        UiModifier fabModifier = androidx.compose.foundation.layout.b.i(boxScope.a(root), 8);
                        // The button content is remembered under a fixed key and receives the
                        // compact flag.
                        ContentComposable fabContent = ComposableLambdas.remember(669553884,
                                new LoadingLambda(0, compact = wide), composer);
                        // Clicking the floating button runs $editor. Its container and content
                        // colors are read from the theme colors local.
                        FloatingButtons.floatingButton(this.$editor, fabModifier, null, containerColor, contentColor, null,
                                null, fabContent, composer, 12582912);
                    } else {
                        compact = wide;
                    }
                    // Closes the button group, then the box node, then the inner column node, in
                    // that order.
                    impl.endGroup(false);
                    impl.endGroup(true);
                    impl.endGroup(true);
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    ChainCleanerBase.divider(null, 0.0F, ((AppColors) ((UiReference) composer).consume(colorsKey)).dividerColor,
                            composer, 0, 3);
                    // Compact bars use height 44 and padding 12; otherwise they use 52 and the 20
                    // used for the inner column.
                    float buttonHeight = compact ? 44 : 52;
                    UiModifier barPadding = androidx.compose.foundation.layout.b.i(
                            androidx.compose.foundation.layout.c.c(root, 1.0F), compact ? 12 : horizontalPadding);
                    RowMeasurePolicy barPolicy = RowLayout.measurePolicy(new SpacedArrangement(12), topAlignment, composer, 6);
                    int barKeyHash = impl.compoundKeyHash;
                    LocalValueMap barLocals = impl.currentLocals();
                    UiModifier barModifier = ModifierSupport.materialize(composer, barPadding);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(rowConstructor);
                    } else {
                        impl.useNode();
                    }
                    ComposeSupport.set(composer, rowSetMeasurePolicy, barPolicy);
                    ComposeSupport.set(composer, rowSetLocals, barLocals);
                    if (impl.inserting || !ChainCleanerBase.valuesEqual(impl.rememberedValue(), barKeyHash)) {
                        ComposerOps.setKeyHash(barKeyHash, impl, barKeyHash, rowSetKeyHash);
                    }
                    ComposeSupport.set(composer, rowSetModifier, barModifier);
                    RowWeights weights = RowWeights.INSTANCE;
                    CornerShape buttonShape = RoundedCorners.ofRadius(cornerRadius);
                    // Both buttons get weight 1 with fill, so they split the bar width equally.
                    UiModifier buttonModifier = androidx.compose.foundation.layout.c.d(weights.weight(1.0F, true),
                            buttonHeight);
                    impl.startGroup(221608265);
                    boolean confirmEnabled = this.$confirmEnabled;
                    boolean enabledChanged = impl.changedBoolean(confirmEnabled);
                    DismissCallback2 confirmRow = this.$confirmRow;
                    boolean anyChanged = enabledChanged | impl.changed(confirmRow);
                    Object click = impl.rememberedValue();
                    // The click handler is rebuilt when the enabled flag or the confirm callback
                    // changes. A new toast state alone does not rebuild it.
                    if (anyChanged || click == empty) {
                        click = new ConfirmClick(confirmEnabled, confirmRow, this.$toastMessage);
                        impl.updateRememberedValue(click);
                    }
                    ActionRunnable onConfirm = (ActionRunnable) click;
                    impl.endGroup(false);
                    Buttons.button(onConfirm, buttonModifier, false, buttonShape, null, null, null, null,
                            ContainerLoadingSlots.confirmContent, composer, 805306368, 500);
                    String confirmLabel = StringResolver.resolve(composer, R.string.container_loading_confirm_row);
                    UiModifier labelModifier = weights.weight(1.0F, true);
                    // The second button shows the confirm-row label, runs $errorContent when
                    // clicked and is enabled by $confirmEnabled.
                    CommonViews.actionButton(confirmLabel, this.$errorContent, labelModifier, confirmEnabled, false,
                            buttonHeight, composer, 0, 16);
                    // Closes the bar row node and then the outer column node.
                    impl.endGroup(true);
                    impl.endGroup(true);
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) o;
                    if ((((Number) o1).intValue() & 0xb) == 2) {
                        UiReference impl = (UiReference) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Card taking 92% of the width and 88% of the height around the content variant.
                    UiModifier cardModifier = androidx.compose.foundation.layout.c.b(
                            androidx.compose.foundation.layout.c.c(root, 0.92F), 0.88F);
                    CornerShape cardShape = RoundedCorners.ofRadius(24);
                    DismissCallback2 confirmRow = this.$confirmRow;
                    ActionWrapper onSave = this.$onSave;
                    DismissCallback2 editor = this.$editor;
                    DismissCallback2 errorContent = this.$errorContent;
                    ValueState toastMessage = this.$toastMessage;
                    // The inner instance copies every field with variant 0, so the card's body is
                    // the full-screen layout. It is remembered under a fixed key.
                    Cards.card(cardModifier, cardShape, 0L, 0L, 6, 8,
                            ComposableLambdas.remember(-784080020,
                                    new ContainerLoadingContent(this.$itemCount, this.$loading, this.$wide, onSave,
                                            this.$statusMessage, this.$showErrorSpinner, this.$items, this.$hideErrorPanel,
                                            this.$copyError, editor, this.$confirmEnabled, confirmRow, errorContent,
                                            toastMessage, 0),
                                    composer),
                            composer, 12804102, 76);
                    return unit;
                }
        }
    }
}
