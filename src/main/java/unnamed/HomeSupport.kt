/*
 * Gathers what the home screen builds on: tile colours and icons, the tile model, permission
 * parsing, the session loaded at start, and a LoginRepository with a pending-work count and a
 * server session check. loadHomeSession combines the stored user, permission and tag values with
 * an update check into one HomeSession, and HomePermissions.parse turns the permission text into
 * flags. Each per-table repository exposes its table as a flow by passing the DAO's database to
 * observeTable. Both target dialogs share one private TargetDialog that hands a fixed key such as
 * PALLET or BOX to the caller.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddBox
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Output
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory
import com.zallenex.wms.features.inventoryout.box.data.local.BoxInventoryOutHistory
import com.zallenex.wms.features.inventoryout.pallet.data.local.PalletInventoryOutHistory
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Accent colours for the home tiles.
 */
object ThemeColors {
    val accentPrimary = Color(0xFF1565C0)
    val accentSecondary = Color(0xFF00897B)
    val accentTertiary = Color(0xFF6A1B9A)
}

/**
 * One icon per home feature tile, plus history and roles.
 */
val createPalletIcon: ImageVector = Icons.Filled.AddBox
val palletLookupIcon: ImageVector = Icons.Filled.Search
val inventoryIcon: ImageVector = Icons.Filled.Inventory
val inventoryOutIcon: ImageVector = Icons.Filled.Output
val inventoryMovementIcon: ImageVector = Icons.Filled.SwapHoriz
val modelLookupIcon: ImageVector = Icons.Filled.QrCodeScanner
val containerLoadingIcon: ImageVector = Icons.Filled.LocalShipping
val historyIcon: ImageVector = Icons.Filled.History
val rolesIcon: ImageVector = Icons.Filled.Badge

/**
 * Composable because painterResource reads resources through the composition.
 */
@Composable
fun appLogoPainter(): Painter = painterResource(R.drawable.app_logo)

/**
 * One home tile; onClick runs when it is tapped.
 */
data class HomeTile(
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val color: Color,
    val onClick: () -> Unit,
)

/** What the user may do, from the comma-separated permissions the server gave at login. */
data class HomePermissions(
    val canCreatePallet: Boolean,
    val canLookupPallet: Boolean,
    val canManageInventory: Boolean,
    val canMoveInventory: Boolean,
    val canLookup: Boolean,
    val canLoadContainer: Boolean,
) {
    companion object {
        /**
         * Parsing splits on commas, then trims and uppercases each part, so " create_pallet,
         * lookup " grants only canCreatePallet and canLookup. Null or empty input grants nothing,
         * and a repeated permission counts once because the parts go into a set.
         */
        fun parse(permissions: String?): HomePermissions {
            val granted = permissions.orEmpty().split(",").map { it.trim().uppercase() }.toSet()
            return HomePermissions(
                canCreatePallet = "CREATE_PALLET" in granted,
                canLookupPallet = "LOOKUP_PALLET" in granted,
                canManageInventory = "MANAGE_INVENTORY" in granted,
                canMoveInventory = "MOVE_INVENTORY" in granted,
                canLookup = "LOOKUP" in granted,
                canLoadContainer = "LOAD_CONTAINER" in granted,
            )
        }
    }
}

/** A required update home shows until it is installed; its link is the new release's package. */
data class HomeNotice(val message: String, val url: String) {
    /** Downloads the package in the background (UpdateDownloadWorker), which then opens the installer. */
    fun open(context: Context) = enqueueUpdateDownload(context, url)
}

/**
 * Everything the home screen needs at start, built by loadHomeSession.
 */
data class HomeSession(
    val displayName: String?,
    val permissions: HomePermissions,
    val roles: String?,
    val notice: HomeNotice?,
)

/** The signed-in user's name, permissions and roles as stored at login. */
suspend fun WmsApplication.loadHomeSession(): HomeSession {
    // store(token, expiresAt, user, permissions, password) keeps the permissions in the device slot.
    val tags = session.loadTags() as List<*>
    /**
     * Roles are the tags joined with ", ", e.g. [A, B] gives "A, B", or null when there are no
     * tags; the notice is whatever checkForUpdate returns.
     */
    return HomeSession(
        displayName = session.fetchUserValue() as String?,
        permissions = HomePermissions.parse(session.fetchDeviceValue() as String?),
        roles = tags.joinToString(", ").ifEmpty { null },
        notice = checkForUpdate(this),
    )
}

