/*
 * Merges four kinds of stored movement and loading records into an existing list of history rows
 * and returns the combined list sorted. invoke receives the existing rows, the pallet, box,
 * container-loading and pallet-box movement records, and a continuation. It copies the captured
 * label and format strings into a fresh instance, parks the five lists in L$0 to L$4 and calls
 * invokeSuspend straight away. invokeSuspend decodes each record's JSON payload and builds a
 * HistoryEntry from it, with a title, a from/to or row-count subtitle, labelled detail lines and
 * item summaries, and returns the result directly.
 */
package unnamed;

import com.zallenex.wms.features.container.data.dto.ContainerFinalizeItemDto;
import com.zallenex.wms.features.container.data.dto.ContainerFinalizeRowDto;
import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory;
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory;
import com.zallenex.wms.features.movement.data.dto.InventoryMoveOutItemDto;
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory;
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory;
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto;
import com.zallenex.wms.features.pallet.history.PalletHistoryScreenKt$PalletHistoryScreen$combined$1$1$1$1$pallets$type$1;
import com.zallenex.wms.features.pallet.history.PalletHistoryScreenKt$PalletHistoryScreen$combined$1$1$1$2$items$type$1;
import com.zallenex.wms.features.pallet.history.PalletHistoryScreenKt$PalletHistoryScreen$combined$1$1$1$3$rows$type$1;
import com.zallenex.wms.features.pallet.history.PalletHistoryScreenKt$PalletHistoryScreen$combined$1$1$1$4$items$type$1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Turns the pallet, box, container-loading and pallet-box movement histories
 * into {@link HistoryEntry} rows, appends them to the given entries and sorts
 * the combined list.
 */
public final class PalletHistoryRows extends SuspendLambda implements Function6 {
    /**
     * Label and format strings for titles, subtitles and detail lines; the constructor sets them
     * once, and every instance that invoke creates carries them unchanged.
     */
    public final String $boxTypeLabel;
    public final String $containerRowFormat;
    public final String $destinationLabel;
    public final String $fromToFormat;
    public final String $itemCountFormat;
    public final String $itemStr;
    public final String $marketplaceLabel;
    public final String $moveByLabel;
    public final String $movePalletCountFormat;
    public final String $newLocationLabel;
    public final String $oldLocationLabel;
    public final String $palletCountLabel;
    public final String $palletTypeLabel;
    public final String $qtyLabel;
    public final String $retryCountLabel;
    public final String $rowCountStr;
    public final String $sourceSiteLabel;
    public final String $syncedAtLabel;
    public final String $targetTypeLabel;
    public final String $timeStr;
    /**
     * The five input lists of one invocation, in argument order: existing rows, pallet movements,
     * box movements, container loadings and pallet-box movements. invoke sets them before
     * invokeSuspend reads them.
     */
    public List L$0;
    public List L$1;
    public List L$2;
    public List L$3;
    public List L$4;

