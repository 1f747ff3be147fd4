@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.ui.components.EmptyState
import com.zallenex.wms.ui.components.ScreenHeader
import com.zallenex.wms.ui.theme.Primary
import com.zallenex.wms.ui.theme.SiteIcon
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/** "Filled.SwapHoriz" glyph, built on first access. */
val SwapHorizIcon: ImageVector by lazy {
    // The lazy delegate builds the vector once, on first access, and reuses it afterwards.
    materialIcon(name = "Filled.SwapHoriz") {
        materialPath {
            // arrow pointing left
            moveTo(6.99f, 11f); lineTo(3f, 15f); lineToRelative(3.99f, 4f); verticalLineToRelative(-3f)
            horizontalLineTo(14f); verticalLineToRelative(-2f); horizontalLineTo(6.99f); verticalLineToRelative(-3f); close()
            // arrow pointing right
            moveTo(21f, 9f); lineToRelative(-3.99f, -4f); verticalLineToRelative(3f); horizontalLineTo(10f)
            verticalLineToRelative(2f); horizontalLineToRelative(7.01f); verticalLineToRelative(3f); lineTo(21f, 9f); close()
        }
    }
}

/* ---------------------------- card ---------------------------- */

@Composable
fun PalletRowCard(item: PalletPlacementLineItem) {
    var expanded by remember { mutableStateOf(false) }
    val pallet = item.cachedPallet
    // A null cached pallet counts as not validated, and the second line then shows an empty text
    // in the error color.
    val hasItems = pallet != null && pallet.items.isNotEmpty()
    val arrow by animateFloatAsState(if (expanded) 180f else 0f, label = "chevron")

    // Only rows that carry items can be expanded.
    var cardModifier: Modifier = Modifier.fillMaxWidth()
    // The click handler is attached only when there are items, so rows without items cannot be
    // expanded.
    if (hasItems) {
        cardModifier = cardModifier.clickable { expanded = !expanded }
    }

    Column(cardModifier.padding(12.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                        .background(Secondary.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(PalletIcon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Secondary)
                }
                Spacer(Modifier.width(10.dp))
                Column {
                    Text(item.palletSerial, fontWeight = FontWeight.Bold)
                    if (pallet != null) {
                        Text(stringResource(R.string.pallet_placement_validated),
                            style = MaterialTheme.typography.labelSmall, color = Color(0xFF1B7F3B))
                    } else {
                        Text("",
                            style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.error)
                    }
                }
            }
            if (hasItems) {
                Icon(Icons.Filled.KeyboardArrowDown,
                    contentDescription = stringResource(if (expanded) R.string.history_collapse_cd else R.string.history_expand_cd),
                    modifier = Modifier.padding(start = 4.dp).size(20.dp).rotate(arrow),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // Requiring hasItems here collapses the section if the items disappear while it is
        // expanded.
        AnimatedVisibility(
            visible = expanded && hasItems,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            Column(Modifier.fillMaxWidth()) {
                HorizontalDivider(color = BorderTertiary)
                Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.pallet_details_section_title), style = TextAppearanceTextB20, color = Primary)
                        Spacer(Modifier.height(6.dp))
                        item.cachedPallet?.items.orEmpty().forEach { row ->
                            Row(Modifier.fillMaxWidth()) {
                                Text(row.serial, modifier = Modifier.weight(1f), style = TextAppearanceTextB20)
                                Text("x${row.quantity}", style = TextAppearanceTextB20, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            }
                        }
                    }
                }
            }
        }
    }
}

/* ---------------------------- placement screen ---------------------------- */

