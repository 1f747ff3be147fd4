/*
 * Draws the home screen: a gradient header with the user's name, roles and a count badge, then
 * sections of tiles that appear only when the loaded permissions allow them. HomeScreen holds all
 * the state. It loads the session once through the application and builds a single count from the
 * record-list sizes of nine local repositories plus the login repository's pending flow. It also
 * fills warehouse label holders and watches a location gate. The body shows exactly one of three
 * things: the gate when it is non-null, a loading view while permissions are still null, or the
 * tile sections. Each tile and header action either sets a dialog type or calls launchRoute, which
 * hands a route string to a navigation callback from a coroutine in the screen's scope. The
 * inventory-target, logout and notice dialogs are drawn over the content inside the same outer
 * Box.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Warehouse
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

const val HOME_SCREEN_STABLE: Int = 0

/**
 * Each section color tints its header icon, its tiles' icon badges and its tiles' shadows, so one
 * value keeps a section visually consistent.
 */
val palletSectionColor: Color = ThemeColors.accentPrimary

val inventorySectionColor: Color = ThemeColors.accentSecondary

val historySectionColor: Color = ThemeColors.accentTertiary

/**
 * Draws one tile as a clickable card with a fixed height of 132 dp. The card shows an icon badge,
 * a one-line title and a subtitle of up to two lines, and it shrinks while pressed. The remembered
 * interaction source is passed to the Card, so the Card's press events reach the collector below.
 * If the Card used its own source, the pressed flag would never change.
 */