/** Session-side counts and reads of the home screen. */
class LoginRepository(private val context: Context) {
    /** Sync work that has not finished yet. */
    val pendingFlow: Flow<Int> = WorkManager.getInstance(context)
        .getWorkInfosFlow(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED))
        .map { it.size }

    /** Reads the stored session, so the next screen finds it loaded. */
    suspend fun readPreferences() {
        // first() waits for one emission of the stored preferences and discards it.
        SessionSources.of(context).data.first()
    }

    /** Succeeds while the server still accepts the session's token. */
    suspend fun checkSession(): ApiResult<Unit> = try {
        // A non-2xx response is a failure that carries the server's error text, or else the status
        // code, e.g. "Session check failed (401)".
        val response = ApiClient.getService().create(AuthApi::class.java).checkSession()
        if (response.isSuccessful) ApiResult.Success(Unit)
        else ApiResult.Failure(ErrorMessages.fromBody(response.errorBody()?.string(), "Session check failed (${response.code()})"))
    } catch (e: Exception) {
        // A cancellation is caught here too, since it is an Exception, but fromException rethrows
        // it; any other exception becomes a failure with its message.
        ApiResult.Failure(ErrorMessages.fromException(e, "Session check failed"))
    }

    /**
     * Each new instance replaces shared, so shared always holds the most recently created
     * repository.
     */
    init {
        shared = this
    }

    /**
     * Reading shared before any repository is created throws UninitializedPropertyAccessException;
     * the private setter leaves init as its only writer.
     */
    companion object {
        /** The repository of the home screen on show (set when it is created). */
        lateinit var shared: LoginRepository
            private set
    }
}

/**
 * These repositories share one shape: observeAll passes the DAO's database, the table's name and
 * the row class to observeTable, e.g. pending_pallet_creates with PendingPalletCreate.
 */
class PendingPalletCreateRepository(private val dao: PendingPalletCreateDaoImpl) {
    fun observeAll(): Flow<List<PendingPalletCreate>> = observeTable(dao.database, "pending_pallet_creates", PendingPalletCreate::class.java)
}

class PendingPalletPlacementRepository(private val dao: PlacementDataSource) {
    fun observeAll(): Flow<List<PendingPalletPlacement>> = observeTable(dao.database, "pending_pallet_placements", PendingPalletPlacement::class.java)
}

class PendingBoxPlacementRepository(private val dao: PendingBoxPlacementDao) {
    fun observeAll(): Flow<List<PendingBoxPlacement>> = observeTable(dao.database, "pending_box_placements", PendingBoxPlacement::class.java)
}

class PalletInventoryOutHistoryRepository(private val dao: PalletInventoryOutStore) {
    fun observeAll(): Flow<List<PalletInventoryOutHistory>> = observeTable(dao.database, "pallet_inventory_out_history", PalletInventoryOutHistory::class.java)
}

class BoxInventoryOutHistoryRepository(private val dao: BoxInventoryOutStore) {
    fun observeAll(): Flow<List<BoxInventoryOutHistory>> = observeTable(dao.database, "box_inventory_out_history", BoxInventoryOutHistory::class.java)
}

class PalletMovementHistoryRepository(private val dao: PalletMovementStore) {
    fun observeAll(): Flow<List<PalletMovementHistory>> = observeTable(dao.database, "pallet_movement_history", PalletMovementHistory::class.java)
}

class BoxMovementHistoryRepository(private val dao: BoxMovementDao) {
    fun observeAll(): Flow<List<BoxMovementHistory>> = observeTable(dao.database, "box_movement_history", BoxMovementHistory::class.java)
}

/**
 * ContainerLoadingHistoryDao's database field is set after construction, so this flow works only
 * once that field has been set.
 */
class ContainerLoadingHistoryRepository(private val dao: ContainerLoadingHistoryDao) {
    fun observeAll(): Flow<List<ContainerLoadingHistory>> = observeTable(dao.database, "container_loading_history", ContainerLoadingHistory::class.java)
}

/**
 * HistoryDao takes its database in the constructor, so its field is set from the start.
 */
class PalletBoxMovementHistoryRepository(private val dao: HistoryDao) {
    fun observeAll(): Flow<List<PalletBoxMovementHistory>> = observeTable(dao.database, "pallet_box_movement_history", PalletBoxMovementHistory::class.java)
}

/** Movement targets: a pallet, boxes, or boxes taken off a pallet. */
@Composable
fun MoveTargetDialog(title: String, onTarget: (String) -> Unit, onDismiss: () -> Unit) {
    // Three choices, each a fixed key with a localised label; onTarget receives the key, such as
    // PALLET_BOXES.
    TargetDialog(
        title,
        listOf(
            "PALLET" to stringResource(R.string.inventory_type_pallet),
            "BOX" to stringResource(R.string.inventory_type_box),
            "PALLET_BOXES" to stringResource(R.string.inventory_type_pallet_boxes),
        ),
        onTarget,
        onDismiss,
    )
}

/** Placement and out targets: a pallet or boxes. */
@Composable
fun InventoryTargetDialog(title: String, onTarget: (String) -> Unit, onDismiss: () -> Unit) {
    // The same dialog with only the pallet and box choices.
    TargetDialog(
        title,
        listOf(
            "PALLET" to stringResource(R.string.inventory_type_pallet),
            "BOX" to stringResource(R.string.inventory_type_box),
        ),
        onTarget,
        onDismiss,
    )
}

@Composable
private fun TargetDialog(title: String, options: List<Pair<String, String>>, onTarget: (String) -> Unit, onDismiss: () -> Unit) {
    // There is no confirm button and choosing an option does not close the dialog, so the caller
    // must do that in onTarget; Cancel and outside taps call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                Text(stringResource(R.string.inventory_type_choose))
                // Options are drawn in list order, one full-width button each.
                options.forEach { (target, label) ->
                    TextButton(onClick = { onTarget(target) }, modifier = Modifier.fillMaxWidth()) { Text(label) }
                }
            }
        },
    )
}