@Composable
fun PalletPlacementScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val application = context.applicationContext as WmsApplication
    val database = AppDatabase.getInstance(context)
    val repository = PalletPlacementRepository(ApiClient.getService().create(PalletApi::class.java), ApiClient.getService().create(LocationInventoryApi::class.java))
    val viewModel: PalletPlacementViewModel = viewModel(
        factory = PalletPlacementViewModelFactory(
            repository,
            application.sessionManager,
            PalletPlacementLocalStore(database.pendingPalletPlacementDao()),
            ScanSoundPlayer(context.applicationContext),
        )
    )
    val state by viewModel.uiState.collectAsState()
    var showDiscardDialog by remember { mutableStateOf(false) }
    // The handler is enabled only while pallets are listed. With an empty list, back falls through
    // to outer handlers.
    BackHandler(enabled = state.pallets.isNotEmpty(), onBack = { showDiscardDialog = true })

    var palletSerial by remember { mutableStateOf("") }
    var locationSerial by remember { mutableStateOf("") }
    var referenceNumber by remember { mutableStateOf("") }
    var showClearPrompt by remember { mutableStateOf(false) }
    val locationFocus = remember { FocusRequester() }
    val palletFocus = remember { FocusRequester() }
    val listState = rememberLazyListState()
    val keyboard = LocalSoftwareKeyboardController.current

    // This runs once when the screen enters composition. If the view model already holds pallets,
    // the user is asked whether to discard them.
    LaunchedEffect(Unit) {
        if (state.pallets.isNotEmpty()) showDiscardDialog = true
    }
    // Item 0 of the list is the header with the input fields, so index pallets.size is the last
    // pallet card. This effect also runs once on first composition.
    LaunchedEffect(state.lastScanResult) {
        keyboard?.hide()
        if (state.pallets.isNotEmpty()) listState.animateScrollToItem(state.pallets.size)
        if (state.locationValidated) palletFocus.requestFocus() else locationFocus.requestFocus()
    }
    // This also runs on first composition. With no validated location, it clears the location
    // field and focuses it.
    LaunchedEffect(state.locationValidated) {
        if (state.locationValidated) {
            palletSerial = ""
            palletFocus.requestFocus()
        } else {
            locationSerial = ""
            locationFocus.requestFocus()
        }
        // Scrolling back to the top keeps the focused input field on screen.
        listState.scrollToItem(0)
    }
    // The string is read during composition because stringResource cannot be called inside the
    // effect.
    val completeMessage = stringResource(R.string.placement_toast_complete)
    LaunchedEffect(state.placementCompleted) {
        if (state.placementCompleted) {
            Toast.makeText(context, completeMessage, Toast.LENGTH_SHORT).show()
            referenceNumber = ""
            // Resetting the flag lets a later completion change the effect key again, so this
            // effect re-runs.
            viewModel.onPlacementHandled()
        }
    }

    Column(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            state = listState,
        ) {
            item {
                OutlinedTextField(
                    value = locationSerial,
                    onValueChange = { locationSerial = it },
                    modifier = Modifier.fillMaxWidth().focusRequester(locationFocus),
                    label = { Text(stringResource(R.string.placement_location_label)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { viewModel.validateLocation(locationSerial) }),
                )
                // Pallets can only be scanned once a location is validated.
                OutlinedTextField(
                    value = palletSerial,
                    onValueChange = { palletSerial = it },
                    modifier = Modifier.fillMaxWidth().focusRequester(palletFocus),
                    enabled = state.locationValidated,
                    label = { Text(stringResource(R.string.placement_pallet_label)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        viewModel.addPallet(palletSerial)
                        palletSerial = ""
                    }),
                )
                OutlinedTextField(
                    value = referenceNumber,
                    onValueChange = { referenceNumber = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.placement_reference_label)) },
                    singleLine = true,
                )
                state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (state.pallets.isNotEmpty()) {
                    // Clearing takes two steps: this prompt, then the discard dialog, which does
                    // the actual clear.
                    TextButton(onClick = { showClearPrompt = true }) {
                        Text(stringResource(R.string.placement_clear))
                    }
                }
            }
            items(state.pallets) { pallet ->
                PalletRowCard(pallet)
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Reset clears the list and both serial fields without any confirmation. The reference
            // number is kept.
            OutlinedButton(
                onClick = {
                    viewModel.clearAll()
                    palletSerial = ""
                    locationSerial = ""
                },
                modifier = Modifier.weight(1f).height(52.dp),
                shape = RoundedCornerShape(14.dp),
            ) {
                Text(stringResource(R.string.placement_reset))
            }
            PrimaryButton(
                text = stringResource(R.string.placement_submit),
                onClick = { viewModel.submit(referenceNumber) },
                modifier = Modifier.weight(1f),
                enabled = state.locationValidated && state.pallets.isNotEmpty() && !state.isSubmitting,
            )
        }
    }

    if (showDiscardDialog) {
        DiscardPlacementDialog(
            onConfirm = {
                viewModel.clearAll()
                showDiscardDialog = false
            },
            onDismiss = {
                showDiscardDialog = false
                if (state.pallets.isEmpty()) onBack()
            },
        )
    }
    if (showClearPrompt) {
        AlertDialog(
            onDismissRequest = { showClearPrompt = false },
            confirmButton = {
                TextButton(onClick = {
                    showClearPrompt = false
                    showDiscardDialog = true
                }) { Text(stringResource(R.string.placement_clear)) }
            },
            dismissButton = {
                TextButton(onClick = { showClearPrompt = false }) { Text(stringResource(R.string.cancel)) }
            },
            icon = { Icon(Icons.Filled.Delete, contentDescription = null) },
            title = { Text(stringResource(R.string.placement_clear_title)) },
            text = { Text(stringResource(R.string.placement_clear_message)) },
        )
    }
}

