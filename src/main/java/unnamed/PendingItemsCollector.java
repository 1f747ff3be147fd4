/*
 * Turns five lists of warehouse records into one list of HistoryEntry rows for a history screen:
 * pallet creates, pallet placements, box placements, pallet inventory-outs and box inventory-outs.
 * invoke is the entry point. It copies the captured label strings and reason maps into a fresh
 * instance, stores the five lists in its fields and runs invokeSuspend. invokeSuspend has no
 * suspension point and returns the built list directly. Each record kind has its own loop, which
 * picks a title, subtitle, icon, status and failure stage, builds label/value DetailLines and, for
 * some kinds, ItemLines parsed from stored JSON. Entries are appended kind by kind in that order,
 * and nothing here sorts them.
 */
package unnamed;

import com.zallenex.wms.features.inventoryout.box.data.local.BoxInventoryOutHistory;
import com.zallenex.wms.features.inventoryout.pallet.data.local.PalletInventoryOutHistory;
import com.zallenex.wms.features.pallet.data.dto.PalletOutItemDto;
import com.zallenex.wms.features.pallet.data.dto.PalletOutPalletDto;
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate;
import com.zallenex.wms.features.pallet.history.PalletHistoryScreenKt$PalletHistoryScreen$baseCombined$1$1$1$1$lineItems$type$1;
import com.zallenex.wms.features.pallet.history.PalletHistoryScreenKt$PalletHistoryScreen$baseCombined$1$1$1$4$outPallets$type$1;
import com.zallenex.wms.features.pallet.history.PalletHistoryScreenKt$PalletHistoryScreen$baseCombined$1$1$1$5$items$type$1;
import com.zallenex.wms.features.placement.data.dto.BoxInventoryOutItemDto;
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement;
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Extends the coroutine lambda base with arity 6: the five list arguments plus the completion
 * continuation.
 */
public final class PendingItemsCollector extends SuspendLambda implements Function6 {
    /**
     * Inputs for one run. invoke sets all five on a new instance before invokeSuspend iterates
     * them, so invokeSuspend must not run on an instance whose lists are unset.
     */
    public List pendingCreates;
    public List pendingPalletPlacements;
    public List pendingBoxPlacements;
    public List palletOutHistories;
    public List boxOutHistories;

    /**
     * Display strings captured from the caller and copied unchanged into every instance invoke
     * creates. The subtitle and count-format strings are used as String.format templates that take
     * exactly one argument.
     */
    public final String $baseModifySubtitle;
    public final String $baseCreateSubtitle;
    public final String $baseCreatedBy;
    public final String $baseScannedAt;
    public final String $baseRetryCount;
    public final String $baseSyncedAt;
    public final String $palletPlacementSubtitle;
    public final String $locationLabel;
    public final String $reasonLabel;
    /**
     * Maps a stored placement reason code to its display label. Both placement loops use it, and a
     * code with no key is shown as stored.
     */
    public final LinkedHashMap $reasonLabels;
    public final String $placedByLabel;
    public final String $cachedPalletLabel;
    public final String $cachedPalletPresent;
    public final String $cachedPalletMissing;
    public final String $drNumberLabel;
    public final String $boxPlacementSubtitle;
    public final String $boxIdLabel;
    public final String $skuLabel;
    public final String $marketplaceLabel;
    public final String $palletCountFormat;
    public final String $inventoryOutSubtitle;
    public final String $outReasonLabel;
    /**
     * Maps a stored inventory-out reason code to its display label. Both inventory-out loops use
     * it, with the same fallback to the raw code.
     */
    public final LinkedHashMap $outReasonLabels;
    public final String $performedByLabel;
    public final String $palletCountLabel;
    public final String $totalQuantityLabel;
    public final String $performedAtLabel;
    public final String $parentDocumentIdLabel;
    public final String $remarksLabel;
    public final String $itemCountFormat;
    public final String $itemCountLabel;