@Composable
fun TileItem(tile: HomeTile, modifier: Modifier) {
    val interactionSource = remember { MutableInteractionSource() }
    var pressed by remember { mutableStateOf(false) }
    // Tracks the press state so the tile shrinks and lowers its shadow while held.
    LaunchedEffect(interactionSource) {
        // collect does not return while the effect is active. The effect is keyed on the
        // remembered source, so it restarts only if that source changes. Release and Cancel both
        // clear the flag, so dragging off a tile does not leave it shrunk. Hover, focus and drag
        // interactions fall through the when without any effect.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressed = true
                is PressInteraction.Release, is PressInteraction.Cancel -> pressed = false
            }
        }
    }
    // Animates between full size and 96 percent. For example, a tile 160 dp wide shrinks to about
    // 153.6 dp while held and springs back on release.
    val scale by animateFloatAsState(if (pressed) 0.96f else 1f, label = "tileScale")
    val color = tile.color
    // Scale and shadow are applied to this outer Box rather than to the Card, so the tinted shadow
    // shrinks with the card. Elevation drops from 10 dp to 2 dp while pressed. The ambient and
    // spot shadow colors are the tile color at 35 and 45 percent alpha.
    Box(
        modifier = modifier.height(132.dp)
            .scale(scale)
            .shadow(
                elevation = if (!pressed) 10.dp else 2.dp,
                shape = RoundedCornerShape(20.dp),
                ambientColor = color.copy(alpha = 0.35f),
                spotColor = color.copy(alpha = 0.45f)
            )
    ) {
        // The Card's own elevation is zero because the outer Box already draws the shadow. A
        // nonzero value here would stack a second shadow under the tinted one.
        Card(
            onClick = tile.onClick,
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            interactionSource = interactionSource
        ) {
            // SpaceBetween pins the icon badge to the top and the text block to the bottom. They
            // sit inside the 132 dp height minus 16 dp of padding on every side.
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Box(
                    modifier = Modifier.size(44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(color.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon has no content description, so the title text below is the only
                    // label the tile carries.
                    Icon(tile.icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
                }
                Column {
                    Text(
                        tile.title,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        tile.subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Draws the header card. displayName is shown in bold and falls back to an ellipsis when null.
 * mode drives a badge on the first icon button. The three callbacks are attached, in order, to the
 * sync, settings and power icon buttons on the right.
 */
@Composable
fun HomeContent(
    displayName: String?,
    roles: String?,
    mode: Int,
    onPalletScan: () -> Unit,
    onPalletList: () -> Unit,
    onPalletHistory: () -> Unit
) {
    val gradient = Brush.linearGradient(
        listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary)
    )
    // clip sits before background on this Box. That keeps the gradient, and the two circles drawn
    // partly outside it, inside the 24 dp rounded corners.
    Box(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(gradient)
    ) {
        // Decorative circles in the header background.
        Box(
            Modifier.size(150.dp)
                .offset(x = (-50).dp, y = (-60).dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.1f))
        )
        // The second circle is anchored at the bottom end and pushed 30 dp right and 40 dp down,
        // so only part of it shows inside the clipped header.
        Box(
            Modifier.size(110.dp)
                .align(Alignment.BottomEnd)
                .offset(x = 30.dp, y = 40.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.1f))
        )
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header row is split 65 to 35 between the identity block and the buttons.
                // With fill = true, each side takes its full share even when its content is
                // narrower. This keeps the three 38 dp buttons, 114 dp in total, pushed to the
                // right edge.
                Row(
                    modifier = Modifier.weight(0.65f, fill = true),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.size(46.dp)
                            .clip(CircleShape)
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = appLogoPainter(),
                            contentDescription = stringResource(R.string.login_logo_content_description),
                            modifier = Modifier.fillMaxSize().padding(7.dp)
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    // A weight with fill = false lets this column be as narrow as its text, but
                    // never wider than what remains after the logo and spacer. A long name
                    // therefore wraps to two lines and then ellipsizes instead of overlapping the
                    // buttons.
                    Column(modifier = Modifier.weight(1f, fill = false)) {
                        Text(
                            stringResource(R.string.home_header_welcome_back),
                            color = Color.White.copy(alpha = 0.85f),
                            style = MaterialTheme.typography.labelSmall
                        )
                        // The ellipsis placeholder stays until HomeScreen's session load assigns a
                        // name.
                        Text(
                            displayName ?: "…",
                            color = Color.White,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
                Row(
                    modifier = Modifier.weight(0.35f, fill = true),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onPalletScan, modifier = Modifier.size(38.dp)) {
                        // The badge appears only for positive counts. A count of 3 shows "3",
                        // while 0 shows no badge at all. There is no cap, so a count of 250 prints
                        // in full.
                        BadgedBox(badge = { if (mode > 0) Badge { Text(mode.toString()) } }) {
                            Icon(Icons.Filled.Sync, contentDescription = null, tint = Color.White)
                        }
                    }
                    IconButton(onClick = onPalletList, modifier = Modifier.size(38.dp)) {
                        Icon(Icons.Filled.Settings, contentDescription = null, tint = Color.White)
                    }
                    IconButton(onClick = onPalletHistory, modifier = Modifier.size(38.dp)) {
                        Icon(Icons.Filled.PowerSettingsNew, contentDescription = null, tint = Color.White)
                    }
                }
            }
            // The roles chip is skipped only for null. An empty string still draws the chip, with
            // only the icon and padding.
            if (roles != null) {
                Spacer(Modifier.height(12.dp))
                // RoundedCornerShape(50) is a percentage, which rounds the chip into a pill. Clip
                // comes before background and padding, so the tint fills the pill shape and the
                // text sits inside it.
                Row(
                    modifier = Modifier.clip(RoundedCornerShape(50))
                        .background(Color.White.copy(alpha = 0.18f))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(rolesIcon, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color.White)
                    Spacer(Modifier.width(4.dp))
                    Text(roles, color = Color.White, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}

/**
 * Shown while permissions are still null. HomeScreen passes Modifier.weight(1f), so the box takes
 * the column's remaining height, and the spinner and label sit centered in that space.
 */
@Composable
fun LoadingScreen(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier.size(72.dp)
                    .clip(CircleShape)
                    .background(historySectionColor.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = historySectionColor,
                    strokeWidth = 4.dp
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.home_loading_workspace),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Hosts the whole home screen and owns its state: session fields, the open dialog type, the logout
 * flag and the notice. It collects the pending count flow and the location gate, and starts two
 * one-time loads on entry. Navigation is delegated to the four callbacks. Which callback a route
 * goes through depends on the caller, as wired below.
 */
@Composable
fun HomeScreen(
    onPalletScan: (String) -> Unit,
    onPalletList: (String) -> Unit,
    onPalletHistory: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // The cast requires the application context to be a WmsApplication. Any other Application
    // subclass throws ClassCastException on first composition.
    val application = context.applicationContext as WmsApplication
    val scope = rememberCoroutineScope()
    var displayName by remember { mutableStateOf<String?>(null) }
    var permissions by remember { mutableStateOf<HomePermissions?>(null) }
    var dialogType by remember { mutableStateOf<String?>(null) }
    var roles by remember { mutableStateOf<String?>(null) }
    var showLogout by remember { mutableStateOf(false) }
    var notice by remember { mutableStateOf<HomeNotice?>(null) }
    // Each repository is remembered, so it is built once per composition. The count flow below is
    // keyed on these instances, so it is also built only once instead of on every recomposition.
    val pendingPalletCreateRepository = remember {
        PendingPalletCreateRepository(AppDatabase.getInstance(context).pendingPalletCreateDao())
    }
    val pendingPalletPlacementRepository = remember {
        PendingPalletPlacementRepository(AppDatabase.getInstance(context).pendingPalletPlacementDao())
    }
    val pendingBoxPlacementRepository = remember {
        PendingBoxPlacementRepository(AppDatabase.getInstance(context).pendingBoxPlacementDao())
    }
    val palletInventoryOutHistoryRepository = remember {
        PalletInventoryOutHistoryRepository(AppDatabase.getInstance(context).palletInventoryOutHistoryDao())
    }
    val boxInventoryOutHistoryRepository = remember {
        BoxInventoryOutHistoryRepository(AppDatabase.getInstance(context).boxInventoryOutHistoryDao())
    }
    val palletMovementHistoryRepository = remember {
        PalletMovementHistoryRepository(AppDatabase.getInstance(context).palletMovementHistoryDao())
    }
    val boxMovementHistoryRepository = remember {
        BoxMovementHistoryRepository(AppDatabase.getInstance(context).boxMovementHistoryDao())
    }
    val containerLoadingHistoryRepository = remember {
        ContainerLoadingHistoryRepository(AppDatabase.getInstance(context).containerLoadingHistoryDao())
    }
    val palletBoxMovementHistoryRepository = remember {
        PalletBoxMovementHistoryRepository(AppDatabase.getInstance(context).palletBoxMovementHistoryDao())
    }
    val loginRepository = remember { LoginRepository(context) }
    // Sums the record counts of all local tables for the header badge.
    val pendingCountFlow = remember(
        pendingPalletCreateRepository,
        pendingPalletPlacementRepository,
        pendingBoxPlacementRepository,
        palletInventoryOutHistoryRepository,
        boxInventoryOutHistoryRepository,
        palletMovementHistoryRepository,
        boxMovementHistoryRepository,
        containerLoadingHistoryRepository,
        palletBoxMovementHistoryRepository,
        loginRepository
    ) {
        // The inner combine over the list of nine Int flows emits nothing until every one of them
        // has emitted once. After that it re-sums whenever any list changes. The outer combine
        // then adds the login repository's pending value. For example, sizes 2, 0, 1 and six zeros
        // plus a pending value of 1 give 4.
        combine(
            combine(
                listOf(
                    pendingPalletCreateRepository.observeAll().map { it.size },
                    pendingPalletPlacementRepository.observeAll().map { it.size },
                    pendingBoxPlacementRepository.observeAll().map { it.size },
                    palletInventoryOutHistoryRepository.observeAll().map { it.size },
                    boxInventoryOutHistoryRepository.observeAll().map { it.size },
                    palletMovementHistoryRepository.observeAll().map { it.size },
                    boxMovementHistoryRepository.observeAll().map { it.size },
                    containerLoadingHistoryRepository.observeAll().map { it.size },
                    palletBoxMovementHistoryRepository.observeAll().map { it.size }
                )
            ) { counts -> counts.sum() },
            loginRepository.pendingFlow
        ) { pending, other -> pending + other }
    }
    // The initial value of 0 keeps the badge hidden until the combined flow first emits.
    val pendingCount by pendingCountFlow.collectAsState(initial = 0)
    // Keyed on Unit, so the session loads once per entry into composition. permissions remains
    // null until this assignment, which keeps the loading view on screen. A non-null notice
    // assigned here opens the notice dialog at the bottom.
    LaunchedEffect(Unit) {
        val session = application.loadHomeSession()
        displayName = session.displayName
        permissions = session.permissions
        roles = session.roles
        notice = session.notice
    }
    // The user's name, the site, the user's warehouse and the session check (WarehouseLabelLoader.kt).
    val usernameField = remember { mutableStateOf<String?>(null) }
    // These are plain MutableState holders passed by reference to loadWarehouseLabels, which
    // writes into them. This screen reads warehouseField to show the label under the header.
    val siteField = remember { mutableStateOf<LocationInfo?>(null) }
    val warehouseField = remember { mutableStateOf<String?>(null) }
    val sessionStatusField = remember { mutableStateOf<ApiResult<Unit>?>(null) }
    LaunchedEffect(Unit) {
        loadWarehouseLabels(application, usernameField, siteField, warehouseField, sessionStatusField)
    }
    // collectAsState without an initial value means gate is a StateFlow. A non-null gate replaces
    // the whole tile area, even after permissions have loaded.
    val warehouseGate by LocationLookup.gate.collectAsState()
    NotificationPermissionPrompt()
    // Copied into a local val so the null check below smart-casts. A delegated var cannot be
    // smart-cast.
    val currentPermissions = permissions
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize()
                .background(MaterialTheme.colorScheme.surfaceContainerLowest)
                .padding(16.dp)
        ) {
            // The header's sync button opens pallet history through openPalletHistory. The
            // settings button routes to "settings" through onPalletList. The power button only
            // raises the logout confirmation.
            HomeContent(
                displayName = displayName,
                roles = roles,
                mode = pendingCount,
                onPalletScan = { openPalletHistory(scope, loginRepository, application, onPalletList, onPalletHistory) },
                onPalletList = { launchRoute(scope, application, onPalletList, onPalletHistory, "settings") },
                onPalletHistory = { showLogout = true }
            )
            val warehouseLabel = warehouseField.value
            // The warehouse row is added only once loadWarehouseLabels has stored a label. Until
            // then, the space is not reserved.
            if (warehouseLabel != null) {
                Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Warehouse, contentDescription = null, modifier = Modifier.size(16.dp), tint = inventorySectionColor)
                    Spacer(Modifier.width(6.dp))
                    Text(warehouseLabel, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            val currentGate = warehouseGate
            // Priority is gate first, then the loading view while permissions are null, then the
            // tiles. Each branch takes the weighted remaining height.
            if (currentGate != null) {
                WarehouseGate(currentGate, { launchRoute(scope, application, onPalletList, onPalletHistory, "settings") }, Modifier.weight(1f))
            } else
            if (currentPermissions == null) {
                LoadingScreen(Modifier.weight(1f))
            } else {
                // Only this weighted column scrolls, so the header and warehouse row stay fixed
                // while a long tile list moves beneath them.
                Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    val createPalletTitle = stringResource(R.string.home_tile_create_pallet)
                    val canLookupPallet = currentPermissions.canLookupPallet
                    val canCreatePallet = currentPermissions.canCreatePallet
                    // The pallet header is drawn only if at least one of its tiles will be added,
                    // so no section appears empty.
                    if (canCreatePallet || canLookupPallet) {
                        SectionHeader(
                            text = stringResource(R.string.home_section_pallet_management),
                            icon = createPalletIcon,
                            color = palletSectionColor
                        )
                        // Tiles are collected in the order of the checks and then paired two per
                        // row by TileRows. For example, holding only the lookup permission gives a
                        // single half-width tile.
                        val tiles = buildList {
                            if (canCreatePallet) {
                                add(
                                    HomeTile(
                                        createPalletTitle,
                                        stringResource(R.string.home_tile_create_pallet_subtitle),
                                        createPalletIcon,
                                        palletSectionColor,
                                        { launchRoute(scope, application, onPalletList, onPalletHistory, "create_pallet") }
                                    )
                                )
                            }
                            if (canLookupPallet) {
                                add(
                                    HomeTile(
                                        stringResource(R.string.home_tile_pallet_lookup),
                                        stringResource(R.string.home_tile_pallet_lookup_subtitle),
                                        palletLookupIcon,
                                        palletSectionColor,
                                        { launchRoute(scope, application, onPalletList, onPalletHistory, "pallet_lookup") }
                                    )
                                )
                            }
                        }
                        TileRows(tiles)
                    }
                    val canLoadContainer = currentPermissions.canLoadContainer
                    val canLookup = currentPermissions.canLookup
                    val canMoveInventory = currentPermissions.canMoveInventory
                    val canManageInventory = currentPermissions.canManageInventory
                    // The header appears if any of the four flags holds, which matches the
                    // conditions of the tiles below. With all flags true, there are six tiles in
                    // three full rows.
                    if (canManageInventory || canMoveInventory || canLookup || canLoadContainer) {
                        SectionHeader(
                            text = stringResource(R.string.home_section_inventory_management),
                            icon = inventoryIcon,
                            color = inventorySectionColor
                        )
                        val tiles = buildList {
                            // Both the placement and out tiles are gated by canManageInventory.
                            // They only set dialogType, and the dialog block further down reacts
                            // to that value.
                            if (canManageInventory) {
                                add(
                                    HomeTile(
                                        stringResource(R.string.home_tile_inventory_placement),
                                        stringResource(R.string.home_tile_inventory_placement_subtitle),
                                        inventoryIcon,
                                        inventorySectionColor,
                                        { dialogType = "Inventory Placement" }
                                    )
                                )
                            }
                            if (canManageInventory) {
                                add(
                                    HomeTile(
                                        stringResource(R.string.home_tile_inventory_out),
                                        stringResource(R.string.home_tile_inventory_out_subtitle),
                                        inventoryOutIcon,
                                        inventorySectionColor,
                                        { dialogType = "Inventory Out" }
                                    )
                                )
                            }
                            // These dialogType strings must match the comparisons in the dialog
                            // block exactly. A different spelling would fall into the generic
                            // branch with the move title.
                            if (canMoveInventory) {
                                add(
                                    HomeTile(
                                        stringResource(R.string.home_tile_inventory_movement),
                                        stringResource(R.string.home_tile_inventory_movement_subtitle),
                                        inventoryMovementIcon,
                                        inventorySectionColor,
                                        { dialogType = "Inventory Movement" }
                                    )
                                )
                            }
                            if (canLookup) {
                                add(
                                    HomeTile(
                                        stringResource(R.string.home_tile_location_lookup),
                                        stringResource(R.string.home_tile_location_lookup_subtitle),
                                        Icons.Filled.MyLocation,
                                        inventorySectionColor,
                                        { launchRoute(scope, application, onPalletList, onPalletHistory, "location_lookup") }
                                    )
                                )
                            }
                            if (canLookup) {
                                add(
                                    HomeTile(
                                        stringResource(R.string.home_tile_model_lookup),
                                        stringResource(R.string.home_tile_model_lookup_subtitle),
                                        modelLookupIcon,
                                        inventorySectionColor,
                                        { launchRoute(scope, application, onPalletList, onPalletHistory, "model_lookup") }
                                    )
                                )
                            }
                            if (canLoadContainer) {
                                add(
                                    HomeTile(
                                        stringResource(R.string.home_tile_container_loading),
                                        stringResource(R.string.home_tile_container_loading_subtitle),
                                        containerLoadingIcon,
                                        inventorySectionColor,
                                        { launchRoute(scope, application, onPalletList, onPalletHistory, "container_loading") }
                                    )
                                )
                            }
                        }
                        TileRows(tiles)
                    }
                    // History appears for the pallet flags and for inventory management or
                    // movement, but not when the user holds only lookup or container loading. It
                    // holds one tile, which TileRows pads to half width.
                    if (canCreatePallet || canLookupPallet || canManageInventory || canMoveInventory) {
                        SectionHeader(
                            text = stringResource(R.string.home_section_history),
                            icon = historyIcon,
                            color = historySectionColor
                        )
                        TileRows(
                            listOf(
                                HomeTile(
                                    stringResource(R.string.home_tile_history),
                                    stringResource(R.string.home_tile_history_subtitle),
                                    historyIcon,
                                    historySectionColor,
                                    { openPalletHistory(scope, loginRepository, application, onPalletList, onPalletHistory) }
                                )
                            )
                        )
                    }
                    // Bottom spacing, so the last tile row is not flush with the end of the scroll
                    // area.
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
        // Movement gets its own MoveTargetDialog, and the other two types share
        // InventoryTargetDialog. dialogType is cleared before navigating, so the dialog closes
        // whether or not the screen stays visible. A chosen target t produces the route
        // "inventory_movement?target=t".
        if (dialogType == "Inventory Movement") {
            MoveTargetDialog(
                stringResource(R.string.home_dialog_what_move),
                { target ->
                    dialogType = null
                    launchRoute(scope, application, onPalletList, onPalletHistory, "inventory_movement?target=$target")
                },
                { dialogType = null }
            )
        } else {
            val type = dialogType
            if (type != null) {
                // Only placement and out reach this when. Any other value falls back to the move
                // title.
                val title = when (type) {
                    "Inventory Placement" -> stringResource(R.string.home_dialog_what_place)
                    "Inventory Out" -> stringResource(R.string.home_dialog_what_move_out)
                    else -> stringResource(R.string.home_dialog_what_move)
                }
                InventoryTargetDialog(
                    title,
                    { target ->
                        dialogType = null
                        // Placement navigates through onPalletList, and out goes through
                        // onPalletScan. The raw type string goes into the route unchanged. For
                        // example, out with target t gives "inventory?action=Inventory
                        // Out&target=t".
                        val onNavigate = if (type == "Inventory Placement") onPalletList else onPalletScan
                        launchRoute(scope, application, onNavigate, onPalletHistory, "inventory?action=$type&target=$target")
                    },
                    { dialogType = null }
                )
            }
        }
        // The dialog flag is cleared immediately. Inside the coroutine, onBack runs only after
        // application.logout has returned. Dismissing the dialog or pressing cancel just hides it.
        if (showLogout) {
            AlertDialog(
                onDismissRequest = { showLogout = false },
                confirmButton = {
                    TextButton(onClick = {
                        showLogout = false
                        scope.launch {
                            application.logout()
                            onBack()
                        }
                    }) {
                        Text(stringResource(R.string.home_logout_confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showLogout = false }) {
                        Text(stringResource(R.string.home_logout_cancel))
                    }
                },
                icon = { Icon(Icons.Filled.PowerSettingsNew, contentDescription = null) },
                title = { Text(stringResource(R.string.home_logout_title)) },
                text = { Text(stringResource(R.string.home_logout_message)) }
            )
        }
        // This local copy allows a smart cast. It also ensures the click lambda acts on the notice
        // that was shown, even after notice is reset to null.
        val currentNotice = notice
        if (currentNotice != null) {
            // Cannot be dismissed; only the confirm button closes it.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = {
                        notice = null
                        currentNotice.open(context)
                    }) {
                        Text(stringResource(R.string.home_notice_confirm))
                    }
                },
                title = { Text(stringResource(R.string.home_notice_title)) },
                text = { Text(currentNotice.message) }
            )
        }
    }
}

/**
 * Starts reading preferences in its own coroutine, then navigates without waiting for that read to
 * finish. The route sent through onOpenHistory carries recordId -1 and the name of
 * NotificationKind.PALLET, giving "pallet_history?recordId=-1&recordType=PALLET".
 */
fun openPalletHistory(
    scope: CoroutineScope,
    sessionRepository: LoginRepository,
    application: WmsApplication,
    onOpenHistory: (String) -> Unit,
    onShowMessage: () -> Unit
) {
    scope.launch { sessionRepository.readPreferences() }
    launchRoute(
        scope,
        application,
        onOpenHistory,
        onShowMessage,
        "pallet_history?recordId=-1&recordType=${NotificationKind.PALLET.name}"
    )
}

/**
 * The navigation callback is invoked from a coroutine in the given scope instead of directly
 * inside the click handler. The call therefore runs when the scope's dispatcher picks it up, and
 * it is dropped if the scope has already been cancelled.
 */
fun launchRoute(
    scope: CoroutineScope,
    application: WmsApplication,
    onNavigate: (String) -> Unit,
    onShowMessage: () -> Unit,
    route: String
) {
    scope.launch { onNavigate(route) }
}

/**
 * Has no container of its own. Its spacers and row are emitted straight into the caller's Column:
 * 24 dp above the header and 12 dp below it, before the tiles.
 */
@Composable
fun SectionHeader(text: String, icon: ImageVector, color: Color) {
    Spacer(Modifier.height(24.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(28.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
        }
        Spacer(Modifier.width(10.dp))
        Text(
            text,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
    Spacer(Modifier.height(12.dp))
}

/**
 * Splits tiles into rows of two, with 12 dp gaps both between rows and within a row. For example,
 * five tiles become rows of 2, 2 and 1. An empty list draws an empty Column.
 */
@Composable
fun TileRows(tiles: List<HomeTile>) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        tiles.chunked(2).forEach { rowTiles ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                rowTiles.forEach { tile ->
                    TileItem(
                        tile = tile,
                        modifier = Modifier.weight(1f)
                    )
                }

                // A lone last tile shares the row with a weighted spacer, so it keeps half the
                // width. Without the spacer, its weight of 1 would stretch it across the whole
                // row.
                if (rowTiles.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