/* ---------------------------- site selection ---------------------------- */

@Composable
fun SiteCard(site: Site, isSelected: Boolean, isCurrent: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    val containerColor = if (isSelected) Primary.copy(alpha = 0.08f) else MaterialTheme.colorScheme.surface
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        color = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(site.name, fontWeight = FontWeight.SemiBold)
                if (isCurrent) {
                    Text(stringResource(R.string.site_selection_current),
                        style = MaterialTheme.typography.labelSmall, color = Primary)
                }
            }
            if (isSelected) {
                Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = Primary)
            }
        }
    }
}

@Composable
fun SiteSelectionScreen(onSiteSelected: () -> Unit) {
    val application = LocalContext.current.applicationContext as WmsApplication
    val viewModel: SiteSelectionViewModel = viewModel(
        factory = SiteSelectionViewModelFactory(application.siteRepository)
    )
    val state by viewModel.uiState.collectAsState()
    var pendingSite by remember { mutableStateOf<Site?>(null) }

    LaunchedEffect(state.siteSaved) {
        // The flag is reset before navigating, so returning to this screen does not navigate
        // again.
        if (state.siteSaved) {
            viewModel.onSiteSavedHandled()
            onSiteSelected()
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceDim)
            .padding(16.dp)
    ) {
        ScreenHeader(
            title = stringResource(R.string.site_selection_title),
            subtitle = stringResource(R.string.site_selection_subtitle),
            icon = SiteIcon,
            iconTint = Primary,
        )
        Spacer(Modifier.height(20.dp))
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = viewModel::setSearchQuery,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.site_selection_search_label)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                if (state.searchQuery.isNotEmpty()) {
                    IconButton(onClick = { viewModel.setSearchQuery("") }) {
                        Icon(Icons.Filled.Clear, contentDescription = null)
                    }
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
        )
        Spacer(Modifier.height(16.dp))
        // An empty filtered list shows "no sites" when nothing was loaded, and "no match"
        // otherwise.
        if (state.filteredSites.isEmpty()) {
            EmptyState(
                icon = SiteIcon,
                message = stringResource(
                    if (state.sites.isEmpty()) R.string.site_selection_no_sites else R.string.site_selection_no_match
                ),
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
            ) {
                items(state.filteredSites) { site ->
                    SiteCard(
                        site = site,
                        isSelected = site == pendingSite,
                        isCurrent = site == state.currentSite,
                        onClick = { pendingSite = site },
                    )
                }
            }
        }
    }

    // The value is copied into a local because a delegated state property cannot be smart-cast to
    // non-null.
    val site = pendingSite
    if (site != null) {
        AlertDialog(
            onDismissRequest = { pendingSite = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.selectSite(site)
                    pendingSite = null
                }) { Text(stringResource(R.string.site_selection_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { pendingSite = null }) { Text(stringResource(R.string.cancel)) }
            },
            icon = { Icon(SiteIcon, contentDescription = null) },
            title = { Text(stringResource(R.string.site_selection_confirm_title)) },
            text = { Text(site.name) },
        )
    }
}

/* ---------------------------- helpers ---------------------------- */