    /**
     * The arity 6 passed to super matches invoke's five lists plus the continuation. Parameters
     * map to fields in their own fixed order, not the field declaration order, so invoke must pass
     * them in exactly this sequence.
     */
    public PalletHistoryRows(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20, Continuation continuation) {
        super(6, continuation);
        this.$movePalletCountFormat = str;
        this.$fromToFormat = str2;
        this.$oldLocationLabel = str3;
        this.$newLocationLabel = str4;
        this.$moveByLabel = str5;
        this.$palletCountLabel = str6;
        this.$qtyLabel = str7;
        this.$timeStr = str8;
        this.$itemCountFormat = str9;
        this.$itemStr = str10;
        this.$containerRowFormat = str11;
        this.$rowCountStr = str12;
        this.$retryCountLabel = str13;
        this.$marketplaceLabel = str14;
        this.$sourceSiteLabel = str15;
        this.$syncedAtLabel = str16;
        this.$destinationLabel = str17;
        this.$targetTypeLabel = str18;
        this.$palletTypeLabel = str19;
        this.$boxTypeLabel = str20;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        List list4 = (List) obj4;
        List list5 = (List) obj5;
        Continuation continuation = (Continuation) obj6;
        // A new instance per call keeps one invocation's lists apart from another's when the same
        // lambda object is invoked again.
        PalletHistoryRows palletHistoryRows = new PalletHistoryRows(this.$movePalletCountFormat, this.$fromToFormat, this.$oldLocationLabel, this.$newLocationLabel, this.$moveByLabel, this.$palletCountLabel, this.$qtyLabel, this.$timeStr, this.$itemCountFormat, this.$itemStr, this.$containerRowFormat, this.$rowCountStr, this.$retryCountLabel, this.$marketplaceLabel, this.$sourceSiteLabel, this.$syncedAtLabel, this.$destinationLabel, this.$targetTypeLabel, this.$palletTypeLabel, this.$boxTypeLabel, continuation);
        palletHistoryRows.L$0 = list;
        palletHistoryRows.L$1 = list2;
        palletHistoryRows.L$2 = list3;
        palletHistoryRows.L$3 = list4;
        palletHistoryRows.L$4 = list5;
        // Unit is passed as the prior result, so the failure check in invokeSuspend lets it
        // through.
        return palletHistoryRows.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; the plain Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        Iterable iterable = (List) this.L$1;
        Iterable iterable2 = (List) this.L$2;
        Iterable iterable3 = (List) this.L$3;
        Iterable iterable4 = (List) this.L$4;
        // Collects the rows built from all four record kinds; they are appended after the existing
        // rows at the end.
        ListBuilder listBuilderR = CollectionsKt__CollectionsJVMKt.createListBuilder();
        for (PalletMovementHistory palletMovementHistory : (Iterable<PalletMovementHistory>) iterable) {
            // unparsable JSON falls back to an empty list
            List listEmptyList = EmptyList.INSTANCE;
            // A null result and any thrown exception both leave the empty list, so a bad payload
            // yields an entry with no item summaries instead of aborting the whole merge.
            try {
                // The anonymous type token carries the element type of the decoded list to the
                // parser.
                Type type = new PalletHistoryScreenKt$PalletHistoryScreen$combined$1$1$1$1$pallets$type$1().getType();
                listEmptyList = (List) HistoryScreen.StatusChip.fromJson(palletMovementHistory.getPalletsJson(), type);
                if (listEmptyList == null) {
                    listEmptyList = EmptyList.INSTANCE;
                }
            } catch (Exception unused) {
            }
            List list2 = listEmptyList;
            HistoryKind historyKind = HistoryKind.PALLET_MOVEMENT;
            long id = palletMovementHistory.getId();
            String serial;
            // Only a count of exactly 1 names the pallet. Its serial comes from the first decoded
            // pallet, or from the old location serial when the payload is empty or that serial is
            // null. Any other count, including 0, is formatted instead: a count of 3 is the sole
            // argument, so a format with one %d renders 3.
            if (palletMovementHistory.getPalletCount() == 1) {
                PalletDetailsDto palletDetailsDto = (PalletDetailsDto) CollectionsKt___CollectionsKt.firstOrNull(list2);
                serial = palletDetailsDto != null ? palletDetailsDto.getSerial() : null;
                if (serial == null) {
                    serial = palletMovementHistory.getOldLocationSerial();
                }
            } else {
                String str = this.$movePalletCountFormat;
                Object[] objArr = new Object[1];
                int palletCount = palletMovementHistory.getPalletCount();
                objArr[0] = new Integer(palletCount);
                serial = String.format(str, Arrays.copyOf(objArr, objArr.length));
            }
            // The from/to format gets two arguments, old location serial then new; for example "%s
            // to %s" with A1 and B2 gives "A1 to B2".
            String strFormat = String.format(this.$fromToFormat, Arrays.copyOf(new Object[]{palletMovementHistory.getOldLocationSerial(), palletMovementHistory.getNewLocationSerial()}, 2));
            StatusIcon swapHoriz = PalletPlacementKt.getSwapHoriz();
            ContainerStatus status = palletMovementHistory.getStatus();
            // Movement records store no stage of their own, so only FAILED_PERMANENT maps to
            // SUBMIT, and every other status gets NONE.
            FailureStage failureStage = palletMovementHistory.getStatus() == ContainerStatus.FAILED_PERMANENT ? FailureStage.SUBMIT : FailureStage.NONE;
            String failureReason = palletMovementHistory.getFailureReason();
            long performedAt = palletMovementHistory.getPerformedAt();
            // Detail lines appear in this fixed order; the total quantity is cast to int before
            // printing.
            ListBuilder listBuilderR2 = CollectionsKt__CollectionsJVMKt.createListBuilder();
            listBuilderR2.add(new DetailLine(this.$oldLocationLabel, palletMovementHistory.getOldLocationSerial()));
            listBuilderR2.add(new DetailLine(this.$newLocationLabel, palletMovementHistory.getNewLocationSerial()));
            listBuilderR2.add(new DetailLine(this.$moveByLabel, palletMovementHistory.getPerformedBy()));
            listBuilderR2.add(new DetailLine(this.$palletCountLabel, String.valueOf(palletMovementHistory.getPalletCount())));
            listBuilderR2.add(new DetailLine(this.$qtyLabel, String.valueOf((int) palletMovementHistory.getTotalQuantity())));
            listBuilderR2.add(new DetailLine(this.$timeStr, HistoryScreen.formatTimestamp(palletMovementHistory.getPerformedAt())));
            ImmutableList details = ExtensionsKt.toImmutableList(CollectionsKt__CollectionsJVMKt.build(listBuilderR2));
            ArrayList arrayList = new ArrayList();
            // Flattens the items of every decoded pallet into one summary list, pallet by pallet,
            // with no SKU.
            for (PalletDetailsDto palletDetailsDto2 : (List<PalletDetailsDto>) list2) {
                List<PalletItemDetailsDto> items = palletDetailsDto2.getItems();
                ArrayList arrayList2 = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(items, 10));
                for (PalletItemDetailsDto palletItemDetailsDto : items) {
                    arrayList2.add(new ItemSummary(palletItemDetailsDto.getSerial(), (int) palletItemDetailsDto.getQuantity(), null));
                }
                CollectionsKt__MutableCollectionsKt.addAll(arrayList, arrayList2);
            }
            // The eleventh argument takes the retry count, as the container branch shows; movement
            // rows always pass 0 there.
            listBuilderR.add(new HistoryEntry(historyKind, id, serial, strFormat, swapHoriz, status, failureStage, failureReason, performedAt, null, 0, details, ExtensionsKt.toImmutableList(arrayList), 1536));
        }
        // Box movements follow the pallet path, except that the title uses the item count and the
        // items come straight from the decoded list rather than from nested pallets.
        for (BoxMovementHistory boxMovementHistory : (Iterable<BoxMovementHistory>) iterable2) {
            List listEmptyList2 = EmptyList.INSTANCE;
            try {
                Type type2 = new PalletHistoryScreenKt$PalletHistoryScreen$combined$1$1$1$2$items$type$1().getType();
                List list3 = (List) HistoryScreen.StatusChip.fromJson(boxMovementHistory.getItemsJson(), type2);
                if (list3 != null) {
                    listEmptyList2 = list3;
                }
            } catch (Exception unused2) {
            }
            List<InventoryMoveOutItemDto> list4 = listEmptyList2;
            HistoryKind historyKind2 = HistoryKind.BOX_MOVEMENT;
            long id2 = boxMovementHistory.getId();
            String serialOrNumber;
            // With exactly one item, the title is that item's serial, falling back to the old
            // location serial; any other count, including 0, goes through the item count format.
            if (boxMovementHistory.getItemCount() == 1) {
                InventoryMoveOutItemDto firstItem = (InventoryMoveOutItemDto) CollectionsKt___CollectionsKt.firstOrNull(list4);
                serialOrNumber = firstItem != null ? firstItem.getSerial() : null;
                if (serialOrNumber == null) {
                    serialOrNumber = boxMovementHistory.getOldLocationSerial();
                }
            } else {
                String str7 = this.$itemCountFormat;
                int itemCount = boxMovementHistory.getItemCount();
                serialOrNumber = String.format(str7, Arrays.copyOf(new Object[]{new Integer(itemCount)}, 1));
            }
            String strFormat2 = String.format(this.$fromToFormat, Arrays.copyOf(new Object[]{boxMovementHistory.getOldLocationSerial(), boxMovementHistory.getNewLocationSerial()}, 2));
            StatusIcon swapHoriz2 = PalletPlacementKt.getSwapHoriz();
            ContainerStatus status2 = boxMovementHistory.getStatus();
            FailureStage failureStage2 = boxMovementHistory.getStatus() == ContainerStatus.FAILED_PERMANENT ? FailureStage.SUBMIT : FailureStage.NONE;
            String failureReason2 = boxMovementHistory.getFailureReason();
            long performedAt2 = boxMovementHistory.getPerformedAt();
            ListBuilder listBuilderR3 = CollectionsKt__CollectionsJVMKt.createListBuilder();
            listBuilderR3.add(new DetailLine(this.$oldLocationLabel, boxMovementHistory.getOldLocationSerial()));
            listBuilderR3.add(new DetailLine(this.$newLocationLabel, boxMovementHistory.getNewLocationSerial()));
            listBuilderR3.add(new DetailLine(this.$moveByLabel, boxMovementHistory.getPerformedBy()));
            // The item count line takes the place of the pallet count line used in the pallet
            // branch.
            listBuilderR3.add(new DetailLine(this.$itemStr, String.valueOf(boxMovementHistory.getItemCount())));
            listBuilderR3.add(new DetailLine(this.$qtyLabel, String.valueOf((int) boxMovementHistory.getTotalQuantity())));
            listBuilderR3.add(new DetailLine(this.$timeStr, HistoryScreen.formatTimestamp(boxMovementHistory.getPerformedAt())));
            ImmutableList details2 = ExtensionsKt.toImmutableList(CollectionsKt__CollectionsJVMKt.build(listBuilderR3));
            // Each decoded item becomes one summary with its serial and its quantity cast to int.
            ArrayList arrayList3 = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list4, 10));
            for (InventoryMoveOutItemDto inventoryMoveOutItemDto : list4) {
                arrayList3.add(new ItemSummary(inventoryMoveOutItemDto.getSerial(), (int) inventoryMoveOutItemDto.getQuantity(), null));
            }
            listBuilderR.add(new HistoryEntry(historyKind2, id2, serialOrNumber, strFormat2, swapHoriz2, status2, failureStage2, failureReason2, performedAt2, null, 0, details2, ExtensionsKt.toImmutableList(arrayList3), 1536));
        }
        // Container loadings differ from movements: the title is the container number, the
        // subtitle shows the row count, the failure stage is read from the record, and some detail
        // lines appear only when their data is present.
        for (ContainerLoadingHistory containerLoadingHistory : (Iterable<ContainerLoadingHistory>) iterable3) {
            List listEmptyList3 = EmptyList.INSTANCE;
            try {
                Type type3 = new PalletHistoryScreenKt$PalletHistoryScreen$combined$1$1$1$3$rows$type$1().getType();
                List list5 = (List) HistoryScreen.StatusChip.fromJson(containerLoadingHistory.getRowsJson(), type3);
                if (list5 != null) {
                    listEmptyList3 = list5;
                }
            } catch (Exception unused3) {
            }
            List list6 = listEmptyList3;
            // Resolves the source site name by a linear scan of SiteRegistry.sites for the first
            // site whose id matches. A null id or no match leaves the name null, which drops the
            // source site line below.
            Long sourceSiteId = containerLoadingHistory.getSourceSiteId();
            String warehouseName = null;
            if (sourceSiteId != null) {
                long jLongValue = sourceSiteId.longValue();
                Iterator<PalletSelection> it = SiteRegistry.sites.iterator();
                Object next = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next2 = it.next();
                    if (((PalletSelection) next2).siteId == jLongValue) {
                        next = next2;
                        break;
                    }
                }
                PalletSelection palletSelection = (PalletSelection) next;
                if (palletSelection != null) {
                    warehouseName = palletSelection.siteName;
                }
            }
            HistoryKind historyKind3 = HistoryKind.CONTAINER_LOADING;
            long id3 = containerLoadingHistory.getId();
            String containerNo = containerLoadingHistory.getContainerNo();
            String str12 = this.$containerRowFormat;
            Object[] objArr2 = new Object[1];
            int rowCount = containerLoadingHistory.getRowCount();
            objArr2[0] = new Integer(rowCount);
            // The row count is the only format argument; with 4 rows, a format holding one %d
            // renders 4.
            String strFormat3 = String.format(str12, Arrays.copyOf(objArr2, objArr2.length));
            StatusIcon statusIcon = SyncSection.getContainerLoadingIcon();
            ContainerStatus status3 = containerLoadingHistory.getStatus();
            // Unlike the movement branches, the stage comes from the record instead of being
            // derived from the status.
            FailureStage failureStage3 = containerLoadingHistory.getFailureStage();
            String failureReason3 = containerLoadingHistory.getFailureReason();
            long performedAt3 = containerLoadingHistory.getPerformedAt();
            int retryCount = containerLoadingHistory.getRetryCount();
            ListBuilder listBuilderR4 = CollectionsKt__CollectionsJVMKt.createListBuilder();
            String marketplace = containerLoadingHistory.getMarketplace();
            // Marketplace and source site lines are added only when non-null, so a container row
            // has between four and eight detail lines.
            if (marketplace != null) {
                listBuilderR4.add(new DetailLine(this.$marketplaceLabel, marketplace));
            }
            if (warehouseName != null) {
                listBuilderR4.add(new DetailLine(this.$sourceSiteLabel, warehouseName));
            }
            listBuilderR4.add(new DetailLine(this.$moveByLabel, containerLoadingHistory.getPerformedBy()));
            listBuilderR4.add(new DetailLine(this.$rowCountStr, String.valueOf(containerLoadingHistory.getRowCount())));
            // Total quantity is printed as is, without the int cast the other branches apply.
            listBuilderR4.add(new DetailLine(this.$qtyLabel, String.valueOf(containerLoadingHistory.getTotalQuantity())));
            listBuilderR4.add(new DetailLine(this.$timeStr, HistoryScreen.formatTimestamp(containerLoadingHistory.getPerformedAt())));
            // The retry line appears only after at least one retry; a count of 0 is left out.
            if (containerLoadingHistory.getRetryCount() > 0) {
                listBuilderR4.add(new DetailLine(this.$retryCountLabel, String.valueOf(containerLoadingHistory.getRetryCount())));
            }
            Long syncedAt = containerLoadingHistory.getSyncedAt();
            if (syncedAt != null) {
                listBuilderR4.add(new DetailLine(this.$syncedAtLabel, HistoryScreen.formatTimestamp(syncedAt.longValue())));
            }
            ImmutableList details3 = ExtensionsKt.toImmutableList(CollectionsKt__CollectionsJVMKt.build(listBuilderR4));
            ArrayList arrayList4 = new ArrayList();
            // Flattens the items of every decoded row into summaries of model number, scanned box
            // count and SKU.
            for (ContainerFinalizeRowDto containerFinalizeRowDto : (List<ContainerFinalizeRowDto>) list6) {
                List<ContainerFinalizeItemDto> items2 = containerFinalizeRowDto.getItems();
                ArrayList arrayList5 = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(items2, 10));
                for (ContainerFinalizeItemDto containerFinalizeItemDto : items2) {
                    arrayList5.add(new ItemSummary(containerFinalizeItemDto.getModelNumber(), containerFinalizeItemDto.getScannedBoxes(), containerFinalizeItemDto.getSku()));
                }
                CollectionsKt__MutableCollectionsKt.addAll(arrayList4, arrayList5);
            }
            // The record's retry count is passed through here, in the slot where movement rows
            // pass 0.
            listBuilderR.add(new HistoryEntry(historyKind3, id3, containerNo, strFormat3, statusIcon, status3, failureStage3, failureReason3, performedAt3, null, retryCount, details3, ExtensionsKt.toImmutableList(arrayList4), 512));
        }
        // Pallet-box movements take their title from the source pallet serial and their subtitle
        // from location codes rather than serials. They have no single-item title rule.
        for (PalletBoxMovementHistory palletBoxMovementHistory : (Iterable<PalletBoxMovementHistory>) iterable4) {
            List listEmptyList4 = EmptyList.INSTANCE;
            try {
                Type type4 = new PalletHistoryScreenKt$PalletHistoryScreen$combined$1$1$1$4$items$type$1().getType();
                List list7 = (List) HistoryScreen.StatusChip.fromJson(palletBoxMovementHistory.getItemsJson(), type4);
                if (list7 != null) {
                    listEmptyList4 = list7;
                }
            } catch (Exception unused4) {
            }
            List<InventoryMoveOutItemDto> list8 = listEmptyList4;
            HistoryKind historyKind4 = HistoryKind.PALLET_BOX_MOVEMENT;
            long id4 = palletBoxMovementHistory.getId();
            String sourcePalletSerial = palletBoxMovementHistory.getSourcePalletSerial();
            // Old location code, then destination code, fill the two from/to slots.
            String strFormat4 = String.format(this.$fromToFormat, Arrays.copyOf(new Object[]{palletBoxMovementHistory.getOldLocationCode(), palletBoxMovementHistory.getDestinationCode()}, 2));
            StatusIcon swapHoriz3 = PalletPlacementKt.getSwapHoriz();
            ContainerStatus status4 = palletBoxMovementHistory.getStatus();
            FailureStage failureStage4 = palletBoxMovementHistory.getStatus() == ContainerStatus.FAILED_PERMANENT ? FailureStage.SUBMIT : FailureStage.NONE;
            String failureReason4 = palletBoxMovementHistory.getFailureReason();
            long performedAt4 = palletBoxMovementHistory.getPerformedAt();
            ListBuilder listBuilderR5 = CollectionsKt__CollectionsJVMKt.createListBuilder();
            listBuilderR5.add(new DetailLine(this.$oldLocationLabel, palletBoxMovementHistory.getOldLocationCode()));
            listBuilderR5.add(new DetailLine(this.$destinationLabel, palletBoxMovementHistory.getDestinationCode()));
            // Only the exact string "PALLET" selects the pallet label. areEqual compares
            // null-safely and by case, so any other value, including null or "pallet", selects the
            // box label.
            listBuilderR5.add(new DetailLine(this.$targetTypeLabel, Intrinsics.areEqual(palletBoxMovementHistory.getTargetType(), "PALLET") ? this.$palletTypeLabel : this.$boxTypeLabel));
            listBuilderR5.add(new DetailLine(this.$moveByLabel, palletBoxMovementHistory.getPerformedBy()));
            listBuilderR5.add(new DetailLine(this.$itemStr, String.valueOf(palletBoxMovementHistory.getItemCount())));
            listBuilderR5.add(new DetailLine(this.$qtyLabel, String.valueOf((int) palletBoxMovementHistory.getTotalQuantity())));
            listBuilderR5.add(new DetailLine(this.$timeStr, HistoryScreen.formatTimestamp(palletBoxMovementHistory.getPerformedAt())));
            ImmutableList details4 = ExtensionsKt.toImmutableList(CollectionsKt__CollectionsJVMKt.build(listBuilderR5));
            ArrayList arrayList6 = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list8, 10));
            for (InventoryMoveOutItemDto inventoryMoveOutItemDto2 : list8) {
                arrayList6.add(new ItemSummary(inventoryMoveOutItemDto2.getSerial(), (int) inventoryMoveOutItemDto2.getQuantity(), null));
            }
            listBuilderR.add(new HistoryEntry(historyKind4, id4, sourcePalletSerial, strFormat4, swapHoriz3, status4, failureStage4, failureReason4, performedAt4, null, 0, details4, ExtensionsKt.toImmutableList(arrayList6), 1536));
        }
        // Existing rows come first, then the pallet, box, container and pallet-box rows in input
        // order. sortedWith is stable, so rows the comparator ranks equal keep that order. Neither
        // input is changed; a new list is returned.
        return CollectionsKt___CollectionsKt.sortedWith(CollectionsKt___CollectionsKt.plus(list, CollectionsKt__CollectionsJVMKt.build(listBuilderR)), new SortComparator(11));
    }
}
