package unnamed

import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto

import com.zallenex.wms.features.pallet.data.dto.ItemConfigDto

/**
 * One scanned line of a pallet create: the model [code] (also [name]), the scanned box [detail],
 * its quantity and the chosen configuration. The lines are kept as JSON in
 * pending_pallet_creates.itemsJson; the screen calls a line a ScanLine.
 */
data class PalletItemDto2(
    val code: String,
    val name: String,
    val quantity: Float,
    val detail: String,
    val configId: Long?,
    val configs: List<ItemConfigDto> = emptyList(),
    val marketplace: String? = null,
    val itemId: Long? = null,
    val production_floor: String? = null,
    val sku: String? = null,
)

/** The create-pallet form: the pallet serial, the scanned lines and what is pending. */
data class CreatePalletUiState(
    val items: List<PalletItemDto2> = emptyList(),
    val serialInput: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    /** The checked serial of a new pallet. */
    val palletCode: String = "",
    /** The serial of a pallet that already exists: the items are added to it. */
    val existingPalletCode: String? = null,
    val isSubmitting: Boolean = false,
    val failureMessage: String? = null,
    val createdPalletCode: String? = null,
    val pendingConfirmation: String? = null,
    /** The line whose configuration dialog is open. */
    val activeDialog: String? = null,
    val isDismissed: Boolean = false,
) {
    val palletCreated: Boolean get() = palletCode.isNotEmpty() || existingPalletCode != null
    val payload: List<PalletItemDto2> get() = items
}

/** What a pallet-barcode check found. */
sealed class PalletLookupResult {
    open val alreadyAdded: Boolean get() = false
    open val message: String get() = ""
}
/** A pallet barcode that exists ([alreadyAdded] when it is already a pallet), or the pallet found by serial. */
class PalletFound private constructor(private val found: PalletDetailsDto?, override val alreadyAdded: Boolean) : PalletLookupResult() {
    constructor(alreadyAdded: Boolean) : this(null, alreadyAdded)
    constructor(details: PalletDetailsDto) : this(details, false)

    val details: PalletDetailsDto get() = found!!
}
object PalletNotFound : PalletLookupResult()
object PalletLookupRefresh : PalletLookupResult()
class PalletLookupError(override val message: String) : PalletLookupResult()


/** The outcome of a create. */
sealed class CreateResult
class PalletCreated(val serial: String) : CreateResult()
class CreateFailed(val message: String) : CreateResult()
