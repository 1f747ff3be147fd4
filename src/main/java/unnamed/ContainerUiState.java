/*
 * Immutable screen state for a container workflow, holding load, scan, submit and remove flags and
 * messages, the container list and selection, in-progress items and two row lists, baseline and
 * working. New states come from copy, which takes each field from the original or from its
 * argument according to a bitmask. mergeRows, findRequestId and nextRowNumber derive display rows,
 * an id and the next free row number from the row lists without changing the state. equals,
 * hashCode and toString cover all nineteen fields, so two states with equal contents compare
 * equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerUiState {
    public final boolean loading;
    public final String error;

    public final String removeSuccessMessage;

    public final String scanError;
    public final boolean scanLoading;
    public final boolean submitting;
    public final String submitError;

    public final Long submittedHistoryId;

    public final List containers;
    public final String searchQuery;
    public final String selectedContainer;
    public final String requestId;

    /**
     * These are the rows present before editing; mergeRows falls back to them only for row numbers
     * absent from workingRows.
     */
    public final List baselineRows;
    /**
     * Edited or added rows. mergeRows keys them by rowNumber, so a working row overrides a
     * baseline row with the same number.
     */
    public final List workingRows;
    public final boolean rowDialogOpen;
    public final List inProgressItems;
    public final Integer editingRowNumber;
    public final boolean removingBox;
    /**
     * This is compared and hashed like every other field, so bumping it yields a state unequal to
     * the last one even when nothing else changed.
     */
    public final int loadAttempt;

    /**
     * The four List arguments must be non-null or checkNotNullParameter throws. The String,
     * Integer and Long fields may be null.
     */
    public ContainerUiState(boolean loading, String error, List containers, String searchQuery, String selectedContainer, String requestId, List baselineRows, List workingRows, boolean rowDialogOpen, List inProgressItems, Integer editingRowNumber, boolean removingBox, String removeSuccessMessage, String scanError, boolean scanLoading, boolean submitting, String submitError, int loadAttempt, Long submittedHistoryId) {
        Intrinsics.checkNotNullParameter(containers, "containers");
        Intrinsics.checkNotNullParameter(baselineRows, "baselineRows");
        Intrinsics.checkNotNullParameter(workingRows, "workingRows");
        Intrinsics.checkNotNullParameter(inProgressItems, "inProgressItems");
        this.loading = loading;
        this.error = error;
        this.containers = containers;
        this.searchQuery = searchQuery;
        this.selectedContainer = selectedContainer;
        this.requestId = requestId;
        this.baselineRows = baselineRows;
        this.workingRows = workingRows;
        this.rowDialogOpen = rowDialogOpen;
        this.inProgressItems = inProgressItems;
        this.editingRowNumber = editingRowNumber;
        this.removingBox = removingBox;
        this.removeSuccessMessage = removeSuccessMessage;
        this.scanError = scanError;
        this.scanLoading = scanLoading;
        this.submitting = submitting;
        this.submitError = submitError;
        this.loadAttempt = loadAttempt;
        this.submittedHistoryId = submittedHistoryId;
    }

    /**
     * Each set mask bit keeps the original's field and each clear bit takes the argument, in field
     * order from 1 (loading) to 262144 (submittedHistoryId). Example: mask 5 (1 + 4) keeps loading
     * and containers and takes every other value from the arguments. submitError has no argument,
     * so leaving bit 65536 clear sets it to null.
     */
    public static ContainerUiState copy(ContainerUiState original, boolean loading, String error, List containers, String searchQuery, String selectedContainer, String requestId, List baselineRows, List workingRows, boolean rowDialogOpen, List inProgressItems, Integer editingRowNumber, boolean removingBox, String removeSuccessMessage, String scanError, boolean scanLoading, boolean submitting, int loadAttempt, Long submittedHistoryId, int mask) {
        boolean newLoading = (mask & 1) != 0 ? original.loading : loading;
        String newError = (mask & 2) != 0 ? original.error : error;
        List newContainers = (mask & 4) != 0 ? original.containers : containers;
        String newSearchQuery = (mask & 8) != 0 ? original.searchQuery : searchQuery;
        String newSelectedContainer = (mask & 16) != 0 ? original.selectedContainer : selectedContainer;
        String newRequestId = (mask & 32) != 0 ? original.requestId : requestId;
        List newBaselineRows = (mask & 64) != 0 ? original.baselineRows : baselineRows;
        List newWorkingRows = (mask & 128) != 0 ? original.workingRows : workingRows;
        boolean newRowDialogOpen = (mask & 256) != 0 ? original.rowDialogOpen : rowDialogOpen;
        List newInProgressItems = (mask & 512) != 0 ? original.inProgressItems : inProgressItems;
        Integer newEditingRowNumber = (mask & 1024) != 0 ? original.editingRowNumber : editingRowNumber;
        boolean newRemovingBox = (mask & 2048) != 0 ? original.removingBox : removingBox;
        String newRemoveSuccessMessage = (mask & 4096) != 0 ? original.removeSuccessMessage : removeSuccessMessage;
        String newScanError = (mask & 8192) != 0 ? original.scanError : scanError;
        boolean newScanLoading = (mask & 16384) != 0 ? original.scanLoading : scanLoading;
        boolean newSubmitting = (mask & 32768) != 0 ? original.submitting : submitting;
        String newSubmitError = (mask & 65536) != 0 ? original.submitError : null;
        int newLoadAttempt = (mask & 131072) != 0 ? original.loadAttempt : loadAttempt;
        Long newSubmittedHistoryId = (mask & 262144) != 0 ? original.submittedHistoryId : submittedHistoryId;
        // Throws NullPointerException for a null original even when mask is 0 and no field of it
        // was read above.
        original.getClass();
        Intrinsics.checkNotNullParameter(newContainers, "containers");
        // Unlike the constructor, copy also rejects a null searchQuery.
        Intrinsics.checkNotNullParameter(newSearchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(newBaselineRows, "baselineRows");
        Intrinsics.checkNotNullParameter(newWorkingRows, "workingRows");
        Intrinsics.checkNotNullParameter(newInProgressItems, "inProgressItems");
        return new ContainerUiState(newLoading, newError, newContainers, newSearchQuery, newSelectedContainer, newRequestId, newBaselineRows, newWorkingRows, newRowDialogOpen, newInProgressItems, newEditingRowNumber, newRemovingBox, newRemoveSuccessMessage, newScanError, newScanLoading, newSubmitting, newSubmitError, newLoadAttempt, newSubmittedHistoryId);
    }

    /**
     * Returns one RowEntry per distinct row number across both lists, sorted ascending; two empty
     * lists give an empty result. Example: baseline 1, 2, 3 and working 2, 4 give 1 (baseline,
     * added true), 2 (working, added false), 3 (baseline, added true) and 4 (working, added false,
     * last true).
     */
    public final ArrayList mergeRows() {
        Iterable workingRowsIterable = this.workingRows;
        int workingCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(workingRowsIterable, 10));
        if (workingCapacity < 16) {
            workingCapacity = 16;
        }
        LinkedHashMap workingById = new LinkedHashMap(workingCapacity);
        // If workingRows holds duplicate numbers, the later row wins because put overwrites the
        // earlier one.
        for (Object element : workingRowsIterable) {
            Object key = ((Row) element).rowNumber;
            workingById.put(key, element);
        }
        Iterable baselineIterable;
        ArrayList baselineNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(baselineIterable = this.baselineRows, 10));
        // Baseline numbers come first, then working numbers, so the combined list may hold
        // duplicates until the set below removes them.
        for (Row row : (Iterable<Row>) baselineIterable) {
            baselineNumbers.add(row.rowNumber);
        }
        ArrayList workingNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(workingRowsIterable, 10));
        for (Row row2 : (Iterable<Row>) workingRowsIterable) {
            workingNumbers.add(row2.rowNumber);
        }
        List unionNumbers = CollectionsKt.plus(baselineNumbers, workingNumbers);
        // The LinkedHashSet drops numbers present in both lists before sorting.
        Iterable sortedNumbers = CollectionsKt.sorted(CollectionsKt.toList(new LinkedHashSet(unionNumbers)));
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedNumbers, 10));

        for (int rowNumber : (Iterable<Integer>) sortedNumbers) {
            Row workingRow = (Row) workingById.get(rowNumber);
            Row chosenRow = workingRow;
            // Every number missing from workingById came from baselineRows, so this search finds
            // its first baseline row with that number; the exception covers a miss.
            if (chosenRow == null) {
                Iterator baselineIterator = baselineRows.iterator();
                do {
                    if (!baselineIterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    chosenRow = (Row) baselineIterator.next();
                } while (chosenRow.rowNumber != rowNumber);
            }
            // The second flag is true exactly when the row came from baselineRows; the last flag
            // starts false and is set in the next loop.
            entries.add(new RowEntry(chosenRow, workingRow == null, false));
        }
        ArrayList<RowEntry> mergedEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        int entryIndex = 0;
        for (Object entry : entries) {
            int nextIndex = entryIndex + 1;
            // Guards the running index, throwing once the count passes Integer.MAX_VALUE.
            if (entryIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RowEntry currentEntry = (RowEntry) entry;
            // Only the final entry is flagged as last.
            if (entryIndex == CollectionsKt.getLastIndex(entries)) {
                Row row = currentEntry.row;
                Intrinsics.checkNotNullParameter(row, "row");
                // The entry is rebuilt rather than changed, keeping its row and added flag.
                currentEntry = new RowEntry(row, currentEntry.added, true);
            }
            mergedEntries.add(currentEntry);
            entryIndex = nextIndex;
        }
        return mergedEntries;
    }

    /**
     * Looks in a fixed order: the first cell id of the first baseline row, then the same in the
     * first working row, then the id of the first in-progress item, returning null when all are
     * missing. Only first rows and first cells are checked, so a first baseline row without cells
     * skips straight to workingRows even when later baseline rows have cells. The requestId field
     * is not consulted.
     */
    public final String findRequestId() {
        String value;
        Row baselineFirst = (Row) CollectionsKt.firstOrNull((List) baselineRows);
        if (baselineFirst != null) {
            List<ContainerRowItem> cells = baselineFirst.cells;
            if (cells != null) {
                ContainerRowItem cellAtIndex = (ContainerRowItem) CollectionsKt.firstOrNull((List) cells);
                if (cellAtIndex != null) {
                    value = cellAtIndex.id;
                    if (value != null) {
                        return value;
                    }
                }
            }
        }
        Row workingFirst = (Row) CollectionsKt.firstOrNull((List) workingRows);
        List<ContainerRowItem> workingCells;
        ContainerRowItem workingCell;
        if (workingFirst == null || (workingCells = workingFirst.cells) == null || (workingCell = (ContainerRowItem) CollectionsKt.firstOrNull((List) workingCells)) == null || (value = workingCell.id) == null) {
            ContainerRowItem inProgressCell = (ContainerRowItem) CollectionsKt.firstOrNull((List) inProgressItems);
            value = inProgressCell != null ? inProgressCell.id : null;
        }
        return value;
    }

    /**
     * Returns one more than the largest row number in either list, or 1 when both are empty.
     * Example: baseline 1, 3 and working 7 give 8. A maximum of Integer.MAX_VALUE wraps to
     * Integer.MIN_VALUE.
     */
    public final int nextRowNumber() {
        Iterable baselineIterable;
        ArrayList baselineNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(baselineIterable = this.baselineRows, 10));
        for (Row row : (Iterable<Row>) baselineIterable) {
            baselineNumbers.add(row.rowNumber);
        }
        Iterable workingIterable;
        ArrayList workingNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(workingIterable = this.workingRows, 10));
        for (Row row2 : (Iterable<Row>) workingIterable) {
            workingNumbers.add(row2.rowNumber);
        }
        List allNumbers = CollectionsKt.plus(baselineNumbers, workingNumbers);
        Integer maxNumber = (Integer) CollectionsKt.maxOrNull((Iterable<Integer>) allNumbers);
        int i = maxNumber != null ? maxNumber : 0;
        return i + 1;
    }

    /**
     * Compares all nineteen fields and returns at the first mismatch. Lists and boxed values go
     * through areEqual, which uses their equals and treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerUiState)) {
            return false;
        }
        ContainerUiState state = (ContainerUiState) other;
        boolean otherLoading = state.loading;
        if (this.loading != otherLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, state.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containers, state.containers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, state.searchQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedContainer, state.selectedContainer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, state.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baselineRows, state.baselineRows)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workingRows, state.workingRows)) {
            return false;
        }
        if (this.rowDialogOpen != state.rowDialogOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inProgressItems, state.inProgressItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingRowNumber, state.editingRowNumber)) {
            return false;
        }
        if (this.removingBox != state.removingBox) {
            return false;
        }
        if (!Intrinsics.areEqual(this.removeSuccessMessage, state.removeSuccessMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scanError, state.scanError)) {
            return false;
        }
        if (this.scanLoading != state.scanLoading) {
            return false;
        }
        if (this.submitting != state.submitting) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submitError, state.submitError)) {
            return false;
        }
        if (this.loadAttempt != state.loadAttempt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submittedHistoryId, state.submittedHistoryId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field in with a multiplier of 31, in the same order as equals, and a null field
     * contributes 0. Any field added to equals must be added here too, or equal states could hash
     * differently.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.loading) * 31;
        int c = 0;
        String str = this.error;
        int iHashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        int result1 = (this.containers.hashCode() + iHashCode) * 31;
        int result2 = HashCombiner.hashString(this.searchQuery, result1, 31);
        String str3 = this.selectedContainer;
        int result3 = (result2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.requestId;
        int result4 = (result3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        int result5 = (this.baselineRows.hashCode() + result4) * 31;
        int result7 = HashCombiner.hashBoolean((this.workingRows.hashCode() + result5) * 31, 31, this.rowDialogOpen);
        int result8 = (this.inProgressItems.hashCode() + result7) * 31;
        Integer num = this.editingRowNumber;
        int result10 = HashCombiner.hashBoolean((result8 + (num == null ? 0 : num.hashCode())) * 31, 31, this.removingBox);
        String str5 = this.removeSuccessMessage;
        int result11 = (result10 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.scanError;
        int result13 = HashCombiner.hashBoolean(HashCombiner.hashBoolean((result11 + (str6 == null ? 0 : str6.hashCode())) * 31, 31, this.scanLoading), 31, this.submitting);
        String str7 = this.submitError;
        int result14 = HashCombiner.hashInt(this.loadAttempt, (result13 + (str7 == null ? 0 : str7.hashCode())) * 31, 31);
        Long l = this.submittedHistoryId;
        if (l != null) {
            c = l.hashCode();
        }
        return result14 + c;
    }

    /**
     * Lists every field in constructor order.
     */
    @Override
    public final String toString() {
        return "ContainerUiState(loading=" + this.loading + ", error=" + this.error + ", containers=" + this.containers + ", searchQuery=" + this.searchQuery + ", selectedContainer=" + this.selectedContainer + ", requestId=" + this.requestId + ", baselineRows=" + this.baselineRows + ", workingRows=" + this.workingRows + ", rowDialogOpen=" + this.rowDialogOpen + ", inProgressItems=" + this.inProgressItems + ", editingRowNumber=" + this.editingRowNumber + ", removingBox=" + this.removingBox + ", removeSuccessMessage=" + this.removeSuccessMessage + ", scanError=" + this.scanError + ", scanLoading=" + this.scanLoading + ", submitting=" + this.submitting + ", submitError=" + this.submitError + ", loadAttempt=" + this.loadAttempt + ", submittedHistoryId=" + this.submittedHistoryId + ")";
    }
}
