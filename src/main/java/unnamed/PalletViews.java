/*
 * Compose UI that shows a pallet's details and transactions. PalletLookupScreen obtains a view
 * model built from the pallet API and collects its UI state. It also remembers a list state, a
 * coroutine scope and a text state, and hands them to a lazy list and a bottom button action. The
 * section and row functions draw cards and label-value rows, and PalletTransactionRow picks an
 * icon, tint and description for each transaction and formats its timestamp through
 * formatDateTime. Each function opens a restart group, skips its body when its arguments are
 * unchanged and skipping is allowed, and registers a restarter.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.zallenex.wms.R;
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto;
import com.zallenex.wms.features.pallet.data.dto.PalletTransactionDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class PalletViews {
    /**
     * Parses a date 'T' time-to-seconds pattern in the default time zone, because none is set.
     * parse(String) need not consume the whole text, so trailing fractional seconds or a zone
     * suffix are ignored.
     */
    public static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    /**
     * Display pattern with an abbreviated month, a 12-hour clock and an AM/PM marker. Locale.US
     * keeps month names and markers independent of the device language.
     */
    public static final SimpleDateFormat DISPLAY_FORMAT = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US);

    /**
     * Lays out label and value in one row using the DETAIL_ROW arrangement. The label is drawn in
     * body style with the scheme's s colour. The value is drawn in body style with VALUE weight
     * and takes the leftover width through a layout weight of 1.
     */
    public static final void LabeledValueRow(final String label, final String value, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1438168873);
        // The low three bits of the mask describe label and the next three describe value; 4 or 32
        // means changed, 2 or 16 unchanged. Both unchanged gives 2 | 16 = 18, and 18 & 91 = 18
        // lets the body skip. A changed label gives 20 & 91 = 16, so the body recomposes.
        int i3 = i | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changed(value) ? 32 : 16);
        if ((i3 & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier c = androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f);
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.DETAIL_ROW, Alignments.TOP, composerImpl, 6);
            int i4 = composerImpl.compoundKeyHash;
            LocalMap h2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier u = UiFunctions.materializeModifier(composerImpl, c);
            UiNode.COMPANION.getClass();
            NodeFactory factory = StyleTokens.primaryShape;
            // Reuses the existing node on recomposition and creates one only while inserting. The
            // StyleTokens setters that follow write the row policy, the composition local map, the
            // key hash and the materialized modifier into that node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            PalletPlacementKt.setComposerValue(composerImpl, StyleTokens.secondaryTokenC, rowPolicy);
            PalletPlacementKt.setComposerValue(composerImpl, StyleTokens.secondaryTokenB, h2);
            NodeSetter alertControls = StyleTokens.secondaryTokenD;
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged node is not rewritten on every recomposition.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i4))) {
                MessageFormat.updateCompositeKeyHash(i4, composerImpl, i4, alertControls);
            }
            PalletPlacementKt.setComposerValue(composerImpl, StyleTokens.secondaryTokenA, u);
            StaticLocal typographyLocal = TypographyLocals.LOCAL;
            TextStyle labelStyle = ((TypeScale) composerImpl.consume(typographyLocal)).bodyStyle;
            AlertDialogFactory.text(label, null, ((ColorScheme) composerImpl.consume(LocalColors.CURRENT)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, i3 & 14, 0, 65530);
            TextStyle valueStyle = ((TypeScale) composerImpl.consume(typographyLocal)).bodyStyle;
            TextWeight valueWeight = TextWeight.VALUE;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // (i3 >> 3) & 14 moves value's three change bits into the first-parameter slot of the
            // text call, matching the i3 & 14 used for label.
            AlertDialogFactory.text(value, new LayoutWeightElement(ComposeUtilKt.coerceAtMost(1.0F, Float.MAX_VALUE), false), 0L, 0L, valueWeight, 0L, new TextAlignment(6), 0L, 0, false, 0, 0, valueStyle, composerImpl, (i3 >> 3) & 14 | 196608, 0, 64988);
            // Closes the row node opened by startReusableNode.
            composerImpl.end(true);
        }
        // A non-null scope means this call may need to run again. Its block is set to a restarter
        // holding the original mask, the label and the value.
        RecomposeScopeImpl s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new TextPairRestarter(i, 1, label, value);
        }
    }

    /**
     * Shows the pallet details in a card with a rounded(14) shape, elevation 1 and colours from
     * the scheme's p entry. The card's content is PalletDetailsContent for the given DTO.
     */
    public static final void PalletDetailsSection(final PalletDetailsDto palletDetailsDto, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(238601422);
        // With a single argument, only the low bits and the force bit matter. An unchanged DTO
        // sets 2, and 2 & 11 = 2 allows skipping; a changed one sets 4, and 4 & 11 = 0 forces
        // recomposition.
        if ((((composerImpl.changed(palletDetailsDto) ? 4 : 2) | i) & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            RoundedShape shape = RoundedShapes.rounded(14);
            ColorScheme colorScheme = (ColorScheme) composerImpl.consume(LocalColors.CURRENT);
            CardColors sectionCardColor = Cards.cardColors(colorScheme.p, composerImpl, 0);
            CardElevation sectionCardElevation = Cards.cardElevation(1, composerImpl, 62);
            UiFunctions.card(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f), shape, sectionCardColor, sectionCardElevation, Cards.composableLambda(-1394414784, new PalletDetailsContent(palletDetailsDto, 0), composerImpl), composerImpl, 196614);
        }
        RecomposeScopeImpl s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new PalletDetailsRestarter(palletDetailsDto, i, 1);
        }
    }

    /**
     * Uses the same card as PalletDetailsSection, filled by ItemDetailsContent for the item DTO.
     * The skip check and the restarter follow the same single-argument mask rule.
     */
    public static final void PalletItemDetailsSection(final PalletItemDetailsDto palletItemDetailsDto, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1983946348);
        if ((((composerImpl.changed(palletItemDetailsDto) ? 4 : 2) | i) & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            RoundedShape shape = RoundedShapes.rounded(14);
            ColorScheme colorScheme = (ColorScheme) composerImpl.consume(LocalColors.CURRENT);
            CardColors sectionCardColor = Cards.cardColors(colorScheme.p, composerImpl, 0);
            CardElevation sectionCardElevation = Cards.cardElevation(1, composerImpl, 62);
            UiFunctions.card(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f), shape, sectionCardColor, sectionCardElevation, Cards.composableLambda(-2075177502, new ItemDetailsContent(4, palletItemDetailsDto), composerImpl), composerImpl, 196614);
        }
        RecomposeScopeImpl s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new ItemDetailsRestarter(palletItemDetailsDto, i, 1);
        }
    }

    /**
     * Builds the screen from a view model and remembered state: a column whose weighted lazy list
     * shows the content, with a bottom row that holds the button.
     */
    public static final void PalletLookupScreen(Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-151326391);
        // With no arguments, any non-zero mask from the caller forces the body to run.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The API from the service locator is wrapped into a producer and then an initializer.
            // obtainViewModel receives the initializer together with the current store owner and
            // its creation extras.
            PalletApi palletApi = (PalletApi) ServiceLocator.instance().create(PalletApi.class);
            Intrinsics.checkNotNullExpressionValue(palletApi, "<get-palletApi>(...)");
            SuspendingProducer suspendingProducer = new SuspendingProducer(18, palletApi);
            ViewModelInitializer initializer = new ViewModelInitializer(1, suspendingProducer);
            composerImpl.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = ViewModelOwners.current(composerImpl);
            // A screen hosted without a ViewModelStoreOwner fails here with IllegalStateException.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that supply default extras pass them on; any other owner gets the empty
            // extras.
            CreationExtras extras = current instanceof ExtrasProvider ? ((ExtrasProvider) current).defaultCreationExtras() : EmptyExtras.INSTANCE;
            ViewModel obtainViewModel = PalletPlacementKt.obtainViewModel(Reflection.getOrCreateKotlinClass(PalletLookupViewModel.class), current, initializer, extras, composerImpl);
            composerImpl.end(false);
            PalletLookupViewModel viewModel = (PalletLookupViewModel) obtainViewModel;
            MutableState uiState = StateUtils.collectAsState(viewModel.uiState, composerImpl);
            composerImpl.startReplaceGroup(-1020856300);
            ComposerImpl composerImpl2 = composerImpl;
            Object I = composerImpl2.rememberedValue();
            EmptyMarker empty = CompositionDefaults.DEFAULT_VALUE;
            // Each remembered value sits in its own slot matched by position, so the order of
            // these remember blocks must stay fixed between recompositions. DEFAULT_VALUE marks a
            // slot that has not been filled yet.
            FlowHolder flowHolder = (FlowHolder) (I == empty ? MessageFormat.createAndRemember(composerImpl2) : I);
            composerImpl2.end(false);
            ListState listState = ListStates.remember(composerImpl2);
            Object I2 = composerImpl2.rememberedValue();
            // The coroutine scope is created only when its slot is empty and is kept in a
            // ScopeHolder, so the button action keeps getting the same scope.
            if (I2 == empty) {
                ContextScope createdScope = Effects.createCompositionCoroutineScope(composerImpl2);
                ScopeHolder holder = new ScopeHolder(createdScope);
                composerImpl2.updateRememberedValue(holder);
                I2 = holder;
            }
            ContextScope scope = ((ScopeHolder) I2).scope;
            composerImpl2.startReplaceGroup(-1020851850);
            Object I3 = composerImpl2.rememberedValue();
            if (I3 == empty) {
                // A text state that starts empty and is compared structurally. Both the list
                // content and the button action receive it.
                var rememberedValue = SnapshotStates.mutableStateOf("", EqualityPolicies.STRUCTURAL);
                composerImpl2.updateRememberedValue(rememberedValue);
                I3 = rememberedValue;
            }
            MutableState mutableState = (MutableState) I3;
            composerImpl2.end(false);
            UnitValue unitValue = UnitValue.INSTANCE;
            composerImpl2.startReplaceGroup(-1020849969);
            boolean f = composerImpl2.changed(listState);
            Object I4 = composerImpl2.rememberedValue();
            // The start effect is rebuilt only when listState changes or the slot is empty.
            // launchedEffect receives it with Unit as its only key.
            if (f || I4 == empty) {
                ScreenStartEffect effect = new ScreenStartEffect(listState, flowHolder, null);
                composerImpl2.updateRememberedValue(effect);
                I4 = effect;
            }
            composerImpl2.end(false);
            Effects.launchedEffect(composerImpl2, (SuspendFunction2) I4, unitValue);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            FillElement c = androidx.compose.foundation.layout.c.c;
            // The outer column stacks the weighted list above the button row. The two end(true)
            // calls at the end close the row and then this column, in the reverse of the order
            // they were opened.
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl2, 0);
            int i3 = composerImpl2.compoundKeyHash;
            LocalMap m = composerImpl2.getCurrentCompositionLocalMap();
            Modifier u = UiFunctions.materializeModifier(composerImpl2, c);
            UiNode.COMPANION.getClass();
            NodeFactory factory = StyleTokens.primaryShape;
            composerImpl2.startReusableNode();
            if (composerImpl2.inserting) {
                composerImpl2.createNode(factory);
            } else {
                composerImpl2.useNode();
            }
            NodeSetter parameters = StyleTokens.secondaryTokenC;
            PalletPlacementKt.setComposerValue(composerImpl2, parameters, columnPolicy);
            NodeSetter parameters2 = StyleTokens.secondaryTokenB;
            PalletPlacementKt.setComposerValue(composerImpl2, parameters2, m);
            NodeSetter alertControls = StyleTokens.secondaryTokenD;
            if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(i3))) {
                MessageFormat.updateCompositeKeyHash(i3, composerImpl2, i3, alertControls);
            }
            NodeSetter parameters3 = StyleTokens.secondaryTokenA;
            PalletPlacementKt.setComposerValue(composerImpl2, parameters3, u);
            Modifier g = androidx.compose.foundation.layout.b.k(ColumnScopes.fillWeight(), 16, 0.0f, 2);
            // The list content is built from the flow holder, the text state, the view model and
            // the collected uiState.
            ListContent listContent = new ListContent(flowHolder, mutableState, viewModel, uiState, 3);
            LazyLists.lazyColumn(0, 252, null, null, composerImpl2, null, listContent, listState, g, null, false);
            Modifier j = androidx.compose.foundation.layout.b.j(companion, 16, 12);
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composerImpl2, 0);
            int i4 = composerImpl2.compoundKeyHash;
            LocalMap m2 = composerImpl2.getCurrentCompositionLocalMap();
            Modifier u2 = UiFunctions.materializeModifier(composerImpl2, j);
            composerImpl2.startReusableNode();
            if (composerImpl2.inserting) {
                composerImpl2.createNode(factory);
            } else {
                composerImpl2.useNode();
            }
            PalletPlacementKt.setComposerValue(composerImpl2, parameters, rowPolicy);
            PalletPlacementKt.setComposerValue(composerImpl2, parameters2, m2);
            if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(i4))) {
                MessageFormat.updateCompositeKeyHash(i4, composerImpl2, i4, alertControls);
            }
            PalletPlacementKt.setComposerValue(composerImpl2, parameters3, u2);
            RoundedShape shape = RoundedShapes.rounded(14);
            // The button action gets the view model, the remembered scope, the text state,
            // listState and the flow holder. The remember blocks above keep the scope, the text
            // state and the flow holder the same across recompositions.
            SearchAction searchAction = new SearchAction(viewModel, scope, mutableState, listState, flowHolder, 2);
            Modifier g2 = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(companion, 1.0f), 52);
            SubmittingIconCache.button(searchAction, g2, false, shape, null, null, null, null, PalletLookupComposables.buttonContent, composerImpl2, 805306416, 500);
            composerImpl2.end(true);
            composerImpl2.end(true);
        }
        RecomposeScopeImpl s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new ScreenRestarter(i, 1);
        }
    }

    /**
     * Draws an icon inside a rounded(8) box filled with tint at alpha 0.15, then a spacer of 10
     * and the label at 15 sp with LABEL weight in the scheme's q colour. A second spacer built
     * from f follows once the row closes.
     */
    public static final void IconTextRow(final String label, final StatusIcon icon, final long tint, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-169288685);
        // Label uses the low three bits of the mask, icon the next three and tint the three after.
        // Only label and icon are checked here, so tint's unchanged bit, 128, must come from the
        // caller. Skipping needs i3 & 731 == 146, which is 2 + 16 + 128.
        int i3 = i | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changed(icon) ? 32 : 16);
        if ((i3 & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            VerticalAlignment vertical = Alignments.CENTER_VERTICALLY;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, vertical, composerImpl, 48);
            int i4 = composerImpl.compoundKeyHash;
            LocalMap h2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier u = UiFunctions.materializeModifier(composerImpl, companion);
            UiNode.COMPANION.getClass();
            NodeFactory factory = StyleTokens.primaryShape;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter parameters = StyleTokens.secondaryTokenC;
            PalletPlacementKt.setComposerValue(composerImpl, parameters, rowPolicy);
            NodeSetter parameters2 = StyleTokens.secondaryTokenB;
            PalletPlacementKt.setComposerValue(composerImpl, parameters2, h2);
            NodeSetter alertControls = StyleTokens.secondaryTokenD;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i4))) {
                MessageFormat.updateCompositeKeyHash(i4, composerImpl, i4, alertControls);
            }
            NodeSetter parameters3 = StyleTokens.secondaryTokenA;
            PalletPlacementKt.setComposerValue(composerImpl, parameters3, u);
            Modifier i5 = androidx.compose.foundation.layout.c.i(companion, 28);
            RoundedShape shape = RoundedShapes.rounded(8);
            Modifier clipped = UiFunctions.clip(i5, shape);
            // The background is tint at alpha 0.15, while the icon inside is drawn with the full
            // tint.
            long backgroundColor = ColorValue.withAlpha(0.15f, tint);
            Modifier b = androidx.compose.foundation.a.b(clipped, backgroundColor, Graphics.RECTANGLE_SHAPE);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false);
            int i6 = composerImpl.compoundKeyHash;
            LocalMap m = composerImpl.getCurrentCompositionLocalMap();
            Modifier u2 = UiFunctions.materializeModifier(composerImpl, b);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            PalletPlacementKt.setComposerValue(composerImpl, parameters, boxPolicy);
            PalletPlacementKt.setComposerValue(composerImpl, parameters2, m);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i6))) {
                MessageFormat.updateCompositeKeyHash(i6, composerImpl, i6, alertControls);
            }
            PalletPlacementKt.setComposerValue(composerImpl, parameters3, u2);
            // (i3 >> 3) & 14 passes icon's change bits as the first-parameter bits of the icon
            // call.
            IconViews.icon(icon, null, androidx.compose.foundation.layout.c.i(companion, 16), tint, composerImpl, (i3 >> 3) & 14 | 3504, 0);
            // Closes the icon box, so the spacer and the label that follow are placed in the row.
            composerImpl.end(true);
            float f = 10;
            ComposeUtilKt.spacer(composerImpl, androidx.compose.foundation.layout.c.m(f));
            long fontSize = TextUnits.sp(15);
            TextWeight labelWeight = TextWeight.LABEL;
            AlertDialogFactory.text(label, null, ((ColorScheme) composerImpl.consume(LocalColors.CURRENT)).q, fontSize, labelWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, i3 & 14 | 199680, 0, 131026);
            // Closes the row, so the trailing spacer is a sibling of the row rather than part of
            // it.
            composerImpl.end(true);
            ComposeUtilKt.spacer(composerImpl, androidx.compose.foundation.layout.c.d(companion, f));
        }
        RecomposeScopeImpl s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new IconTextRestarter(label, icon, tint, i, 1);
        }
    }

    /**
     * Builds a transaction card from three parts: an icon and tint chosen by direction, a
     * description string, and the formatted creation time. All three are passed to
     * TransactionContent.
     */
    public static final void PalletTransactionRow(final PalletDetailsDto palletDetailsDto, final PalletTransactionDto palletTransactionDto, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1176914841);
        // Uses the two-parameter skip rule from LabeledValueRow. Both DTOs unchanged gives 2 | 16
        // = 18, which survives & 91 only when the caller's force bit and other bits are clear.
        if ((((composerImpl.changed(palletDetailsDto) ? 4 : 2) | i | (composerImpl.changed(palletTransactionDto) ? 32 : 16)) & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A transaction of this pallet is shown as incoming or outgoing by its type.
            boolean isIncoming = StringComparisons.equals(palletTransactionDto.getInventorySerial(), palletDetailsDto.getSerial(), true)
                    && StringComparisons.equals(palletTransactionDto.getType(), "IN", true);
            // Both flags need the transaction's inventory serial to match the pallet serial. A
            // match with a type other than IN or OUT, or no match at all, takes the default
            // branch.
            boolean isOutgoing = StringComparisons.equals(palletTransactionDto.getInventorySerial(), palletDetailsDto.getSerial(), true)
                    && StringComparisons.equals(palletTransactionDto.getType(), "OUT", true);
            ValuePair iconPair;
            if (isIncoming) {
                // Each branch opens its own replace group, so switching branch between
                // recompositions replaces that group instead of misaligning slots. This branch
                // reads no composition local inside its group.
                composerImpl.startReplaceGroup(-235450212);
                composerImpl.end(false);
                StatusIcon arrowDown = IconCache.arrowDownward;
                // The arrow vector is built on first use and cached in a static field, so later
                // rows and recompositions reuse the same icon.
                if (arrowDown == null) {
                    // A 24 by 24 icon with a 24 by 24 viewport, filled with a solid black brush.
                    VectorBuilder builder = new VectorBuilder("Filled.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    SolidBrush brush = new SolidBrush(ColorValue.BLACK);
                    PathBuilder path = new PathBuilder(1);
                    path.moveTo(20.0f, 12.0f);
                    path.lineToRelative(-1.41f, -1.41f);
                    path.lineTo(13.0f, 16.17f);
                    path.verticalLineTo(4.0f);
                    path.horizontalLineToRelative(-2.0f);
                    path.verticalLineToRelative(12.17f);
                    path.lineToRelative(-5.58f, -5.59f);
                    path.lineTo(4.0f, 12.0f);
                    path.lineToRelative(8.0f, 8.0f);
                    path.lineToRelative(8.0f, -8.0f);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    arrowDown = builder.build();
                    IconCache.arrowDownward = arrowDown;
                }
                // Incoming rows use a fixed colour that does not depend on the current colour
                // scheme.
                long incomingColor = Graphics.colorOf(4279992123L);
                iconPair = new ValuePair(arrowDown, new ColorValue(incomingColor));
            } else if (isOutgoing) {
                composerImpl.startReplaceGroup(-235448120);
                StatusIcon arrowUp = Cards.arrowUpward;
                if (arrowUp == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    SolidBrush brush = new SolidBrush(ColorValue.BLACK);
                    PathBuilder path = new PathBuilder(1);
                    path.moveTo(4.0f, 12.0f);
                    path.lineToRelative(1.41f, 1.41f);
                    path.lineTo(11.0f, 7.83f);
                    path.verticalLineTo(20.0f);
                    path.horizontalLineToRelative(2.0f);
                    path.verticalLineTo(7.83f);
                    path.lineToRelative(5.58f, 5.59f);
                    path.lineTo(20.0f, 12.0f);
                    path.lineToRelative(-8.0f, -8.0f);
                    path.lineToRelative(-8.0f, 8.0f);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    arrowUp = builder.build();
                    Cards.arrowUpward = arrowUp;
                }
                // Outgoing rows take their tint from the scheme's w entry, so it follows the
                // theme.
                long outgoingColor = ((ColorScheme) composerImpl.consume(LocalColors.CURRENT)).w;
                iconPair = new ValuePair(arrowUp, new ColorValue(outgoingColor));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-235445684);
                // When neither direction applies, the row uses the shared default icon tinted with
                // the scheme's s entry.
                StatusIcon defaultIcon = StateUtils.defaultIcon();
                long defaultColor = ((ColorScheme) composerImpl.consume(LocalColors.CURRENT)).s;
                iconPair = new ValuePair(defaultIcon, new ColorValue(defaultColor));
                composerImpl.end(false);
            }
            StatusIcon icon = (StatusIcon) iconPair.first;
            long tint = ((ColorValue) iconPair.second).value;
            // Fallback for a missing location serial, so the format arguments are never null.
            String str = "";
            String description;
            if (isIncoming) {
                composerImpl.startReplaceGroup(-235442203);
                String serial = palletDetailsDto.getSerial();
                String locationSerial = palletTransactionDto.getLocationSerial();
                // Formats pallet_lookup_tx_in with the pallet serial and the location serial, or
                // empty text when there is no location serial.
                description = StringResources.stringResource(R.string.pallet_lookup_tx_in, new Object[]{serial, locationSerial != null ? locationSerial : str}, composerImpl);
                composerImpl.end(false);
            } else if (isOutgoing) {
                composerImpl.startReplaceGroup(-235438810);
                String serial = palletDetailsDto.getSerial();
                String locationSerial = palletTransactionDto.getLocationSerial();
                description = StringResources.stringResource(R.string.pallet_lookup_tx_out, new Object[]{serial, locationSerial != null ? locationSerial : str}, composerImpl);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-235435146);
                composerImpl.end(false);
                // Other transactions show their remarks, or empty text when there are none.
                description = palletTransactionDto.getRemarks();
                if (description == null) {
                    description = "";
                }
            }
            // This is null for a missing, blank or unparseable timestamp, and TransactionContent
            // receives it as is.
            String dateText = formatDateTime(palletTransactionDto.getCreatedDateTime());
            RoundedShape shape = RoundedShapes.rounded(14);
            CardColors cardColors = Cards.cardColors(((ColorScheme) composerImpl.consume(LocalColors.CURRENT)).p, composerImpl, 0);
            CardElevation cardElevation = Cards.cardElevation(1, composerImpl, 62);
            UiFunctions.card(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f), shape, cardColors, cardElevation, Cards.composableLambda(-1968150219, new TransactionContent(tint, icon, description, dateText, palletTransactionDto), composerImpl), composerImpl, 196614);
        }
        RecomposeScopeImpl s = composerImpl.endRestartGroup();
        if (s != null) {
            // The restarter keeps the original mask and both DTOs for a later rerun.
            s.block = new TransactionRestarter(i, 7, palletDetailsDto, palletTransactionDto);
        }
    }

    /**
     * Converts an ISO-style timestamp to display text. Null or blank input returns null. Any
     * exception thrown while parsing becomes a failure object and also yields null, so a malformed
     * value shows no time instead of throwing. For example, a time of 13:05:00 displays as 01:05
     * PM after the date part.
     */
    public static final String formatDateTime(String value) {
        if (value == null || StringUtils.isBlank(value)) {
            return null;
        }
        Object parsed;
        try {
            parsed = ISO_FORMAT.parse(value);
        } catch (Throwable e) {
            parsed = QueuedIconCache.createFailure(e);
        }
        Date date = (Date) (parsed instanceof ResultFailure ? null : parsed);
        if (date == null) {
            return null;
        }
        return DISPLAY_FORMAT.format(date);
    }
}