    public PendingItemsCollector(
            final String baseModifySubtitle, final String baseCreateSubtitle, final String baseCreatedBy,
            final String baseScannedAt, final String baseRetryCount, final String baseSyncedAt,
            final String palletPlacementSubtitle, final String locationLabel, final String reasonLabel,
            final LinkedHashMap reasonLabels, final String placedByLabel, final String cachedPalletLabel,
            final String cachedPalletPresent, final String cachedPalletMissing, final String drNumberLabel,
            final String boxPlacementSubtitle, final String boxIdLabel, final String skuLabel,
            final String marketplaceLabel, final String palletCountFormat, final String inventoryOutSubtitle,
            final String outReasonLabel, final LinkedHashMap outReasonLabels, final String performedByLabel,
            final String palletCountLabel, final String totalQuantityLabel, final String performedAtLabel,
            final String parentDocumentIdLabel, final String remarksLabel, final String itemCountFormat,
            final String itemCountLabel, final Continuation continuation) {
        // Arity 6 matches invoke's five list parameters plus the completion.
        super(6, continuation);
        this.$baseModifySubtitle = baseModifySubtitle;
        this.$baseCreateSubtitle = baseCreateSubtitle;
        this.$baseCreatedBy = baseCreatedBy;
        this.$baseScannedAt = baseScannedAt;
        this.$baseRetryCount = baseRetryCount;
        this.$baseSyncedAt = baseSyncedAt;
        this.$palletPlacementSubtitle = palletPlacementSubtitle;
        this.$locationLabel = locationLabel;
        this.$reasonLabel = reasonLabel;
        this.$reasonLabels = reasonLabels;
        this.$placedByLabel = placedByLabel;
        this.$cachedPalletLabel = cachedPalletLabel;
        this.$cachedPalletPresent = cachedPalletPresent;
        this.$cachedPalletMissing = cachedPalletMissing;
        this.$drNumberLabel = drNumberLabel;
        this.$boxPlacementSubtitle = boxPlacementSubtitle;
        this.$boxIdLabel = boxIdLabel;
        this.$skuLabel = skuLabel;
        this.$marketplaceLabel = marketplaceLabel;
        this.$palletCountFormat = palletCountFormat;
        this.$inventoryOutSubtitle = inventoryOutSubtitle;
        this.$outReasonLabel = outReasonLabel;
        this.$outReasonLabels = outReasonLabels;
        this.$performedByLabel = performedByLabel;
        this.$palletCountLabel = palletCountLabel;
        this.$totalQuantityLabel = totalQuantityLabel;
        this.$performedAtLabel = performedAtLabel;
        this.$parentDocumentIdLabel = parentDocumentIdLabel;
        this.$remarksLabel = remarksLabel;
        this.$itemCountFormat = itemCountFormat;
        this.$itemCountLabel = itemCountLabel;
    }

