package unnamed

/**
 * One model in a container row: its sku ([id]), model number ([boxCode]), box count and box ids
 * ([codes]), title ([name]) and marketplace ([detail]); the names are the ones the scan handler reads.
 */
data class ContainerRowItem(
    @JvmField val id: String?,
    @JvmField val boxCode: String,
    @JvmField val count: Int,
    @JvmField val codes: List<String>,
    @JvmField val name: String?,
    @JvmField val detail: String?,
) {
    companion object {
        @JvmStatic
        fun copy(item: ContainerRowItem, count: Int, codes: List<String>) = item.copy(count = count, codes = codes)
    }
}

/** A numbered row of the container with its items. */
data class Row(@JvmField val rowNumber: Int, @JvmField val cells: List<ContainerRowItem>)

/** A row as listed: [added] when it comes from the baseline only, [last] for the final row. */
data class RowEntry(@JvmField val row: Row, @JvmField val added: Boolean, @JvmField val last: Boolean)

/** Named-argument copy of the Java state, as its Kotlin callers use it. */
fun ContainerUiState.copy(
    loading: Boolean = this.loading, error: String? = this.error, containers: List<*> = this.containers,
    searchQuery: String = this.searchQuery, selectedContainer: String? = this.selectedContainer,
    requestId: String? = this.requestId, baselineRows: List<*> = this.baselineRows, workingRows: List<*> = this.workingRows,
    rowDialogOpen: Boolean = this.rowDialogOpen, inProgressItems: List<*> = this.inProgressItems,
    editingRowNumber: Int? = this.editingRowNumber, removingBox: Boolean = this.removingBox,
    removeSuccessMessage: String? = this.removeSuccessMessage, scanError: String? = this.scanError,
    scanLoading: Boolean = this.scanLoading, submitting: Boolean = this.submitting, submitError: String? = this.submitError,
    loadAttempt: Int = this.loadAttempt, submittedHistoryId: Long? = this.submittedHistoryId,
) = ContainerUiState(loading, error, containers, searchQuery, selectedContainer, requestId, baselineRows, workingRows,
    rowDialogOpen, inProgressItems, editingRowNumber, removingBox, removeSuccessMessage, scanError, scanLoading,
    submitting, submitError, loadAttempt, submittedHistoryId)

/** The marketplace the container is locked to: the first one known among its rows and the current row. */
fun ContainerUiState.lockedMarketplace(): String? =
    ((baselineRows + workingRows).flatMap { (it as Row).cells } + inProgressItems.map { it as ContainerRowItem })
        .firstNotNullOfOrNull { it.detail }

/** The hash steps of ContainerUiState.hashCode, as a Kotlin data class computes them. */
object HashCombiner {
    @JvmStatic fun hashString(value: String, acc: Int, factor: Int) = (acc + value.hashCode()) * factor
    @JvmStatic fun hashBoolean(acc: Int, factor: Int, value: Boolean) = (acc + value.hashCode()) * factor
    @JvmStatic fun hashInt(value: Int, acc: Int, factor: Int) = (acc + value) * factor
}