/* Library code (Compose semantics, window insets, tooltips, scroll capture) that needs library internals: not built, see README.
/** Builds the semantics node rooted at the outermost semantics modifier of [layoutNode]. */
internal fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    // Both non-null assertions throw if the layout node has no semantics modifier or no collapsed
    // semantics, so callers must ensure that one exists.
    val outerSemantics = layoutNode.nodes.head(Nodes.Semantics)!!.node
    return SemanticsNode(outerSemantics, mergingEnabled, layoutNode, layoutNode.collapsedSemantics!!)
}
*/

/** True when the native key code of [event] equals [keyCode]. */
fun isKeyCode(keyCode: Int, event: KeyEvent): Boolean = event.key.nativeKeyCode == keyCode

fun requireArgument(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

fun requireNonNegative(value: Int) {
    if (value < 0) {
        throw IllegalArgumentException()
    }
}

fun ensureNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> {
    // A blank name is rejected as well as an empty one, so a whitespace-only name also throws.
    if (name.isBlank()) {
        throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
    }
    return Room.databaseBuilder(context, klass, name)
}

/** First semantics modifier of [layoutNode] that merges its descendants, or null. */
internal fun outerMergingSemantics(layoutNode: LayoutNode): SemanticsModifierNode? =
    layoutNode.nodes.firstFromHead(Nodes.Semantics) { it.shouldMergeDescendantSemantics }

/** Resolves a line height to pixels relative to [contextFontSize]; NaN for unspecified units. */
fun resolveLineHeightInPx(lineHeight: TextUnit, contextFontSize: Float, density: Density): Float {
    val type = lineHeight.type
    val multiplier: Float
    if (type == TextUnitType.Sp) {
        // Only when font scale exceeds 1.05 is an sp line height turned into a ratio of the font
        // size, so it follows the scaled font. At or below that scale it converts straight to
        // pixels.
        if (!(density.fontScale > 1.05)) {
            return with(density) { lineHeight.toPx() }
        }
        val fontSizeSp = with(density) { contextFontSize.toSp() }
        // For example, a line height of 24sp over a font that converts to 16sp gives a ratio of
        // 1.5, which is then multiplied by the font size in pixels.
        multiplier = lineHeight.value / fontSizeSp.value
    } else {
        // An em line height is already a ratio: 1.5em with a 32px font gives 48px. Any other unit
        // yields NaN, and callers must handle that.
        if (type != TextUnitType.Em) {
            return Float.NaN
        }
        multiplier = lineHeight.value
    }
    return multiplier * contextFontSize
}

/** Writes [value] into the node through [block] when inserting or when the value changed. */
fun <N, T> setIfChanged(composer: Composer, block: N.(T) -> Unit, value: T) {
    // While inserting, the remembered slot holds nothing to compare against, so the value is
    // always written. The remembered value is updated before applying, so the next recomposition
    // compares against the new value.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}

fun setColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
    // An unspecified color adds no span, so the inherited text color stays.
    if (color != Color.Unspecified) {
        spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/* Library code (Compose semantics, window insets, tooltips, scroll capture) that needs library internals: not built, see README.
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    val sdk = Build.VERSION.SDK_INT
    // The newest API level is tested first, so a device on 35 or later never takes the API 30
    // path.
    if (sdk >= 35) {
        WindowDecorApi.applyOnApi35(window, decorFitsSystemWindows)
    } else if (sdk >= 30) {
        WindowDecorApi.applyOnApi30(window, decorFitsSystemWindows)
    } else {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        // 0x700: LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
        decorView.systemUiVisibility =
            if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
    }
}
*/

fun setFontSizeSpan(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
    val type = fontSize.type
    // Units other than sp and em add no span, so the surrounding text size applies.
    if (type == TextUnitType.Sp) {
        // An sp size is converted to whole pixels. The false flag tells the span the value is in
        // pixels, not dips. For example, 14sp at density 2 and font scale 1 gives 28px.
        spannable.setSpan(
            AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    } else if (type == TextUnitType.Em) {
        spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/* Library code (Compose semantics, window insets, tooltips, scroll capture) that needs library internals: not built, see README.
fun setTooltipText(view: View, tooltipText: CharSequence?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        TooltipApi26.setTooltipText(view, tooltipText)
    } else {
        val pending = TooltipHandler.pendingHandler
        // A pending tooltip for this same view is dropped first, so it cannot appear with the old
        // text.
        if (pending != null && pending.anchor === view) {
            TooltipHandler.setPendingHandler(null)
        }
        // Empty or null text hides a tooltip showing on this view and removes the long-click and
        // hover listeners that trigger it.
        if (TextUtils.isEmpty(tooltipText)) {
            val active = TooltipHandler.activeHandler
            if (active != null && active.anchor === view) {
                active.hide()
            }
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
        } else {
            TooltipHandler(view, tooltipText)
        }
    }
}
*/

/** Rewrites the per-parameter "changed" bit pairs of a composable's flags for a forwarded call. */
fun updateChangedFlags(flags: Int): Int {
    // Each parameter owns three flag bits starting at bit 1. This mask picks the lowest bit of
    // every triple; the next mask picks the middle bit, and the 0xc9249249 mask keeps the top bit
    // of every triple plus bits 0, 30 and 31 unchanged.
    val lowBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    // Per two-bit pair (middle, low) the mapping is 00 to 00, 01 to 01, 10 to 01 and 11 to 11. For
    // example, flags 0b100 give 0b010 and flags 0b110 stay 0b110.
    return (flags and 0xc9249249.toInt()) or (highBits shr 1 or lowBits) or (lowBits shl 1 and highBits)
}

@Composable
fun <VM : ViewModel> obtainViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    // Factory precedence is: the explicit factory, then the owner's default factory, then the
    // plain provider. Only the first two branches pass the extras.
    val provider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider(owner)
    }
    // The provider returns the instance already held in the owner's store for this class, if there
    // is one.
    return provider[modelClass]
}

/* Library code (Compose semantics, window insets, tooltips, scroll capture) that needs library internals: not built, see README.
/**
 * Reports every visible, enabled node below [fromNode] that can scroll vertically, then continues
 * inside it with a deeper [depth].
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun visitScrollCaptureCandidates(
    fromNode: SemanticsNode,
    depth: Int,
    onCandidate: (ScrollCaptureCandidate) -> Unit,
) {
    // This is a depth-first walk with an explicit stack. Children are appended and then popped
    // from the end, so the last child of a node is visited first.
    val stack = MutableVector<SemanticsNode>(16)
    var children = fromNode.getChildren(false, false)
    outer@ while (true) {
        // This appends the pending children after the unvisited siblings already on the stack, so
        // the siblings are resumed once this subtree is done.
        stack.addAll(stack.size, children)
        while (stack.isNotEmpty()) {
            val node = stack.removeAt(stack.size - 1)
            // Transparent, hidden or disabled nodes and their subtrees are skipped.
            if (node.findCoordinatorToGetBounds()?.isTransparent() == true) continue
            val config = node.unmergedConfig
            if (SemanticsProperties.InvisibleToUser in config || SemanticsProperties.Disabled in config) continue
            val coordinator = node.findCoordinatorToGetBounds()
                ?: throw IllegalStateException("Expected semantics node to have a coordinator.")
            val viewportBounds = coordinator.boundsInRoot().roundToIntRect()
            // A node whose bounds round to an empty rect is dropped together with its whole
            // subtree.
            if (viewportBounds.isEmpty) continue
            val scrollByOffset = config.getOrNull(SemanticsActions.ScrollByOffset)
            val verticalRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
            // A candidate needs both a scroll-by-offset action and a vertical range with a
            // positive maximum. A scroll axis without the action does not qualify.
            if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0f) {
                val candidateDepth = depth + 1
                onCandidate(ScrollCaptureCandidate(node, candidateDepth, viewportBounds, coordinator))
                // The candidate's subtree is walked by recursion at the deeper depth. The continue
                // skips the push below, so its children are never visited twice.
                visitScrollCaptureCandidates(node, candidateDepth, onCandidate)
                continue
            }
            children = node.getChildren(false, false)
            // This jumps back to the outer loop, which pushes this node's children onto the stack.
            continue@outer
        }
        return
    }
}
*/