    @Override
    public final Object invoke(Object creates, Object palletPlacements, Object boxPlacements, Object palletOuts,
            Object boxOuts, Object completion) {
        // A fresh instance per call keeps each run's input lists in separate fields, so repeated
        // invocations do not overwrite one another's inputs.
        PendingItemsCollector pendingItemsCollector = new PendingItemsCollector(
                this.$baseModifySubtitle, this.$baseCreateSubtitle, this.$baseCreatedBy, this.$baseScannedAt,
                this.$baseRetryCount, this.$baseSyncedAt, this.$palletPlacementSubtitle, this.$locationLabel,
                this.$reasonLabel, this.$reasonLabels, this.$placedByLabel, this.$cachedPalletLabel,
                this.$cachedPalletPresent, this.$cachedPalletMissing, this.$drNumberLabel,
                this.$boxPlacementSubtitle, this.$boxIdLabel, this.$skuLabel, this.$marketplaceLabel,
                this.$palletCountFormat, this.$inventoryOutSubtitle, this.$outReasonLabel, this.$outReasonLabels,
                this.$performedByLabel, this.$palletCountLabel, this.$totalQuantityLabel, this.$performedAtLabel,
                this.$parentDocumentIdLabel, this.$remarksLabel, this.$itemCountFormat, this.$itemCountLabel,
                (Continuation) completion);
        pendingItemsCollector.pendingCreates = (List) creates;
        pendingItemsCollector.pendingPalletPlacements = (List) palletPlacements;
        pendingItemsCollector.pendingBoxPlacements = (List) boxPlacements;
        pendingItemsCollector.palletOutHistories = (List) palletOuts;
        pendingItemsCollector.boxOutHistories = (List) boxOuts;
        // Runs the body at once with Unit as a successful result, and returns whatever
        // invokeSuspend returns, which is the finished list.
        return pendingItemsCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure; the Unit passed by invoke is a success,
        // so it passes through.
        ResultKt.throwOnFailure(result);
        List creates = this.pendingCreates;
        List palletPlacements = this.pendingPalletPlacements;
        List boxPlacements = this.pendingBoxPlacements;
        List palletOuts = this.palletOutHistories;
        List boxOuts = this.boxOutHistories;
        // Collects the entries from all five loops, and is built into the returned list at the
        // end.
        EntryBuilder entries = DefaultMethodInvoker.createListBuilder();
        Iterator it = creates.iterator();
        while (it.hasNext()) {
            PendingPalletCreate create = (PendingPalletCreate) it.next();
            ImmutableList items;
            try {
                // The anonymous type object supplies the generic list type that the mapper decodes
                // the stored items JSON into.
                Type type = new PalletHistoryScreenKt$PalletHistoryScreen$baseCombined$1$1$1$1$lineItems$type$1()
                        .getType();
                List lineItems = (List) HistoryScreen.jsonMapper.fromJson(create.getItemsJson(), type);
                // A null parse result leaves items as EmptyItems.EMPTY, as does any exception
                // while parsing or mapping, so one malformed row does not stop the other entries
                // being built.
                if (lineItems != null) {
                    ArrayList arrayList = new ArrayList(ListJoiner.collectionSizeOrDefault(lineItems, 10));
                    Iterator it2 = lineItems.iterator();
                    while (it2.hasNext()) {
                        PalletItemDto2 lineItem = (PalletItemDto2) it2.next();
                        // The quantity is narrowed by an int cast, so a fractional value such as
                        // 2.5 would show as 2. The line item's unit is carried through here,
                        // whereas both inventory-out loops pass null.
                        arrayList.add(new ItemLine(lineItem.serial, (int) lineItem.quantity, lineItem.unit));
                    }
                    items = ComposeHelpers.toImmutableList(arrayList);
                    // Guards against a null conversion result by falling back to the shared empty
                    // item list.
                    if (items == null) {
                        items = EmptyItems.EMPTY;
                    }
                } else {
                    items = EmptyItems.EMPTY;
                }
            } catch (Exception unused) {
                items = EmptyItems.EMPTY;
            }
            // Every create row becomes a PALLET entry, whether it was a create or a modify.
            NotificationKind notificationKind = NotificationKind.PALLET;
            long id = create.getId();
            String serial = create.getSerial();
            // Only MODIFY selects the modify subtitle; any other action value, including null,
            // gets the create subtitle.
            String subtitle = create.getAction() == PalletAction.MODIFY
                    ? this.$baseModifySubtitle : this.$baseCreateSubtitle;
            StatusIcon icon;
            if (create.getAction() == PalletAction.MODIFY) {
                icon = ComposeHelpers.modifyIcon();
            } else {
                // The add-box vector is built on first use and stored in the static
                // DefaultMethodInvoker.addBoxIcon, so later non-modify entries, in this run and
                // later runs, reuse the same icon object.
                icon = DefaultMethodInvoker.addBoxIcon;
                if (icon == null) {
                    IconBuilder iconBuilder = new IconBuilder("Filled.AddBox", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = ColorTokens.defaultFillType;
                    long tint = Colors.iconTint;
                    SolidBrush solidBrush = new SolidBrush(tint);
                    PathBuilder pathBuilder = new PathBuilder(1);
                    pathBuilder.moveTo(19.0f, 3.0f);
                    pathBuilder.lineTo(5.0f, 3.0f);
                    pathBuilder.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.verticalLineToRelative(14.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.horizontalLineToRelative(14.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.lineTo(21.0f, 5.0f);
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(17.0f, 13.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.verticalLineToRelative(-4.0f);
                    pathBuilder.lineTo(7.0f, 13.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.lineTo(11.0f, 7.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.close();
                    // Attaches the finished outline with a solid brush in the shared icon tint;
                    // the icon is then built and cached.
                    IconBuilder.addPath(iconBuilder, pathBuilder.pathData, solidBrush);
                    icon = iconBuilder.build();
                    DefaultMethodInvoker.addBoxIcon = icon;
                }
            }
            // Status, failure stage and failure reason are passed through from the row unchanged.
            ContainerStatus status = create.getStatus();
            FailureStage failureStage = create.getFailureStage();
            String failureReason = create.getFailureReason();
            long scannedAt = create.getScannedAt();
            // The raw items JSON goes on the entry only when the failure stage is ALREADY_EXISTS;
            // for every other stage the entry gets null.
            String itemsJson = create.getFailureStage() == FailureStage.ALREADY_EXISTS
                    ? create.getItemsJson() : null;
            // Detail lines appear in display order: creator, scan time, then the optional sync
            // time and retry count.
            EntryBuilder details = DefaultMethodInvoker.createListBuilder();
            details.add(new DetailLine(this.$baseCreatedBy, create.getCreatedBy()));
            details.add(new DetailLine(this.$baseScannedAt, HistoryScreen.formatTimestamp(create.getScannedAt())));
            Long syncedAt = create.getSyncedAt();
            // The sync time line is added only once the row has a syncedAt value.
            if (syncedAt != null) {
                details.add(new DetailLine(this.$baseSyncedAt, HistoryScreen.formatTimestamp(syncedAt.longValue())));
            }
            // The retry count line is added only when the count is positive: 3 shows as "3", while
            // 0 adds no line.
            if (create.getRetryCount() > 0) {
                details.add(new DetailLine(this.$baseRetryCount, String.valueOf(create.getRetryCount())));
            }
            // The entry's time is scannedAt, and its item list is the parsed one from above (or
            // empty).
            entries.add(new HistoryEntry(notificationKind, id, serial, subtitle, icon, status, failureStage, failureReason,
                    scannedAt, itemsJson, 0,
                    ComposeHelpers.toImmutableList(DefaultMethodInvoker.build(details)), items, 1024));
        }
        // Pallet placements have no item list or items JSON; all their details come from the
        // placement row itself.
        Iterator it3 = palletPlacements.iterator();
        while (it3.hasNext()) {
            PendingPalletPlacement pendingPalletPlacement = (PendingPalletPlacement) it3.next();
            NotificationKind notificationKind2 = NotificationKind.PALLET_PLACEMENT;
            long id2 = pendingPalletPlacement.getId();
            String palletSerial = pendingPalletPlacement.getPalletSerial();
            String locationSerial = pendingPalletPlacement.getLocationSerial();
            // The subtitle template takes the location serial as its only argument; for example, a
            // template "Placed at %s" with "L-01" gives "Placed at L-01".
            String format = String.format(this.$palletPlacementSubtitle, Arrays.copyOf(new Object[]{locationSerial}, 1));
            StatusIcon placementIcon = StringResolver.palletPlacementIcon();
            ContainerStatus status2 = pendingPalletPlacement.getStatus();
            FailureStage failureStage2 = pendingPalletPlacement.getFailureStage();
            String failureReason2 = pendingPalletPlacement.getFailureReason();
            long scannedAt2 = pendingPalletPlacement.getScannedAt();
            EntryBuilder details2 = DefaultMethodInvoker.createListBuilder();
            details2.add(new DetailLine(this.$locationLabel, pendingPalletPlacement.getLocationSerial()));
            String selectedReason = pendingPalletPlacement.getSelectedReason();
            JsonMapper jsonMapper = HistoryScreen.jsonMapper;
            // A reason code found in $reasonLabels is replaced by its label; an unknown code is
            // displayed exactly as stored.
            String reasonLabel = (String) this.$reasonLabels.get(selectedReason);
            if (reasonLabel != null) {
                selectedReason = reasonLabel;
            }
            details2.add(new DetailLine(this.$reasonLabel, selectedReason));
            String drNumber = pendingPalletPlacement.getDrNumber();
            // The DR number line is added only when the row has one.
            if (drNumber != null) {
                details2.add(new DetailLine(this.$drNumberLabel, drNumber));
            }
            details2.add(new DetailLine(this.$placedByLabel, pendingPalletPlacement.getPlacedBy()));
            // Only whether cached pallet JSON exists is reported, as one of two captured labels;
            // the JSON itself is not parsed here.
            details2.add(new DetailLine(this.$cachedPalletLabel, pendingPalletPlacement.getCachedPalletJson() != null
                    ? this.$cachedPalletPresent : this.$cachedPalletMissing));
            details2.add(new DetailLine(this.$baseScannedAt, HistoryScreen.formatTimestamp(pendingPalletPlacement.getScannedAt())));
            Long syncedAt2 = pendingPalletPlacement.getSyncedAt();
            if (syncedAt2 != null) {
                details2.add(new DetailLine(this.$baseSyncedAt, HistoryScreen.formatTimestamp(syncedAt2.longValue())));
            }
            // Same rule as for creates: a retry count of 0 adds no line.
            if (pendingPalletPlacement.getRetryCount() > 0) {
                details2.add(new DetailLine(this.$baseRetryCount, String.valueOf(pendingPalletPlacement.getRetryCount())));
            }
            // Builds the detail lines into an immutable list before the entry is constructed.
            ImmutableList detailList2 = ComposeHelpers.toImmutableList(DefaultMethodInvoker.build(details2));
            // The title is the pallet serial; both the items JSON and the item list are null for
            // this kind.
            entries.add(new HistoryEntry(notificationKind2, id2, palletSerial, format, placementIcon, status2, failureStage2,
                    failureReason2, scannedAt2, null, 0, detailList2, null, 5632));
        }
        Iterator it4 = boxPlacements.iterator();
        while (it4.hasNext()) {
            PendingBoxPlacement pendingBoxPlacement = (PendingBoxPlacement) it4.next();
            NotificationKind notificationKind3 = NotificationKind.BOX_PLACEMENT;
            long id3 = pendingBoxPlacement.getId();
            // The title combines model number and quantity; for example, model "X100" with
            // quantity 4 gives "X100 ×4", and the int cast drops any fraction.
            String format2 = pendingBoxPlacement.getModelNumber() + " ×" + ((int) pendingBoxPlacement.getQuantity());
            String locationSerial2 = pendingBoxPlacement.getLocationSerial();
            // Uses the same single-argument template pattern as pallet placements, with the box
            // subtitle.
            String format3 = String.format(this.$boxPlacementSubtitle, Arrays.copyOf(new Object[]{locationSerial2}, 1));
            // Like the add-box icon, this vector is built once and kept in
            // SubmittingIconCache.icon for every later box placement.
            StatusIcon statusIcon = SubmittingIconCache.icon;
            if (statusIcon == null) {
                IconBuilder iconBuilder = new IconBuilder("Filled.Inventory", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = ColorTokens.defaultFillType;
                long tint = Colors.iconTint;
                SolidBrush solidBrush = new SolidBrush(tint);
                PathBuilder pathBuilder = new PathBuilder(1);
                pathBuilder.moveTo(20.0f, 2.0f);
                pathBuilder.lineTo(4.0f, 2.0f);
                pathBuilder.curveToRelative(-1.0f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.verticalLineToRelative(3.01f);
                pathBuilder.curveToRelative(0.0f, 0.72f, 0.43f, 1.34f, 1.0f, 1.69f);
                pathBuilder.lineTo(3.0f, 20.0f);
                pathBuilder.curveToRelative(0.0f, 1.1f, 1.1f, 2.0f, 2.0f, 2.0f);
                pathBuilder.horizontalLineToRelative(14.0f);
                pathBuilder.curveToRelative(0.9f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.lineTo(21.0f, 8.7f);
                pathBuilder.curveToRelative(0.57f, -0.35f, 1.0f, -0.97f, 1.0f, -1.69f);
                pathBuilder.lineTo(22.0f, 4.0f);
                pathBuilder.curveToRelative(0.0f, -1.1f, -1.0f, -2.0f, -2.0f, -2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(15.0f, 14.0f);
                pathBuilder.lineTo(9.0f, 14.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.horizontalLineToRelative(6.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(20.0f, 7.0f);
                pathBuilder.lineTo(4.0f, 7.0f);
                pathBuilder.lineTo(4.0f, 4.0f);
                pathBuilder.lineToRelative(16.0f, -0.02f);
                pathBuilder.lineTo(20.0f, 7.0f);
                pathBuilder.close();
                IconBuilder.addPath(iconBuilder, pathBuilder.pathData, solidBrush);
                statusIcon = iconBuilder.build();
                SubmittingIconCache.icon = statusIcon;
            }
            ContainerStatus status3 = pendingBoxPlacement.getStatus();
            FailureStage failureStage3 = pendingBoxPlacement.getFailureStage();
            String failureReason3 = pendingBoxPlacement.getFailureReason();
            long scannedAt3 = pendingBoxPlacement.getScannedAt();
            EntryBuilder details3 = DefaultMethodInvoker.createListBuilder();
            // Box details, in order: box id, location, reason, optional DR number, placer,
            // optional SKU and marketplace, scan time, optional sync time, and retry count when
            // positive.
            details3.add(new DetailLine(this.$boxIdLabel, pendingBoxPlacement.getBoxId()));
            details3.add(new DetailLine(this.$locationLabel, pendingBoxPlacement.getLocationSerial()));
            String selectedReason2 = pendingBoxPlacement.getSelectedReason();
            JsonMapper jsonMapper2 = HistoryScreen.jsonMapper;
            // Uses the same placement reason map as the pallet placement loop.
            String reasonLabel2 = (String) this.$reasonLabels.get(selectedReason2);
            if (reasonLabel2 != null) {
                selectedReason2 = reasonLabel2;
            }
            details3.add(new DetailLine(this.$reasonLabel, selectedReason2));
            String drNumber2 = pendingBoxPlacement.getDrNumber();
            if (drNumber2 != null) {
                details3.add(new DetailLine(this.$drNumberLabel, drNumber2));
            }
            details3.add(new DetailLine(this.$placedByLabel, pendingBoxPlacement.getPlacedBy()));
            String sku = pendingBoxPlacement.getSku();
            // The SKU and marketplace lines appear only when those values are non-null.
            if (sku != null) {
                details3.add(new DetailLine(this.$skuLabel, sku));
            }
            String marketplace = pendingBoxPlacement.getMarketplace();
            if (marketplace != null) {
                details3.add(new DetailLine(this.$marketplaceLabel, marketplace));
            }
            details3.add(new DetailLine(this.$baseScannedAt, HistoryScreen.formatTimestamp(pendingBoxPlacement.getScannedAt())));
            Long syncedAt3 = pendingBoxPlacement.getSyncedAt();
            if (syncedAt3 != null) {
                details3.add(new DetailLine(this.$baseSyncedAt, HistoryScreen.formatTimestamp(syncedAt3.longValue())));
            }
            if (pendingBoxPlacement.getRetryCount() > 0) {
                details3.add(new DetailLine(this.$baseRetryCount, String.valueOf(pendingBoxPlacement.getRetryCount())));
            }
            ImmutableList detailList3 = ComposeHelpers.toImmutableList(DefaultMethodInvoker.build(details3));
            // The title is the model-and-quantity text built above; box placements carry no items
            // JSON or item list either.
            entries.add(new HistoryEntry(notificationKind3, id3, format2, format3, statusIcon, status3, failureStage3,
                    failureReason3, scannedAt3, null, 0, detailList3, null, 5632));
        }
        Iterator it5 = palletOuts.iterator();
        while (it5.hasNext()) {
            PalletInventoryOutHistory palletInventoryOutHistory = (PalletInventoryOutHistory) it5.next();
            // Starts as an empty list, so a null parse or a parse exception leaves pallets empty
            // rather than failing the whole collection.
            List pallets = EmptyLists.EMPTY;
            try {
                Type type2 = new PalletHistoryScreenKt$PalletHistoryScreen$baseCombined$1$1$1$4$outPallets$type$1()
                        .getType();
                List parsedPallets = (List) HistoryScreen.jsonMapper.fromJson(
                        palletInventoryOutHistory.getPalletsJson(), type2);
                if (parsedPallets != null) {
                    pallets = parsedPallets;
                }
            } catch (Exception unused2) {
            }
            NotificationKind notificationKind4 = NotificationKind.PALLET_INVENTORY_OUT;
            long id4 = palletInventoryOutHistory.getId();
            String serial2;
            // The count comes from the stored row, not from the parsed list. With exactly one
            // pallet, the title is that pallet's serial, falling back to the location serial when
            // nothing parsed or the serial is null. Any other count, including 0, uses the count
            // template; for example, 3 with "%d pallets" gives "3 pallets".
            if (palletInventoryOutHistory.getPalletCount() == 1) {
                PalletOutPalletDto firstPallet = (PalletOutPalletDto) CollectionUtils.firstOrNull(pallets);
                if (firstPallet == null || (serial2 = firstPallet.getSerial()) == null) {
                    serial2 = palletInventoryOutHistory.getLocationSerial();
                }
            } else {
                serial2 = String.format(this.$palletCountFormat, Arrays.copyOf(
                        new Object[]{Integer.valueOf(palletInventoryOutHistory.getPalletCount())}, 1));
            }
            String format4 = String.format(this.$inventoryOutSubtitle,
                    Arrays.copyOf(new Object[]{palletInventoryOutHistory.getLocationSerial()}, 1));
            // Both inventory-out kinds share the same icon helper.
            StatusIcon outIcon = ComposeHelpers.inventoryOutIcon();
            ContainerStatus status4 = palletInventoryOutHistory.getStatus();
            // Inventory-out rows store no failure stage, so one is derived: FAILED_PERMANENT maps
            // to SUBMIT and every other status maps to NONE.
            FailureStage failureStage4 = palletInventoryOutHistory.getStatus() == ContainerStatus.FAILED_PERMANENT
                    ? FailureStage.SUBMIT : FailureStage.NONE;
            String failureReason4 = palletInventoryOutHistory.getFailureReason();
            // The entry's time is performedAt; creates and placements use scannedAt.
            long performedAt = palletInventoryOutHistory.getPerformedAt();
            EntryBuilder details4 = DefaultMethodInvoker.createListBuilder();
            details4.add(new DetailLine(this.$locationLabel, palletInventoryOutHistory.getLocationSerial()));
            String reason = palletInventoryOutHistory.getReason();
            JsonMapper jsonMapper3 = HistoryScreen.jsonMapper;
            // A code found in $outReasonLabels shows its label; an unknown code is displayed as
            // stored.
            String outReasonLabel = (String) this.$outReasonLabels.get(reason);
            if (outReasonLabel != null) {
                reason = outReasonLabel;
            }
            details4.add(new DetailLine(this.$outReasonLabel, reason));
            String parentDocumentId = palletInventoryOutHistory.getParentDocumentId();
            // The parent document id and remarks lines appear only when those values are non-null.
            if (parentDocumentId != null) {
                details4.add(new DetailLine(this.$parentDocumentIdLabel, parentDocumentId));
            }
            String remarks = palletInventoryOutHistory.getRemarks();
            if (remarks != null) {
                details4.add(new DetailLine(this.$remarksLabel, remarks));
            }
            details4.add(new DetailLine(this.$performedByLabel, palletInventoryOutHistory.getPerformedBy()));
            // The pallet count shown is the stored value, even if it differs from the number of
            // parsed pallets.
            details4.add(new DetailLine(this.$palletCountLabel, String.valueOf(palletInventoryOutHistory.getPalletCount())));
            details4.add(new DetailLine(this.$totalQuantityLabel,
                    String.valueOf((int) palletInventoryOutHistory.getTotalQuantity())));
            details4.add(new DetailLine(this.$performedAtLabel,
                    HistoryScreen.formatTimestamp(palletInventoryOutHistory.getPerformedAt())));
            ImmutableList detailList4 = ComposeHelpers.toImmutableList(DefaultMethodInvoker.build(details4));
            // Flattens the items of every parsed pallet into one list, keeping pallet order and
            // then item order within each pallet.
            ArrayList arrayList2 = new ArrayList();
            Iterator it6 = pallets.iterator();
            while (it6.hasNext()) {
                Iterable palletItems = ((PalletOutPalletDto) it6.next()).getItems();
                ArrayList itemLines = new ArrayList(ListJoiner.collectionSizeOrDefault(palletItems, 10));
                for (PalletOutItemDto palletItem : (Iterable<PalletOutItemDto>) palletItems) {
                    // Inventory-out item lines carry no unit, so null is passed.
                    itemLines.add(new ItemLine(palletItem.getSerial(), (int) palletItem.getQuantity(), null));
                }
                ListOps.addAll(arrayList2, itemLines);
            }
            ImmutableList itemList4 = ComposeHelpers.toImmutableList(arrayList2);
            // Inventory-out entries get no sync-time or retry-count lines, and no items JSON.
            entries.add(new HistoryEntry(notificationKind4, id4, serial2, format4, outIcon, status4, failureStage4,
                    failureReason4, performedAt, null, 0, detailList4, itemList4, 1536));
        }
        // Mirrors the pallet inventory-out loop, but reads a flat item list and uses the item
        // count with its own template and label.
        for (BoxInventoryOutHistory boxInventoryOutHistory : (Iterable<BoxInventoryOutHistory>) boxOuts) {
            List boxItems;
            try {
                Type type3 = new PalletHistoryScreenKt$PalletHistoryScreen$baseCombined$1$1$1$5$items$type$1().getType();
                boxItems = (List) HistoryScreen.jsonMapper.fromJson(boxInventoryOutHistory.getItemsJson(), type3);
                // A null parse result or an exception leaves boxItems as the shared empty list.
                if (boxItems == null) {
                    boxItems = EmptyLists.EMPTY;
                }
            } catch (Exception unused3) {
                boxItems = EmptyLists.EMPTY;
            }
            NotificationKind notificationKind5 = NotificationKind.BOX_INVENTORY_OUT;
            long id5 = boxInventoryOutHistory.getId();
            String serial3;
            // With exactly one item, the title is that item's serial, or the location serial when
            // no item parsed or its serial is null. Other counts use $itemCountFormat; for
            // example, 5 with "%d items" gives "5 items".
            if (boxInventoryOutHistory.getItemCount() == 1) {
                BoxInventoryOutItemDto firstItem = (BoxInventoryOutItemDto) CollectionUtils.firstOrNull(boxItems);
                if (firstItem != null) {
                    serial3 = firstItem.getSerial();
                    if (serial3 == null) {
                        serial3 = boxInventoryOutHistory.getLocationSerial();
                    }
                } else {
                    serial3 = boxInventoryOutHistory.getLocationSerial();
                }
            } else {
                serial3 = String.format(this.$itemCountFormat, Arrays.copyOf(
                        new Object[]{Integer.valueOf(boxInventoryOutHistory.getItemCount())}, 1));
            }
            String format5 = String.format(this.$inventoryOutSubtitle,
                    Arrays.copyOf(new Object[]{boxInventoryOutHistory.getLocationSerial()}, 1));
            StatusIcon outIcon2 = ComposeHelpers.inventoryOutIcon();
            ContainerStatus status5 = boxInventoryOutHistory.getStatus();
            // Same derivation as for pallet outs: only FAILED_PERMANENT yields SUBMIT.
            FailureStage failureStage5 = boxInventoryOutHistory.getStatus() == ContainerStatus.FAILED_PERMANENT
                    ? FailureStage.SUBMIT : FailureStage.NONE;
            String failureReason5 = boxInventoryOutHistory.getFailureReason();
            long performedAt2 = boxInventoryOutHistory.getPerformedAt();
            EntryBuilder details5 = DefaultMethodInvoker.createListBuilder();
            details5.add(new DetailLine(this.$locationLabel, boxInventoryOutHistory.getLocationSerial()));
            String reason2 = boxInventoryOutHistory.getReason();
            JsonMapper jsonMapper4 = HistoryScreen.jsonMapper;
            String outReasonLabel2 = (String) this.$outReasonLabels.get(reason2);
            if (outReasonLabel2 != null) {
                reason2 = outReasonLabel2;
            }
            details5.add(new DetailLine(this.$outReasonLabel, reason2));
            String parentDocumentId2 = boxInventoryOutHistory.getParentDocumentId();
            if (parentDocumentId2 != null) {
                details5.add(new DetailLine(this.$parentDocumentIdLabel, parentDocumentId2));
            }
            String remarks2 = boxInventoryOutHistory.getRemarks();
            if (remarks2 != null) {
                details5.add(new DetailLine(this.$remarksLabel, remarks2));
            }
            details5.add(new DetailLine(this.$performedByLabel, boxInventoryOutHistory.getPerformedBy()));
            // The item count is the stored value, shown even if the parsed list has a different
            // length.
            details5.add(new DetailLine(this.$itemCountLabel, String.valueOf(boxInventoryOutHistory.getItemCount())));
            details5.add(new DetailLine(this.$totalQuantityLabel,
                    String.valueOf((int) boxInventoryOutHistory.getTotalQuantity())));
            details5.add(new DetailLine(this.$performedAtLabel,
                    HistoryScreen.formatTimestamp(boxInventoryOutHistory.getPerformedAt())));
            ImmutableList detailList5 = ComposeHelpers.toImmutableList(DefaultMethodInvoker.build(details5));
            // Each parsed item becomes one ItemLine with an int-cast quantity and no unit.
            ArrayList arrayList3 = new ArrayList(ListJoiner.collectionSizeOrDefault(boxItems, 10));
            Iterator it7 = boxItems.iterator();
            while (it7.hasNext()) {
                BoxInventoryOutItemDto boxInventoryOutItemDto = (BoxInventoryOutItemDto) it7.next();
                arrayList3.add(new ItemLine(boxInventoryOutItemDto.getSerial(), (int) boxInventoryOutItemDto.getQuantity(), null));
            }
            ImmutableList itemList5 = ComposeHelpers.toImmutableList(arrayList3);
            // The entry's time is performedAt, and its item list is the parsed box items (empty
            // when parsing failed).
            entries.add(new HistoryEntry(notificationKind5, id5, serial3, format5, outIcon2, status5, failureStage5,
                    failureReason5, performedAt2, null, 0, detailList5, itemList5, 1536));
        }
        // Returns the entries in the order they were appended: all creates, then pallet
        // placements, box placements, pallet outs and box outs.
        return DefaultMethodInvoker.build(entries);
    }
}
