/*
 * Draws one of seven small Jetpack Compose pieces of UI, picked by the integer kind given at
 * construction, using one payload object that each branch casts to the type it needs. The
 * composition runtime calls invoke with a scope, the Composer and change flags. Branches 0, 1, 2,
 * 4 and the default first test those flags and may skip, while branches 3 and 5 emit their content
 * on every call. Layout nodes are built by hand: capture the key hash, locals and modifier, start
 * a reusable node, create it or reuse it, set its properties, emit its children, then close it
 * with endGroup(true). Start and end calls must stay paired in nesting order.
 */
package unnamed;

import com.zallenex.wms.R;
import com.zallenex.wms.features.inventoryout.data.dto.LocationInventoryBoxOutDto;
import com.zallenex.wms.features.pallet.data.dto.ItemConfigDto;
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as a three-argument composable body; one instance holds a fixed branch selector and
 * payload, and both fields are final, so every call on that instance draws the same branch.
 */
public final class ComposeContentLambda implements ComposableFunction3 {
    /**
     * Selects the branch: 0 is a title with a drop-down arrow, 1 an inventory row with a round
     * icon badge, 2 a site-change button label, 3 a history entry with details and optional item
     * lines, 4 a serial plus summary column, 5 a pallet's item list, and any other value a
     * warehouse-gate button label.
     */
    public final int kind;
    /**
     * Payload for the chosen branch. It is not checked until that branch casts it, so a payload of
     * the wrong type fails with a ClassCastException during composition. Branch 2 and the default
     * branch handle null; the others dereference it.
     */
    public final Object data;

