/*
 * Draws the pallet inventory screens by driving the Compose composer directly. Each composable
 * opens a restart group and skips its body when the composer reports its arguments unchanged.
 * Otherwise it emits layout nodes by hand and stores a restart block so the runtime can call it
 * again. PalletDetailsScreen builds its view model from PalletApi and WmsInventoryApi instances,
 * remembers focus, list, coroutine-scope and query state, and passes them to the list content and
 * the search button. The row, header and info-row composables turn DTO fields into text and treat
 * missing or empty values as absent.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.zallenex.wms.R;
import com.zallenex.wms.features.inventoryout.data.dto.LocationInventoryBoxOutDto;
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;

public abstract class PalletInventoryViews {
    /**
     * Both formats are built with Locale.US, so month abbreviations and the AM/PM marker stay in
     * English whatever the device language; the ISO pattern has no zone or fraction field.
     */
    public static final SimpleDateFormat isoFormat;
    public static final SimpleDateFormat displayFormat;

    static {
        Locale locale;
        isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale = Locale.US);
        displayFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a", locale);
    }

    /**
     * Shows one box as a full-width card with 14-unit rounded corners and the theme's card
     * background colour. IndexedCardContent, passed through rememberComposableLambda, supplies the
     * card body.
     */
    public static final void LocationInventoryBoxItem(LocationInventoryBoxOutDto box, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1925593267);
        // The argument's flag is 4 when the composer sees a changed box and 2 otherwise; after
        // OR-ing the caller's bits and masking with 0xb, the result is 2 only when the box is
        // unchanged and no other masked bit is set. With changed 0 and an unchanged box, 2 & 0xb
        // is 2 and the body is skipped; a changed box gives 4 & 0xb, which is 0, so the body runs.
        if ((((impl.changed(box) ? 4 : 2) | changed) & 0xb) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            RoundedShape shape = ShapeFactory.roundedCorner(14);
            CardColors colors = ComposeUtils.cardColors(
                    ((ColorScheme) impl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).cardBackground, impl, 0);
            CardElevation elevation = ComposeUtils.cardElevation(1, impl, 62);
            PalletPlacementKt.card(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0F), shape, colors,
                    elevation, ComposeUtils.rememberComposableLambda(-902572507, new IndexedCardContent(1, box), impl),
                    impl, 196614);
        }
        // Lets the runtime restart this composable on recomposition
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The block replays this call with the same box and change flags when the scope is
            // invalidated.
            scope.block = new IndexedRestartBlock(changed, 7, box);
        }
    }

    /**
     * Builds the pallet details screen: a full-size column holding a padded lazy list and, below
     * it, a row with a full-width search button 52 units tall.
     */
    public static final void PalletDetailsScreen(Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1238257767);
        // This composable takes no arguments, so it can skip only when the caller passed no change
        // bits at all.
        if (changed == 0 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // New service instances, a coordinator and a factory are created each time this branch
            // runs, before the view model lookup.
            PalletApi palletApi = (PalletApi) ServiceLocator.getService().create(PalletApi.class);
            // Throws at once with the getter name if the service locator returned null.
            Intrinsics.checkNotNullExpressionValue(palletApi, "<get-palletApi>(...)");
            WmsInventoryApi boxApi = (WmsInventoryApi) ServiceLocator.getService().create(WmsInventoryApi.class);
            Intrinsics.checkNotNullExpressionValue(boxApi, "<get-locationInventoryBoxApi>(...)");
            InventoryLookupCoordinator coordinator = new InventoryLookupCoordinator(palletApi, boxApi);
            InventoryViewModelFactory factory = new InventoryViewModelFactory(0, coordinator);
            // This replaceable group brackets the view model lookup and is closed by end(false)
            // below.
            impl.startReplaceableGroup(1729797275);
            LocalViewModelStoreOwnerRef owner = DialogScreenRequests.get(impl);
            // Without a store owner in the composition there is nowhere to keep the view model, so
            // the screen fails here.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that supply default creation extras pass them to the factory; all other
            // owners get the empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : EmptyCreationExtras.INSTANCE;
            ViewModel model = ComposeSupport.viewModel(Reflection.getOrCreateKotlinClass(PalletDetailsViewModel.class),
                    owner, factory, extras, impl);
            impl.end(false);
            PalletDetailsViewModel viewModel = (PalletDetailsViewModel) model;
            MutableState uiState = Brushes.collectAsState(viewModel.uiState, impl);
            impl.startReplaceGroup(-1769609995);
            // On the first composition of this slot rememberedValue returns the EMPTY marker, so
            // the focus requester is created and stored once, and later compositions read back the
            // same instance.
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (remembered == empty) {
                remembered = MessageFormat.rememberFocusRequester(impl);
                impl.updateRememberedValue(remembered);
            }
            FocusRequester focusRequester = (FocusRequester) remembered;
            impl.end(false);
            Flow listState = FlowHolders.rememberFlow(impl);
            // The coroutine scope is stored wrapped in a CompositionScopeHolder and unwrapped
            // below, so later recompositions reuse the same scope.
            Object holder = impl.rememberedValue();
            if (holder == empty) {
                CoroutineScope createdScope = ComposeHelpers.createCoroutineScope(impl);
                CompositionScopeHolder scopeHolder = new CompositionScopeHolder(createdScope);
                impl.updateRememberedValue(scopeHolder);
                holder = scopeHolder;
            }
            CoroutineScope coroutineScope = ((CompositionScopeHolder) holder).coroutineScope;
            impl.startReplaceGroup(-1769605481);
            Object query = impl.rememberedValue();
            if (query == empty) {
                // The query text starts empty and uses structural equality, so writing a value
                // equal to the current one is not a change.
                query = PopupConstants.mutableStateOf("", PolicyState.STRUCTURAL);
                impl.updateRememberedValue(query);
            }
            MutableState queryState = (MutableState) query;
            impl.end(false);
            Unit unit = Unit.INSTANCE;
            impl.startReplaceGroup(-1769603600);
            boolean listChanged = impl.changed(listState);
            Object effect = impl.rememberedValue();
            // The effect block is rebuilt when the listState object differs from the previous
            // composition, or on the first composition.
            if (listChanged || effect == empty) {
                effect = new SyncCoroutine(listState, focusRequester, null);
                impl.updateRememberedValue(effect);
            }
            Function2 effectBlock = (Function2) effect;
            impl.end(false);
            // The key is the constant Unit.INSTANCE, so a change of key never restarts the effect.
            ComposeHelpers.launchedEffect(impl, effectBlock, unit);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            Updater columnPolicy = CompositionDefaults.provideDefault(BiasAlignments.TOP, Alignments.START, impl, 0);
            // The key hash and composition locals are captured before the node starts, because
            // they belong to the node about to be emitted.
            int keyHash = impl.compoundKeyHash;
            CompositionLocalMap locals = impl.currentCompositionLocalMap();
            Modifier materialized = PalletPlacementKt.materialize(impl, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Shapes constructor = StyleTokens.CONSTRUCTOR;
            // Node emission pattern: a node is created when the composer is inserting, otherwise
            // the existing node is reused. The measure policy, locals, key hash and modifier are
            // then set in that order.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSetter setMeasurePolicy = StyleTokens.SET_MEASURE_POLICY;
            ComposeSupport.setComposerValue(impl, setMeasurePolicy, columnPolicy);
            ComposeSetter setLocals = StyleTokens.SET_COMPOSITION_LOCALS;
            ComposeSupport.setComposerValue(impl, setLocals, locals);
            ComposeSetter setKeyHash = StyleTokens.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids a redundant write on every recomposition.
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                MessageFormat.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
            }
            ComposeSetter setModifier = StyleTokens.SET_MODIFIER;
            ComposeSupport.setComposerValue(impl, setModifier, materialized);
            Modifier contentModifier = CardScope.contentModifier();
            // The horizontal value 16 is shared by the list modifier and the button row, so both
            // line up.
            float horizontal = 16;
            Modifier listModifier = androidx.compose.foundation.layout.b.k(contentModifier, horizontal, 0.0F, 2);
            // ColumnCallback builds the list content from the same focus requester, query state,
            // view model and collected UI state; listState is also passed here.
            SyncCoroutineHolder.lazyColumn(0, 252, null, null, impl, null,
                    new ColumnCallback(focusRequester, queryState, viewModel, uiState, 1), listState, listModifier, null,
                    false);
            // The button row is emitted after the list, inside the same column node.
            Modifier rowPadding = androidx.compose.foundation.layout.b.j(companion, horizontal, 12);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(BiasAlignments.START, Alignments.TOP, impl, 0);
            int rowKeyHash = impl.compoundKeyHash;
            CompositionLocalMap rowLocals = impl.currentCompositionLocalMap();
            Modifier rowMaterialized = PalletPlacementKt.materialize(impl, rowPadding);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSupport.setComposerValue(impl, setMeasurePolicy, rowPolicy);
            ComposeSupport.setComposerValue(impl, setLocals, rowLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
                MessageFormat.applyCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash);
            }
            ComposeSupport.setComposerValue(impl, setModifier, rowMaterialized);
            RoundedShape buttonShape = ShapeFactory.roundedCorner(14);
            Modifier buttonModifier = androidx.compose.foundation.layout.c.d(
                    androidx.compose.foundation.layout.c.c(companion, 1.0F), 52);
            // The click handler gets the view model, coroutine scope, query state, listState and
            // focus requester, the same objects used by the list and the effect.
            ButtonComposables.button(
                    new SearchButtonClick(viewModel, coroutineScope, queryState, listState, focusRequester, 0),
                    buttonModifier, false, buttonShape, null, null, null, null,
                    PalletScreenSingletons.searchButtonContent, impl, 805306416, 500);
            // The first end(true) closes the row node and the second closes the column node; they
            // must close in the reverse order of opening.
            impl.end(true);
            impl.end(true);
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The screen has no arguments, so the restart block needs only the change flags.
            scope.block = new IntRestartBlock(changed, 0);
        }
    }

    /**
     * Shows one pallet item as a top-padded column: the serial in emphasis weight, then a details
     * line in the secondary text colour.
     */
    public static final void PalletItemRow(PalletItemDetailsDto item, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-764412953);
        // Same skip rule as the box item: a masked result of 2 means the item is unchanged and
        // nothing else forces a run.
        if ((((impl.changed(item) ? 4 : 2) | changed) & 0xb) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            Modifier padding = androidx.compose.foundation.layout.b.m(ModifierCompanion.INSTANCE, 0.0F, 8, 0.0F, 0.0F, 13);
            Updater columnPolicy = CompositionDefaults.provideDefault(BiasAlignments.TOP, Alignments.START, impl, 0);
            int keyHash = impl.compoundKeyHash;
            CompositionLocalMap locals = impl.currentCompositionLocalMap();
            Modifier materialized = PalletPlacementKt.materialize(impl, padding);
            ComposeUiNode.Companion.getClass();
            Shapes constructor = StyleTokens.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSupport.setComposerValue(impl, StyleTokens.SET_MEASURE_POLICY, columnPolicy);
            ComposeSupport.setComposerValue(impl, StyleTokens.SET_COMPOSITION_LOCALS, locals);
            ComposeSetter setKeyHash = StyleTokens.SET_COMPOSITE_KEY_HASH;
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                MessageFormat.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
            }
            ComposeSupport.setComposerValue(impl, StyleTokens.SET_MODIFIER, materialized);
            TextComposables.text(item.getSerial(), null, 0L, 0L, FontWeight.EMPHASIS, 0L, null, 0L, 0, false, 0, 0, null,
                    impl, 196608, 0, 131038);
            String configTitleFormatted = item.getConfigTitleFormatted();
            // Null and empty titles both become null, so the filter below drops them; a title of
            // only spaces is kept.
            String configTitle = configTitleFormatted == null || configTitleFormatted.length() <= 0 ? null
                    : configTitleFormatted;
            String marketPlace = item.getMarketPlace();
            String market = marketPlace != null && marketPlace.length() > 0 ? marketPlace : null;
            // Quantity is cast to int, so any fraction is dropped before formatting. For example,
            // an empty title, marketplace "EU" and quantity 3.7 give "EU", then the separator,
            // then qty_format applied to 3.
            String[] parts = new String[]{configTitle, market,
                    StringResources.stringResource(R.string.qty_format, new Object[]{(int) item.getQuantity()}, impl)};
            // Missing parts are left out of the joined line
            String details = CollectionUtils.joinToString(ArrayUtils.filterNotNull(parts), " \u2022 ", null, null, null, 62);
            // The details text takes detailStyle from the theme typography and the secondary text
            // colour from the colour scheme.
            TextStyle detailStyle = ((Typography) impl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).detailStyle;
            TextComposables.text(details, null,
                    ((ColorScheme) impl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).secondaryText, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, detailStyle, impl, 0, 0, 65530);
            // Closes the column node opened above.
            impl.end(true);
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Replays the row with the same item and change flags.
            scope.block = new PalletItemRowRestart(item, changed, 0);
        }
    }

    /**
     * Shows a pallet summary card. The card content gets the pallet, the summed quantity and an
     * optional marketplace label.
     */
    public static final void PalletDetailsHeader(PalletDetailsDto pallet, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1990772636);
        if ((((impl.changed(pallet) ? 4 : 2) | changed) & 0xb) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // Quantities are summed as double and truncated only once at the end. For example, 1.5
            // and 2.5 total 4.0 and give 4, while 1.2 and 1.2 total 2.4 and give 2. An empty item
            // list gives 0.
            Iterator<PalletItemDetailsDto> iterator = pallet.getItems().iterator();
            double total = 0.0;
            while (iterator.hasNext()) {
                total += (double) iterator.next().getQuantity();
            }
            int totalQuantity = (int) total;
            // Only the first item's marketplace is used for the label; with no items the label
            // stays null.
            PalletItemDetailsDto firstItem = (PalletItemDetailsDto) CollectionUtils.firstOrNull(pallet.getItems());
            String marketPlaceLabel = null;
            if (firstItem != null) {
                String marketPlace = firstItem.getMarketPlace();
                // Unlike the item row's empty check, isBlank also treats whitespace-only text as
                // missing.
                if (marketPlace != null && !StringUtils.isBlank(marketPlace)) {
                    marketPlaceLabel = marketPlace;
                }
            }
            RoundedShape shape = ShapeFactory.roundedCorner(14);
            CardColors colors = ComposeUtils.cardColors(
                    ((ColorScheme) impl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).cardBackground, impl, 0);
            CardElevation elevation = ComposeUtils.cardElevation(1, impl, 62);
            PalletPlacementKt.card(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0F), shape, colors,
                    elevation, ComposeUtils.rememberComposableLambda(-444889494,
                            new PalletDetailsHeaderContent(pallet, totalQuantity, marketPlaceLabel), impl),
                    impl, 196614);
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Replays the header with the same pallet and change flags.
            scope.block = new PalletDetailsHeaderRestart(pallet, changed, 0);
        }
    }

    /**
     * Shows a full-width row with the label at the start and the value in a circular accent badge
     * at the end, spaced apart and vertically centred.
     */
    public static final void InfoRow(String label, int value, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1292468079);
        // Unchanged arguments add 2 for the label and 16 for the value. The body is skipped only
        // when the masked flags equal 18, meaning both arguments are unchanged and nothing else is
        // set. For example, an unchanged label and a changed value give 2|32, which is 34, and 34
        // & 0x5b is 2, so the row recomposes.
        int dirty = changed | (impl.changed(label) ? 4 : 2) | (impl.changedInt(value) ? 32 : 16);
        if ((dirty & 0x5b) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = androidx.compose.foundation.layout.c.c(companion, 1.0F);
            float top;
            // Only the vertical padding is set here: 8 units above and below.
            float bottom = top = 8;
            Modifier rowPadding = androidx.compose.foundation.layout.b.m(fillWidth, 0.0F, top, 0.0F, bottom, 5);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(BiasAlignments.SPACE_BETWEEN,
                    Alignments.CENTER_VERTICALLY, impl, 54);
            int keyHash = impl.compoundKeyHash;
            CompositionLocalMap locals = impl.currentCompositionLocalMap();
            Modifier materialized = PalletPlacementKt.materialize(impl, rowPadding);
            ComposeUiNode.Companion.getClass();
            Shapes constructor = StyleTokens.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSetter setMeasurePolicy = StyleTokens.SET_MEASURE_POLICY;
            ComposeSupport.setComposerValue(impl, setMeasurePolicy, rowPolicy);
            ComposeSetter setLocals = StyleTokens.SET_COMPOSITION_LOCALS;
            ComposeSupport.setComposerValue(impl, setLocals, locals);
            ComposeSetter setKeyHash = StyleTokens.SET_COMPOSITE_KEY_HASH;
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                MessageFormat.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
            }
            ComposeSetter setModifier = StyleTokens.SET_MODIFIER;
            ComposeSupport.setComposerValue(impl, setModifier, materialized);
            FontWeight weight = FontWeight.STRONG;
            // dirty & 0xe forwards just the label's change bits to the text call, so it can skip
            // on its own.
            TextComposables.text(label, null, 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, impl,
                    dirty & 0xe | 0x30000, 0, 131038);
            Modifier clipped = PalletPlacementKt.clip(companion, ShapeFactory.circleShape());
            long accent = ThemeColors.accent;
            // Badge with a translucent background in the accent colour
            Modifier badge = androidx.compose.foundation.layout.b.j(
                    androidx.compose.foundation.a.b(clipped, Colors.withAlpha(0.15F, accent), BorderStrokeRef.defaultShape),
                    10, 3);
            // The badge box centres the value text inside the padded circle.
            BoxMeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.CENTER, false);
            int boxKeyHash = impl.compoundKeyHash;
            CompositionLocalMap boxLocals = impl.currentCompositionLocalMap();
            Modifier boxMaterialized = PalletPlacementKt.materialize(impl, badge);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSupport.setComposerValue(impl, setMeasurePolicy, boxPolicy);
            ComposeSupport.setComposerValue(impl, setLocals, boxLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), boxKeyHash)) {
                MessageFormat.applyCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash);
            }
            ComposeSupport.setComposerValue(impl, setModifier, boxMaterialized);
            // The value is shown as its decimal string, in the accent colour and the same strong
            // weight as the label.
            TextComposables.text(String.valueOf(value), null, accent, 0L, weight, 0L, null, 0L, 0, false, 0, 0,
                    ((Typography) impl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).badgeStyle, impl, 196992, 0, 65498);
            // Closes the badge box and then the row, in reverse order of opening.
            impl.end(true);
            impl.end(true);
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Replays the row with the same label, value and change flags.
            scope.block = new InfoRowRestartBlock(label, value, changed);
        }
    }
}