    /**
     * Stores both values as given, with no validation; a mismatch between kind and data only shows
     * up when invoke runs.
     */
    public ComposeContentLambda(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Shared RowScope singleton, used below to give weight to children of rows that this code
        // builds itself rather than rows supplied through scope.
        RowScope rowScope = RowScope.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // Local copy of the payload; each branch casts it to its own type.
        Object data = this.data;
        switch (this.kind) {
            case 0: {
                ButtonScope buttonScope = (ButtonScope) scope;
                Composer composer = (Composer) composerArg;
                // When the low bits under mask 0xe are zero, the scope's own change state is
                // folded in as 4 (changed) or 2 (unchanged) before masking with 0x5b. Example:
                // flags 16 with an unchanged scope give 18, and 18 & 0x5b is 18, so the skip path
                // is taken. With a changed scope, 16 | 4 is 20, and 20 & 0x5b is 16, so the
                // content is recomposed.
                int changedFlags = ((Number) changedArg).intValue();
                // Skips recomposition when nothing relevant changed
                if ((((0xe & changedFlags) == 0
                        ? changedFlags | (((ComposerImpl) composer).changed(buttonScope) ? 4 : 2)
                        : changedFlags) & 0x5b) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Unchanged flags are not enough on their own: if the composer is not
                    // skipping, the content is emitted again in full.
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The button scope is cast to RowScope so the title can take weight 1 with fill.
                // It then takes the row's remaining width and leaves the arrow at the end.
                AlertDialogFactory.Text(ItemConfigTexts.titleFor((ItemConfigDto) data, composer), ((RowScope) buttonScope).weight(1.0f, true), 0L, 0L, null, 0L, new ClickHandler(5), 0L, 2, false, 1, 0, null, composer, 0, 3120, 120316);
                // The drop-down arrow icon is built once and cached
                UniversalIcon arrowIcon = IconCache.arrowDropDownIcon;
                // The cache field is static, so it is shared by every instance and every branch-0
                // call. Only the first call that finds it null builds the vector; later calls
                // reuse it.
                if (arrowIcon == null) {
                    // The path coordinates below fall inside the 24 by 24 box that the size
                    // arguments describe.
                    IconBuilder iconBuilder = new IconBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = ColorTokens.defaultFillType;
                    // The triangle is filled with the primary color baked into the cached vector,
                    // so later color changes do not reach the icon once it is built.
                    SolidBrush fill = new SolidBrush(Colors.primary);
                    ArrayList pathNodes = new ArrayList<>(32);
                    // The path starts at (7,10). The two relative nodes step by (5,5) and (5,-5),
                    // which reaches (12,15) and then (17,10), and Close returns to (7,10), giving
                    // a downward-pointing triangle.
                    pathNodes.add(new MoveToCommand(7.0f, 10.0f));
                    pathNodes.add(new RelativeCurveNode(5.0f, 5.0f));
                    pathNodes.add(new RelativeCurveNode(5.0f, -5.0f));
                    pathNodes.add(PathNodeBase.Close);
                    // The path has to be added before build(), because the built vector only holds
                    // paths registered up to that point.
                    IconBuilder.addPath(iconBuilder, pathNodes, fill);
                    arrowIcon = iconBuilder.build();
                    // The icon is stored only after it is fully built, so the cache never holds a
                    // half-made vector.
                    IconCache.arrowDropDownIcon = arrowIcon;
                }
                // Emitted after the title, so it follows it in the row.
                DialogHelper.Icon(arrowIcon, null, null, 0L, composer, 48, 12);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // Example: flags 16 give 16 & 0x51 = 16, so the branch may skip. Flags 17 give 17,
                // so it recomposes.
                if ((changedFlags & 0x51) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f), 12);
                // The outer row lays its children out from the start and centres them vertically.
                MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(TopArrangements.start, Alignments.centerVertically, composer, 48);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The key hash, current locals and materialized modifier are captured before
                // startReusableNode, so they belong to the position where the row is about to be
                // emitted.
                int rowKey = composerImpl.compoundKeyHash;
                CompositionLocalMap rowLocals = composerImpl.currentLocalMap();
                Modifier rowMaterialized = ModifierHelper.composed(composer, rowModifier);
                NodeConstructor constructor = NodeSetters.constructor;
                // Emits the layout node, then applies its policy, locals, key hash and modifier
                composerImpl.startReusableNode();
                // inserting is true when this slot is being composed for the first time, so a
                // fresh node is built by the constructor; otherwise the node already in place is
                // reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                // The measure policy and locals are set on every pass; setComposerValue receives
                // both the setter and the new value.
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, rowPolicy);
                ComposeSetter setLocalMap = NodeSetters.setLocalMap;
                PalletPlacementKt.setComposerValue(composer, setLocalMap, rowLocals);
                ComposeSetter setKeyHash = NodeSetters.setKeyHash;
                // The key hash is written only on first insertion or when the remembered value
                // differs from rowKey. A recomposition at the same position with an equal
                // remembered value leaves the node as it is.
                if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), rowKey)) {
                    KeyHashUpdater.updateIfNeeded(rowKey, composerImpl, rowKey, setKeyHash);
                }
                ComposeSetter setModifier = NodeSetters.setModifier;
                PalletPlacementKt.setComposerValue(composer, setModifier, rowMaterialized);
                // The badge modifier is clipped to a circle, so the background painted next is
                // round.
                Modifier iconCircle = ModifierHelper.clip(androidx.compose.foundation.layout.c.i(modifierCompanion, 32), Corners.circle);
                long iconColor = ThemeColors.surfaceColor;
                // The badge background is the same surface color at 15% alpha, and the icon inside
                // uses that color at full strength, which keeps badge and icon in one hue.
                Modifier boxModifier = androidx.compose.foundation.a.b(iconCircle, Colors.withAlpha(0.15f, iconColor), BorderStrokeRef.shape);
                // A box with centred alignment keeps the single icon in the middle of the circle.
                MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false);
                int boxKey = composerImpl.compoundKeyHash;
                CompositionLocalMap boxLocals = composerImpl.currentLocalMap();
                Modifier boxMaterialized = ModifierHelper.composed(composer, boxModifier);
                // The box node is started while the row is still open, so it becomes the row's
                // first child.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, boxPolicy);
                PalletPlacementKt.setComposerValue(composer, setLocalMap, boxLocals);
                if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), boxKey)) {
                    KeyHashUpdater.updateIfNeeded(boxKey, composerImpl, boxKey, setKeyHash);
                }
                PalletPlacementKt.setComposerValue(composer, setModifier, boxMaterialized);
                DialogHelper.Icon(IconCache.itemIcon(), null, androidx.compose.foundation.layout.c.i(modifierCompanion, 16), iconColor, composer, 3504, 0);
                // Closes the box only; the row stays open for the spacer and the text column that
                // follow.
                composerImpl.endGroup(true);
                ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.m(10));
                // The text column takes weight 1 with fill and gets all the row width the badge
                // does not use.
                Modifier columnModifier = rowScope.weight(1.0f, true);
                MeasurePolicy columnPolicy = ColumnPolicies.provideDefault(TopArrangements.top, Alignments.centerHorizontally, composer, 0);
                int columnKey = composerImpl.compoundKeyHash;
                CompositionLocalMap columnLocals = composerImpl.currentLocalMap();
                Modifier columnMaterialized = ModifierHelper.composed(composer, columnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, columnPolicy);
                PalletPlacementKt.setComposerValue(composer, setLocalMap, columnLocals);
                if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), columnKey)) {
                    KeyHashUpdater.updateIfNeeded(columnKey, composerImpl, columnKey, setKeyHash);
                }
                PalletPlacementKt.setComposerValue(composer, setModifier, columnMaterialized);
                // A null payload fails here at the first getter call.
                LocationInventoryBoxOutDto dto = (LocationInventoryBoxOutDto) data;
                AlertDialogFactory.Text(dto.getInventorySerial(), null, 0L, 0L, TextStyles.emphasized, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                // Null and empty config titles are both turned into null, so the two cases are
                // handled alike before joining. Example: "" becomes null, and "A" stays "A".
                String configTitleFormatted = dto.getConfigTitleFormatted();
                String configTitle = configTitleFormatted == null || configTitleFormatted.length() <= 0 ? null
                        : configTitleFormatted;
                String marketPlace = dto.getMarketPlace();
                // Three parts are joined with a bullet separator: the config title, the market
                // place (normalised the same way) and the quantity. The quantity is narrowed to
                // int and formatted through the qty_format resource.
                String summary = CollectionUtils.joinToString(ArrayUtils.toList(new String[]{configTitle,
                        marketPlace != null && marketPlace.length() > 0 ? marketPlace : null,
                        StringResolver.stringResourceWithArgs(R.string.qty_format, new Object[]{(int) dto.getQuantity()}, composer)}), " \u2022 ", null,
                        null, null, 62);
                // Typography and colors are read from composition locals at this point, so the
                // summary follows the current theme.
                TextStyle captionStyle = ((TypographyTokens) composerImpl.consume(TypographyLocal.local)).captionStyle;
                AlertDialogFactory.Text(summary, null, ((ColorScheme) composerImpl.consume(LocalColors.local)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                // Closes the text column first and then the outer row; innermost nodes must be
                // closed before their parents.
                composerImpl.endGroup(true);
                composerImpl.endGroup(true);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                if ((changedFlags & 0x51) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                UniversalIcon icon = ContextKt.defaultIcon();
                long contentColor = Colors.content;
                // The icon is tinted with the content color, and the label below uses the same
                // value, so both stay the same color.
                DialogHelper.Icon(icon, null, androidx.compose.foundation.layout.c.i(modifierCompanion, 16), contentColor, composer, 3504, 0);
                ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.m(6));
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each label source is read inside its own group, so the slot layout stays the
                // same whether or not a site name is present.
                composerImpl.startGroup(-1196436799);
                String siteName = (String) data;
                String siteLabel;
                // With a null site name no resource is read in this group, and the plain label is
                // used instead.
                if (siteName == null) {
                    siteLabel = null;
                } else {
                    // Puts the site name into the formatted change-site resource.
                    siteLabel = StringResolver.stringResourceWithArgs(R.string.login_change_site_with_name, new Object[]{siteName}, composer);
                }
                composerImpl.endGroup(false);
                composerImpl.startGroup(-1196437279);
                // Falls back to the plain change-site string only when no formatted label was
                // produced.
                String buttonText = siteLabel == null ? StringResolver.stringResource(composer, R.string.login_change_site) : siteLabel;
                composerImpl.endGroup(false);
                TextStyle labelStyle = ((TypographyTokens) composerImpl.consume(TypographyLocal.local)).labelStyle;
                AlertDialogFactory.Text(buttonText, null, contentColor, 0L, TextStyles.buttonLabel, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 196992, 0, 65498);
                return unit;
            }
            case 3: {
                // This branch has no change-flag test, so its content is emitted on every call.
                Composer composer = (Composer) composerArg;
                MeasurePolicy columnPolicy = ColumnPolicies.provideDefault(TopArrangements.top, Alignments.centerHorizontally, composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int columnKey = composerImpl.compoundKeyHash;
                CompositionLocalMap columnLocals = composerImpl.currentLocalMap();
                // The outer column uses the bare companion modifier, so it adds no padding or size
                // of its own.
                Modifier columnMaterialized = ModifierHelper.composed(composer, modifierCompanion);
                NodeConstructor constructor = NodeSetters.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, columnPolicy);
                ComposeSetter setLocalMap = NodeSetters.setLocalMap;
                PalletPlacementKt.setComposerValue(composer, setLocalMap, columnLocals);
                ComposeSetter setKeyHash = NodeSetters.setKeyHash;
                if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), columnKey)) {
                    KeyHashUpdater.updateIfNeeded(columnKey, composerImpl, columnKey, setKeyHash);
                }
                ComposeSetter setModifier = NodeSetters.setModifier;
                PalletPlacementKt.setComposerValue(composer, setModifier, columnMaterialized);
                // A 10-unit value reused for the spacers around the divider, the spacer before the
                // extra-items header and the list's corner radius.
                float sectionSpacing = 10;
                // A spacer, a divider in the theme's divider color and a second spacer separate
                // the entry from what sits above it.
                ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                ShapeValue colorsLocal = LocalColors.local;
                CommonUtils.HorizontalDivider(null, 0.0f, ((ColorScheme) composerImpl.consume(colorsLocal)).dividerColor, composer, 0, 3);
                ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                // A 6-unit value used both as the spacedBy gap between rows and for the spacers
                // beside icons and headers.
                float itemSpacing = 6;
                // The details column puts a 6-unit gap between its rows.
                MeasurePolicy detailsPolicy = ColumnPolicies.provideDefault(new SpacedByArrangement(itemSpacing), Alignments.centerHorizontally, composer, 6);
                int detailsKey = composerImpl.compoundKeyHash;
                CompositionLocalMap detailsLocals = composerImpl.currentLocalMap();
                Modifier detailsMaterialized = ModifierHelper.composed(composer, modifierCompanion);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, detailsPolicy);
                PalletPlacementKt.setComposerValue(composer, setLocalMap, detailsLocals);
                if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), detailsKey)) {
                    KeyHashUpdater.updateIfNeeded(detailsKey, composerImpl, detailsKey, setKeyHash);
                }
                PalletPlacementKt.setComposerValue(composer, setModifier, detailsMaterialized);
                // The loop is wrapped in a group, so a change in the number of detail lines stays
                // inside this group.
                composerImpl.startGroup(894469179);
                // A null payload fails on the items read just below.
                HistoryEntry entry = (HistoryEntry) data;
                // Each detail line becomes a row with spaceBetween and top alignment: the label on
                // the left, the value on the right.
                for (DetailLine detailLine : (Iterable<DetailLine>) entry.items) {
                    Modifier lineModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f);
                    MeasurePolicy linePolicy = RowPolicies.rowMeasurePolicy(TopArrangements.spaceBetween, Alignments.top, composer, 6);
                    int lineKey = composerImpl.compoundKeyHash;
                    CompositionLocalMap lineLocals = composerImpl.currentLocalMap();
                    Modifier lineMaterialized = ModifierHelper.composed(composer, lineModifier);
                    NodeConstructor lineConstructor = NodeSetters.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(lineConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    PalletPlacementKt.setComposerValue(composer, NodeSetters.setMeasurePolicy, linePolicy);
                    PalletPlacementKt.setComposerValue(composer, NodeSetters.setLocalMap, lineLocals);
                    ComposeSetter lineKeyHash = NodeSetters.setKeyHash;
                    if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), lineKey)) {
                        KeyHashUpdater.updateIfNeeded(lineKey, composerImpl, lineKey, lineKeyHash);
                    }
                    PalletPlacementKt.setComposerValue(composer, NodeSetters.setModifier, lineMaterialized);
                    String label = detailLine.label;
                    ShapeValue typographyLocal = TypographyLocal.local;
                    TextStyle labelStyle = ((TypographyTokens) composerImpl.consume(typographyLocal)).labelStyle;
                    // The label uses the label style and the theme's text color, and the value
                    // below uses the emphasized style, so the two columns look different.
                    AlertDialogFactory.Text(label, null, ((ColorScheme) composerImpl.consume(LocalColors.local)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                            65530);
                    TextStyle valueStyle = ((TypographyTokens) composerImpl.consume(typographyLocal)).labelStyle;
                    AlertDialogFactory.Text(detailLine.value, null, 0L, 0L, TextStyles.emphasized, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 196608, 0, 65502);
                    // Closes this line's row before the next one is started.
                    composerImpl.endGroup(true);
                }
                // Closes the loop group and then the details column, in that order.
                composerImpl.endGroup(false);
                composerImpl.endGroup(true);
                // The optional block gets a group of its own that is opened even when there are no
                // extra items, so an empty entry still keeps the same group structure.
                composerImpl.startGroup(-2066677785);
                ItemCollection extraItems = entry.extraItems;
                // With no extra items the header and the list are skipped, and only the empty
                // group remains.
                if (!extraItems.isEmpty()) {
                    ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                    // The count comes from getSize after casting the collection to ItemList; the
                    // header text is the history_items_count_header resource with that count.
                    String header = StringResolver.stringResourceWithArgs(R.string.history_items_count_header, new Object[]{((ItemList) extraItems).getSize()}, composer);
                    TextStyle bodyStyle = ((TypographyTokens) composerImpl.consume(TypographyLocal.local)).bodyStyle;
                    AlertDialogFactory.Text(header, null, ((ColorScheme) composerImpl.consume(colorsLocal)).textColor, 0L, TextStyles.heading, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 196608, 0,
                            65498);
                    ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, itemSpacing));
                    // The list container is clipped to corners with radius 10 and painted with the
                    // border color at 50% alpha.
                    Modifier listModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.b(ModifierHelper.clip(androidx.compose.foundation.layout.c.c(modifierCompanion,
                            1.0f), Corners.roundedCorners(sectionSpacing)), Colors.withAlpha(0.5f, ((ColorScheme) composerImpl.consume(colorsLocal)).borderColor), BorderStrokeRef.shape), 8);
                    HorizontalArrangement startArrangement = TopArrangements.start;
                    // The list column spaces its rows 6 units apart.
                    MeasurePolicy listPolicy = ColumnPolicies.provideDefault(new SpacedByArrangement(itemSpacing), Alignments.centerHorizontally, composer, 6);
                    int listKey = composerImpl.compoundKeyHash;
                    CompositionLocalMap listLocals = composerImpl.currentLocalMap();
                    Modifier listMaterialized = ModifierHelper.composed(composer, listModifier);
                    NodeConstructor listConstructor = NodeSetters.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(listConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    PalletPlacementKt.setComposerValue(composer, NodeSetters.setMeasurePolicy, listPolicy);
                    PalletPlacementKt.setComposerValue(composer, NodeSetters.setLocalMap, listLocals);
                    ComposeSetter listKeyHash = NodeSetters.setKeyHash;
                    if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), listKey)) {
                        KeyHashUpdater.updateIfNeeded(listKey, composerImpl, listKey, listKeyHash);
                    }
                    PalletPlacementKt.setComposerValue(composer, NodeSetters.setModifier, listMaterialized);
                    // The loop over extra items is grouped, like the details loop, so changes in
                    // their number stay inside it.
                    composerImpl.startGroup(894531553);
                    // Each line is a row with spaceBetween and centred children: an info row on
                    // the left (chevron, gap, serial, optional sku) and the quantity on the right.
                    for (HistoryLine historyLine : (Iterable<HistoryLine>) extraItems) {
                        Modifier lineModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f);
                        MeasurePolicy linePolicy = RowPolicies.rowMeasurePolicy(TopArrangements.spaceBetween, Alignments.centerVertically, composer, 54);
                        int lineKey = composerImpl.compoundKeyHash;
                        CompositionLocalMap lineLocals = composerImpl.currentLocalMap();
                        Modifier lineMaterialized = ModifierHelper.composed(composer, lineModifier);
                        NodeConstructor lineConstructor = NodeSetters.constructor;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(lineConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeSetter lineSetMeasurePolicy = NodeSetters.setMeasurePolicy;
                        PalletPlacementKt.setComposerValue(composer, lineSetMeasurePolicy, linePolicy);
                        ComposeSetter lineSetLocalMap = NodeSetters.setLocalMap;
                        PalletPlacementKt.setComposerValue(composer, lineSetLocalMap, lineLocals);
                        ComposeSetter lineSetKeyHash = NodeSetters.setKeyHash;
                        if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), lineKey)) {
                            KeyHashUpdater.updateIfNeeded(lineKey, composerImpl, lineKey, lineSetKeyHash);
                        }
                        ComposeSetter lineSetModifier = NodeSetters.setModifier;
                        PalletPlacementKt.setComposerValue(composer, lineSetModifier, lineMaterialized);
                        // The info row takes weight 1 with fill, so the quantity text keeps its
                        // own width at the row's end.
                        Modifier infoModifier = rowScope.weight(1.0f, true);
                        MeasurePolicy infoPolicy = RowPolicies.rowMeasurePolicy(TopArrangements.start, Alignments.centerVertically, composer, 48);
                        int infoKey = composerImpl.compoundKeyHash;
                        CompositionLocalMap infoLocals = composerImpl.currentLocalMap();
                        Modifier infoMaterialized = ModifierHelper.composed(composer, infoModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(lineConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        PalletPlacementKt.setComposerValue(composer, lineSetMeasurePolicy, infoPolicy);
                        PalletPlacementKt.setComposerValue(composer, lineSetLocalMap, infoLocals);
                        if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), infoKey)) {
                            KeyHashUpdater.updateIfNeeded(infoKey, composerImpl, infoKey, lineSetKeyHash);
                        }
                        PalletPlacementKt.setComposerValue(composer, lineSetModifier, infoMaterialized);
                        UniversalIcon chevron = CommonUtils.chevronIcon();
                        Modifier chevronModifier = androidx.compose.foundation.layout.c.i(modifierCompanion, 14);
                        ShapeValue lineColorsLocal = LocalColors.local;
                        // The chevron is tinted with the theme's text color.
                        DialogHelper.Icon(chevron, null, chevronModifier, ((ColorScheme) composerImpl.consume(lineColorsLocal)).textColor, composer, 432, 0);
                        // A 6-unit gap between the chevron and the text column.
                        ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.m(itemSpacing));
                        MeasurePolicy textPolicy = ColumnPolicies.provideDefault(TopArrangements.top, Alignments.centerHorizontally, composer, 0);
                        int textKey = composerImpl.compoundKeyHash;
                        CompositionLocalMap textLocals = composerImpl.currentLocalMap();
                        Modifier textMaterialized = ModifierHelper.composed(composer, modifierCompanion);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(lineConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        PalletPlacementKt.setComposerValue(composer, lineSetMeasurePolicy, textPolicy);
                        PalletPlacementKt.setComposerValue(composer, lineSetLocalMap, textLocals);
                        if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), textKey)) {
                            KeyHashUpdater.updateIfNeeded(textKey, composerImpl, textKey, lineSetKeyHash);
                        }
                        PalletPlacementKt.setComposerValue(composer, lineSetModifier, textMaterialized);
                        String serial = historyLine.serial;
                        ShapeValue typographyLocal = TypographyLocal.local;
                        TextStyle serialStyle = ((TypographyTokens) composerImpl.consume(typographyLocal)).labelStyle;
                        AlertDialogFactory.Text(serial, null, 0L, 0L, TextStyles.emphasized, 0L, null, 0L, 0, false, 0, 0, serialStyle, composer, 196608, 0, 65502);
                        // The optional sku is wrapped in a group, so lines with and without a sku
                        // keep the same group layout.
                        composerImpl.startGroup(898292681);
                        String sku = historyLine.sku;
                        // A null sku draws nothing, and the text column then holds only the
                        // serial.
                        if (sku != null) {
                            TextStyle skuStyle = ((TypographyTokens) composerImpl.consume(typographyLocal)).captionStyle;
                            AlertDialogFactory.Text(sku, null, ((ColorScheme) composerImpl.consume(lineColorsLocal)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, skuStyle, composer, 0,
                                    0, 65530);
                        }
                        // Closes the sku group, then the text column, then the info row. The
                        // quantity that follows is emitted directly into the line row.
                        composerImpl.endGroup(false);
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                        // The quantity is passed to the format resource as it is; branch 5 narrows
                        // its quantity to int first.
                        String quantityText = StringResolver.stringResourceWithArgs(R.string.history_qty_times_format, new Object[]{historyLine.quantity}, composer);
                        TextStyle quantityStyle = ((TypographyTokens) composerImpl.consume(typographyLocal)).labelStyle;
                        AlertDialogFactory.Text(quantityText, null, 0L, 0L, TextStyles.heading, 0L, null, 0L, 2, false, 1, 0, quantityStyle, composer, 196608, 3120, 55262);
                        // Closes the line row for this history line.
                        composerImpl.endGroup(true);
                    }
                    // Closes the list's loop group and then the list column.
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(true);
                }
                // Closes the optional block's group and then the outermost column, which was
                // opened at the start of this branch.
                composerImpl.endGroup(false);
                composerImpl.endGroup(true);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                if ((changedFlags & 0x51) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // One padded column holds the serial and the summary line.
                Modifier columnModifier = androidx.compose.foundation.layout.b.i(modifierCompanion, 12);
                MeasurePolicy columnPolicy = ColumnPolicies.provideDefault(TopArrangements.top, Alignments.centerHorizontally, composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int columnKey = composerImpl.compoundKeyHash;
                CompositionLocalMap columnLocals = composerImpl.currentLocalMap();
                Modifier columnMaterialized = ModifierHelper.composed(composer, columnModifier);
                NodeConstructor constructor = NodeSetters.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                PalletPlacementKt.setComposerValue(composer, NodeSetters.setMeasurePolicy, columnPolicy);
                PalletPlacementKt.setComposerValue(composer, NodeSetters.setLocalMap, columnLocals);
                ComposeSetter setKeyHash = NodeSetters.setKeyHash;
                if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), columnKey)) {
                    KeyHashUpdater.updateIfNeeded(columnKey, composerImpl, columnKey, setKeyHash);
                }
                PalletPlacementKt.setComposerValue(composer, NodeSetters.setModifier, columnMaterialized);
                // Uses the same serial-plus-summary layout as branch 1, without the badge or the
                // outer row.
                PalletItemDetailsDto dto = (PalletItemDetailsDto) data;
                AlertDialogFactory.Text(dto.getSerial(), null, 0L, 0L, TextStyles.emphasized, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                        131038);
                // Null or empty config titles and market places become null, as in branch 1,
                // before the bullet-separated join.
                String configTitleFormatted = dto.getConfigTitleFormatted();
                String configTitle = configTitleFormatted == null || configTitleFormatted.length() <= 0 ? null
                        : configTitleFormatted;
                String marketPlace = dto.getMarketPlace();
                String summary = CollectionUtils.joinToString(ArrayUtils.toList(new String[]{configTitle,
                        marketPlace != null && marketPlace.length() > 0 ? marketPlace : null,
                        StringResolver.stringResourceWithArgs(R.string.qty_format, new Object[]{(int) dto.getQuantity()}, composer)}), " \u2022 ", null,
                        null, null, 62);
                TextStyle captionStyle = ((TypographyTokens) composerImpl.consume(TypographyLocal.local)).captionStyle;
                AlertDialogFactory.Text(summary, null, ((ColorScheme) composerImpl.consume(LocalColors.local)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                // Only one node was started in this branch, so one endGroup(true) balances it.
                composerImpl.endGroup(true);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                // A null cached pallet or null item list falls back to the empty list. The header
                // then shows a count of 0 and the list container is still drawn, unlike branch 3,
                // which leaves its block out when empty.
                PalletDetailsDto pallet = ((PalletItem) data).cachedPallet;
                List items;
                if (pallet == null || (items = pallet.getItems()) == null) {
                    items = EmptyLists.EMPTY;
                }
                // This branch has no change-flag test either, so it re-emits its content on every
                // call.
                MeasurePolicy columnPolicy = ColumnPolicies.provideDefault(TopArrangements.top, Alignments.centerHorizontally, composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int columnKey = composerImpl.compoundKeyHash;
                CompositionLocalMap columnLocals = composerImpl.currentLocalMap();
                Modifier columnMaterialized = ModifierHelper.composed(composer, modifierCompanion);
                NodeConstructor constructor = NodeSetters.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, columnPolicy);
                ComposeSetter setLocalMap = NodeSetters.setLocalMap;
                PalletPlacementKt.setComposerValue(composer, setLocalMap, columnLocals);
                ComposeSetter setKeyHash = NodeSetters.setKeyHash;
                if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), columnKey)) {
                    KeyHashUpdater.updateIfNeeded(columnKey, composerImpl, columnKey, setKeyHash);
                }
                ComposeSetter setModifier = NodeSetters.setModifier;
                PalletPlacementKt.setComposerValue(composer, setModifier, columnMaterialized);
                float sectionSpacing = 10;
                // Same spacer, divider, spacer opening as branch 3, using 10 units.
                ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                ShapeValue colorsLocal = LocalColors.local;
                CommonUtils.HorizontalDivider(null, 0.0f, ((ColorScheme) composerImpl.consume(colorsLocal)).dividerColor, composer, 0, 3);
                ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                // The header counts items.size() of the resolved list, which is 0 for the empty
                // fallback.
                String header = StringResolver.stringResourceWithArgs(R.string.history_items_count_header, new Object[]{items.size()}, composer);
                TextStyle bodyStyle = ((TypographyTokens) composerImpl.consume(TypographyLocal.local)).bodyStyle;
                ColorScheme colorScheme = (ColorScheme) composerImpl.consume(colorsLocal);
                AlertDialogFactory.Text(header, null, colorScheme.textColor, 0L, TextStyles.heading, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 196608, 0, 65498);
                float itemSpacing = 6;
                ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, itemSpacing));
                // Same rounded, 50%-alpha bordered container as the extra-items list in branch 3.
                Modifier listModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.b(ModifierHelper.clip(androidx.compose.foundation.layout.c.c(modifierCompanion,
                        1.0f), Corners.roundedCorners(sectionSpacing)), Colors.withAlpha(0.5f, ((ColorScheme) composerImpl.consume(colorsLocal)).borderColor), BorderStrokeRef.shape), 8);
                MeasurePolicy listPolicy = ColumnPolicies.provideDefault(new SpacedByArrangement(itemSpacing), Alignments.centerHorizontally, composer, 6);
                int listKey = composerImpl.compoundKeyHash;
                CompositionLocalMap listLocals = composerImpl.currentLocalMap();
                Modifier listMaterialized = ModifierHelper.composed(composer, listModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                PalletPlacementKt.setComposerValue(composer, setMeasurePolicy, listPolicy);
                PalletPlacementKt.setComposerValue(composer, setLocalMap, listLocals);
                if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), listKey)) {
                    KeyHashUpdater.updateIfNeeded(listKey, composerImpl, listKey, setKeyHash);
                }
                PalletPlacementKt.setComposerValue(composer, setModifier, listMaterialized);
                // The loop is grouped so a change in the number of items stays inside this group.
                composerImpl.startGroup(-245210071);
                // Each item is cast to PalletItemDetailsDto as it is read, so a list holding
                // another type fails on that element.
                for (PalletItemDetailsDto itemDto : (Iterable<PalletItemDetailsDto>) items) {
                    Modifier lineModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f);
                    MeasurePolicy linePolicy = RowPolicies.rowMeasurePolicy(TopArrangements.spaceBetween, Alignments.centerVertically, composer, 54);
                    int lineKey = composerImpl.compoundKeyHash;
                    CompositionLocalMap lineLocals = composerImpl.currentLocalMap();
                    Modifier lineMaterialized = ModifierHelper.composed(composer, lineModifier);
                    NodeConstructor lineConstructor = NodeSetters.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(lineConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetter lineSetMeasurePolicy = NodeSetters.setMeasurePolicy;
                    PalletPlacementKt.setComposerValue(composer, lineSetMeasurePolicy, linePolicy);
                    ComposeSetter lineSetLocalMap = NodeSetters.setLocalMap;
                    PalletPlacementKt.setComposerValue(composer, lineSetLocalMap, lineLocals);
                    ComposeSetter lineSetKeyHash = NodeSetters.setKeyHash;
                    if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), lineKey)) {
                        KeyHashUpdater.updateIfNeeded(lineKey, composerImpl, lineKey, lineSetKeyHash);
                    }
                    ComposeSetter lineSetModifier = NodeSetters.setModifier;
                    PalletPlacementKt.setComposerValue(composer, lineSetModifier, lineMaterialized);
                    // The info row takes weight 1 with fill, so the quantity keeps its width on
                    // the right.
                    Modifier infoModifier = rowScope.weight(1.0f, true);
                    MeasurePolicy infoPolicy = RowPolicies.rowMeasurePolicy(TopArrangements.start, Alignments.centerVertically, composer, 48);
                    int infoKey = composerImpl.compoundKeyHash;
                    CompositionLocalMap infoLocals = composerImpl.currentLocalMap();
                    Modifier infoMaterialized = ModifierHelper.composed(composer, infoModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(lineConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    PalletPlacementKt.setComposerValue(composer, lineSetMeasurePolicy, infoPolicy);
                    PalletPlacementKt.setComposerValue(composer, lineSetLocalMap, infoLocals);
                    if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), infoKey)) {
                        KeyHashUpdater.updateIfNeeded(infoKey, composerImpl, infoKey, lineSetKeyHash);
                    }
                    PalletPlacementKt.setComposerValue(composer, lineSetModifier, infoMaterialized);
                    UniversalIcon chevron = CommonUtils.chevronIcon();
                    Modifier chevronModifier = androidx.compose.foundation.layout.c.i(modifierCompanion, 14);
                    ShapeValue lineColorsLocal = LocalColors.local;
                    DialogHelper.Icon(chevron, null, chevronModifier, ((ColorScheme) composerImpl.consume(lineColorsLocal)).textColor, composer, 432, 0);
                    ComposeUtilKt.EmptyColumn(composer, androidx.compose.foundation.layout.c.m(itemSpacing));
                    MeasurePolicy textPolicy = ColumnPolicies.provideDefault(TopArrangements.top, Alignments.centerHorizontally, composer, 0);
                    int textKey = composerImpl.compoundKeyHash;
                    CompositionLocalMap textLocals = composerImpl.currentLocalMap();
                    Modifier textMaterialized = ModifierHelper.composed(composer, modifierCompanion);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(lineConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    PalletPlacementKt.setComposerValue(composer, lineSetMeasurePolicy, textPolicy);
                    PalletPlacementKt.setComposerValue(composer, lineSetLocalMap, textLocals);
                    if (composerImpl.inserting || !CommonUtils.areEqual(composerImpl.rememberedValue(), textKey)) {
                        KeyHashUpdater.updateIfNeeded(textKey, composerImpl, textKey, lineSetKeyHash);
                    }
                    PalletPlacementKt.setComposerValue(composer, lineSetModifier, textMaterialized);
                    String serial = itemDto.getSerial();
                    ShapeValue typographyLocal = TypographyLocal.local;
                    TextStyle serialStyle = ((TypographyTokens) composerImpl.consume(typographyLocal)).labelStyle;
                    AlertDialogFactory.Text(serial, null, 0L, 0L, TextStyles.emphasized, 0L, null, 0L, 0, false, 0, 0, serialStyle, composer, 196608, 0, 65502);
                    String sku = itemDto.getSku();
                    // The sku is read before its group opens; only the conditional text inside
                    // needs the group.
                    composerImpl.startGroup(82105907);
                    if (sku != null) {
                        TextStyle skuStyle = ((TypographyTokens) composerImpl.consume(typographyLocal)).captionStyle;
                        AlertDialogFactory.Text(sku, null, ((ColorScheme) composerImpl.consume(lineColorsLocal)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, skuStyle, composer, 0, 0,
                                65530);
                    }
                    composerImpl.endGroup(false);
                    // Closes the text column, then the info row; the quantity goes directly into
                    // the line row.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);
                    // The quantity is narrowed to int before formatting.
                    String quantityText = StringResolver.stringResourceWithArgs(R.string.history_qty_times_format, new Object[]{(int) itemDto.getQuantity()}, composer);
                    TextStyle quantityStyle = ((TypographyTokens) composerImpl.consume(typographyLocal)).labelStyle;
                    AlertDialogFactory.Text(quantityText, null, 0L, 0L, TextStyles.heading, 0L, null, 0L, 2, false, 1, 0, quantityStyle, composer, 196608, 3120, 55262);
                    // Closes this item's line row.
                    composerImpl.endGroup(true);
                }
                // Closes the loop group, then the list column, then the outermost column.
                composerImpl.endGroup(false);
                composerImpl.endGroup(true);
                composerImpl.endGroup(true);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // Uses the same skip test as branch 1.
                if ((changedFlags & 0x51) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                WarehouseGateState noWarehouse = WarehouseGateState.NO_WAREHOUSE;
                String buttonText;
                // Reference comparison with NO_WAREHOUSE; a null payload or any other state falls
                // through to the mismatch label.
                if ((WarehouseGateState) data == noWarehouse) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each branch passes its own key to stringResourceAt, so the two label reads
                    // do not share a composer position.
                    buttonText = HashCombiner.stringResourceAt(composerImpl, 1093962132, R.string.warehouse_gate_no_warehouse_button, composerImpl, false);
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    buttonText = HashCombiner.stringResourceAt(composerImpl, 1094097912, R.string.warehouse_gate_mismatch_button, composerImpl, false);
                }
                // The chosen label is drawn with the button-label text style.
                AlertDialogFactory.Text(buttonText, null, 0L, 0L, TextStyles.buttonLabel, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                return unit;
            }
        }
    }
}
