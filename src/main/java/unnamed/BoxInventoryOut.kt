/*
 * Builds the box inventory-out screen and a card for one outgoing item, both written directly
 * against a low-level composer API. The screen builds its view model from the application's
 * database, network API, session and notifier, and reads the view model's UI state. It keeps the
 * location, barcode and remark, two dialog flags and a focus handle in remembered slots. Launched
 * effects respond to the state's confirm, scan, error and move-completed events, and a column
 * holds a lazy list above a button row whose enabled state follows the same UI state. Confirm and
 * alert dialogs are composed after the layout, and each composable ends by registering a restart
 * block that holds its original arguments.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Pattern gives year-month-day, a literal T, then 24-hour time to the second, with no zone or
 * fraction; the US locale keeps digits and fields independent of the device locale.
 */
val isoFormat = SimpleDateFormat(
  "yyyy-MM-dd'T'HH:mm:ss",
  Locale.US,
)

/**
 * Human-readable pattern with an abbreviated month name, a 12-hour clock and an AM/PM marker; the
 * US locale fixes the month names and the marker to English.
 */
val displayFormat = SimpleDateFormat(
  "MMM dd, yyyy hh:mm a",
  Locale.US,
)

fun BoxInventoryOutScreen(onBack: BackAction, composer: UiComposer, changed: Int) {
  val composerImpl = composer as UiComposerImpl
  composerImpl.startRestartGroup(2108265873)
  // An unchanged onBack ORs in 2 and a new instance ORs in 4; with a caller mask of 0 and the same
  // onBack, dirty is 2, and 2 and 0xb is 2, so the body is skipped whenever the composer allows
  // skipping.
  val dirty = changed or (if (composerImpl.changedInstance(onBack)) 4 else 2)
  if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
    composerImpl.skipToGroupEnd()
  } else {
    val context = composerImpl.consume(LocalContext) as Context
    val application = context.applicationContext as WmsApplication
    val database = AppDatabase.getInstance(context)
    val api = NetworkModule.inventoryApi()
    val session = application.session
    val dao = database.inventoryOutDao()
    // Each pass through the body builds a new repository, notifier and factory, which are handed
    // to the view model lookup below.
    val repository = InventoryOutRepository(dao)
    val notifier = Notifier(context.applicationContext)
    val factory = ScreenFactories(api, session, repository, notifier, 5)

    composerImpl.startReplaceableGroup(1729797275)
    // Composing this screen without a view model store owner throws, so it must sit inside a host
    // that provides one.
    val owner = ViewModelOwners.current(composerImpl)
      ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners that carry default creation extras pass them on; any other owner gets the empty
    // extras.
    val extras = if (owner is ExtrasOwner) owner.defaultExtras() else EmptyExtras.INSTANCE
    val model = ComposeHelpers.viewModel(BoxInventoryOutViewModel::class, owner, factory, extras, composerImpl)
    composerImpl.end(false)
    val viewModel = model as BoxInventoryOutViewModel
    val uiState = StateCollector.collectAsState(viewModel.uiState, composerImpl)
    // The guard receives whether the list has items, plus onBack; onBack's change bits are shifted
    // left by 3 and masked so they match its position among the guard's parameters.
    InventoryOutWidgets.ExitGuard(
      (uiState.value as BoxInventoryOutUiState).hasItems(),
      onBack,
      composerImpl,
      (dirty shl 3) and 0x70,
    )

    // Remembered screen state, one replace group per slot.
    composerImpl.startReplaceGroup(1777363238)
    // Each slot reuses its stored value and creates a mutable state only while the slot still
    // holds the empty marker, so values survive recomposition; slots are read in a fixed order, so
    // reordering them would mix up their values.
    var locationSlot = composerImpl.rememberedValue()
    val empty = ComposerEmpty.VALUE
    val policy = RuntimeKeys.structuralEquality
    if (locationSlot === empty) {
      // The location starts blank, which keeps the submit button disabled until a location is
      // entered.
      locationSlot = StateFactory.mutableStateOf("", policy)
      composerImpl.updateRememberedValue(locationSlot)
    }
    val targetLocation = locationSlot as ComposeState
    var barcodeSlot = GroupHelpers.nextRemembered(composerImpl, false, 1777365030)
    if (barcodeSlot === empty) {
      barcodeSlot = StateFactory.mutableStateOf("", policy)
      composerImpl.updateRememberedValue(barcodeSlot)
    }
    val barcode = barcodeSlot as ComposeState
    var remarkSlot = GroupHelpers.nextRemembered(composerImpl, false, 1777366758)
    if (remarkSlot === empty) {
      remarkSlot = StateFactory.mutableStateOf("", policy)
      composerImpl.updateRememberedValue(remarkSlot)
    }
    val remark = remarkSlot as ComposeState
    var confirmSlot = GroupHelpers.nextRemembered(composerImpl, false, 1777368681)
    if (confirmSlot === empty) {
      // Both dialog flags start false, so no dialog is shown on first composition.
      confirmSlot = StateFactory.mutableStateOf(java.lang.Boolean.FALSE, policy)
      composerImpl.updateRememberedValue(confirmSlot)
    }
    val showConfirmDialog = confirmSlot as ComposeState
    var alertSlot = GroupHelpers.nextRemembered(composerImpl, false, 1777370857)
    if (alertSlot === empty) {
      alertSlot = StateFactory.mutableStateOf(java.lang.Boolean.FALSE, policy)
      composerImpl.updateRememberedValue(alertSlot)
    }
    val showAlertDialog = alertSlot as ComposeState
    val focusSlot = GroupHelpers.nextRemembered(composerImpl, false, 1777372772)
    // Reuses the stored focus handle when the slot holds one; otherwise the helper supplies one.
    val focusHandle = (if (focusSlot === empty) Helpers.rememberFocusHandle(composerImpl) else focusSlot) as FocusHandle
    composerImpl.end(false)

    val listState = ListStates.remember(composerImpl)
    // The coroutine scope is wrapped in a holder and stored only while the slot is empty, so
    // button actions launched through it share one scope across recompositions.
    var scopeSlot = composerImpl.rememberedValue()
    if (scopeSlot === empty) {
      val createdScope = Effects.createScope(composerImpl)
      val holder = ScopeHolder(createdScope)
      composerImpl.updateRememberedValue(holder)
      scopeSlot = holder
    }
    val coroutineScope = (scopeSlot as ScopeHolder).scope
    val keyboard = composerImpl.consume(UiLocals.keyboard) as KeyboardControl
    val unitKey = UnitResult.INSTANCE

    composerImpl.startReplaceGroup(1777379592)
    val stateChanged = composerImpl.changed(uiState)
    var confirmEffect = composerImpl.rememberedValue()
    // The confirm block is rebuilt when the collected state object changes or the slot is empty;
    // it is launched with the constant Unit key.
    if (stateChanged || confirmEffect === empty) {
      confirmEffect = ConfirmDialogEffect(uiState, showConfirmDialog, null)
      composerImpl.updateRememberedValue(confirmEffect)
    }
    val confirmBlock = confirmEffect as BinaryFunction
    composerImpl.end(false)
    Effects.launched(composerImpl, confirmBlock, unitKey)

    val scanEvent = (uiState.value as BoxInventoryOutUiState).scanEvent
    composerImpl.startReplaceGroup(1777382920)
    // The scan block is rebuilt when uiState, listState or keyboard changes, and is launched with
    // the current scan event as its key.
    val scanInputsChanged = composerImpl.changed(uiState) or
      composerImpl.changed(listState) or
      composerImpl.changed(keyboard)
    var scanEffect = composerImpl.rememberedValue()
    if (scanInputsChanged || scanEffect === empty) {
      scanEffect = ScanEventEffect(listState, focusHandle, keyboard, barcode, uiState, null)
      composerImpl.updateRememberedValue(scanEffect)
    }
    val scanBlock = scanEffect as BinaryFunction
    composerImpl.end(false)
    Effects.launched(composerImpl, scanBlock, scanEvent)

    val errorEvent = (uiState.value as BoxInventoryOutUiState).errorEvent
    // Unlike the confirm and scan blocks, the error block is not remembered but built anew on each
    // pass; it is keyed on the error event.
    Effects.launched(composerImpl, ErrorEffect(listState, focusHandle, viewModel, uiState, targetLocation, null), errorEvent)
    // The toast text is resolved during composition and passed as a plain string to the
    // move-completed block, along with the context, the list and focus handles and the location,
    // barcode and remark states; that block is keyed on moveCompleted.
    val movedToast = StringResources.get(composerImpl, R.string.box_inventory_out_moved_toast)
    val moveCompleted = (uiState.value as BoxInventoryOutUiState).moveCompleted
    Effects.launched(
      composerImpl,
      MoveCompletedEffect(context, movedToast, viewModel, listState, focusHandle, uiState, targetLocation, barcode, remark, null),
      moveCompleted,
    )

    // Column filling the screen.
    val modifierRoot = Modifier
    val fullSize = Modifier.fillMaxSize()
    // Column policy with top arrangement and start alignment.
    val columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.start, composerImpl, 0)
    val columnKeyHash = composerImpl.compoundKeyHash
    val columnLocals = composerImpl.currentLocalMap()
    val columnModifier = UiSupport.materialize(composerImpl, fullSize)
    val nodeFactory = NodeOps.constructor
    // Starts a reusable node, which is created when the composer is inserting and reused when it
    // is updating; the policy, locals, key hash and modifier are then written onto it.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeFactory)
    } else {
      composerImpl.useNode()
    }
    val setPolicy = NodeOps.setPolicy
    ComposeHelpers.setNodeProperty(composerImpl, setPolicy, columnPolicy)
    val setLocals = NodeOps.setLocals
    ComposeHelpers.setNodeProperty(composerImpl, setLocals, columnLocals)
    val setKeyHash = NodeOps.setKeyHash
    // The compound key hash is written only on insertion or when the stored value differs from the
    // current one.
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
      Helpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
    }
    val setModifier = NodeOps.setModifier
    ComposeHelpers.setNodeProperty(composerImpl, setModifier, columnModifier)

    val weighted = ColumnWeights.fill()
    val horizontalPadding = 16.dp
    val listModifier = weighted.padding(horizontal = horizontalPadding)
    val listContent = ListContent(
      focusHandle, uiState, showAlertDialog, showConfirmDialog, barcode, targetLocation, viewModel, remark, 2,
    )
    // The button row and dialog code read the state through this alias.
    val currentState: ReadableState = uiState
    // The lazy column is bound to the remembered listState, which the scan, error and
    // move-completed effects also receive.
    Lists.lazyColumn(0, 252, null, null, composerImpl, null, listContent, listState, listModifier, null, false)

    // Bottom row with the two action buttons.
    val rowWidth = modifierRoot.fillMaxWidth(1f)
    val rowSpacing = 12.dp
    // The row gets 16 dp of side padding and 12 dp at top and bottom, and the same 12 dp goes
    // between the buttons.
    val rowPadded = rowWidth.padding(horizontal = horizontalPadding, vertical = rowSpacing)
    val rowPolicy = RowPolicies.row(SpacedArrangement(rowSpacing), Alignments.centerVertically, composerImpl, 6)
    val rowKeyHash = composerImpl.compoundKeyHash
    val rowLocals = composerImpl.currentLocalMap()
    val rowModifier = UiSupport.materialize(composerImpl, rowPadded)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeFactory)
    } else {
      composerImpl.useNode()
    }
    ComposeHelpers.setNodeProperty(composerImpl, setPolicy, rowPolicy)
    ComposeHelpers.setNodeProperty(composerImpl, setLocals, rowLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
      Helpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
    }
    ComposeHelpers.setNodeProperty(composerImpl, setModifier, rowModifier)

    val rowScope = RowWeights.INSTANCE
    // Both buttons read this flag, so the secondary button is also disabled while a submit is
    // running.
    val actionsEnabled = !(currentState.value as BoxInventoryOutUiState).isSubmitting
    val buttonShape = Shapes.rounded(14f)
    // Each button takes weight 1, so the two split the row width equally; only the secondary
    // button has a fixed 52 dp height.
    val secondaryModifier = rowScope.weight(1f, true).height(52.dp)
    Buttons.outlined(
      SecondaryAction(viewModel, coroutineScope, targetLocation, remark, listState, focusHandle, 1),
      secondaryModifier,
      actionsEnabled,
      buttonShape,
      null,
      null,
      null,
      null,
      ScreenSlots.secondaryButtonContent,
      composerImpl,
      805306368,
      496,
    )
    val submitText = StringResources.get(composerImpl, R.string.inventory_out_submit)
    // Submit needs a non-blank location, at least one item and no submit running; for example, a
    // blank location gives false even when items are listed.
    val submitEnabled = !(targetLocation.value as String).isBlank() &&
      (currentState.value as BoxInventoryOutUiState).hasItems() &&
      !(currentState.value as BoxInventoryOutUiState).isSubmitting
    // Kept separate from submitEnabled, because a blank location disables the button without
    // marking it as submitting.
    val submitting = (currentState.value as BoxInventoryOutUiState).isSubmitting
    val submitModifier = rowScope.weight(1f, true)
    InventoryOutWidgets.SubmitButton(
      submitText,
      ScreenActions(viewModel, targetLocation, barcode, 11),
      submitModifier,
      submitEnabled,
      submitting,
      0f,
      composerImpl,
      0,
      32,
    )
    // These two ends close the row node and then the column node, matching the two reusable nodes
    // started above; a different count would unbalance the composer's groups.
    composerImpl.end(true)
    composerImpl.end(true)

    composerImpl.startReplaceGroup(1777721534)
    // The replace group is entered whether or not the flag is set, and the dialog is composed
    // inside it only while the confirm flag is true.
    if (showConfirmDialog.value as Boolean) {
      val confirm = ConfirmAction(viewModel, showConfirmDialog, 0)
      composerImpl.startReplaceGroup(1777728338)
      // The dismiss handler is rebuilt when currentState changes or when onBack's change bits read
      // as changed, that is when dirty and 0xe equals 4.
      val dismissChanged = composerImpl.changed(currentState) or ((dirty and 0xe) == 4)
      var dismissSlot = composerImpl.rememberedValue()
      if (dismissChanged || dismissSlot === empty) {
        dismissSlot = ScreenActions(onBack, showConfirmDialog, currentState, 12)
        composerImpl.updateRememberedValue(dismissSlot)
      }
      val dismiss = dismissSlot as NoArgFunction
      composerImpl.end(false)
      AppFunctions.ConfirmDialog(confirm, dismiss, composerImpl, 0)
    }
    composerImpl.end(false)
    if (showAlertDialog.value as Boolean) {
      composerImpl.startReplaceGroup(1777734984)
      var dismissAlertSlot = composerImpl.rememberedValue()
      if (dismissAlertSlot === empty) {
        // This handler closes over only the alert flag, so it is created once and never rebuilt.
        dismissAlertSlot = DialogDismiss(showAlertDialog, 17)
        composerImpl.updateRememberedValue(dismissAlertSlot)
      }
      val dismissAlert = dismissAlertSlot as NoArgFunction
      composerImpl.end(false)
      // The confirm-button lambda receives both the alert and the confirm flags, the
      // dismiss-button lambda only the alert flag; the icon, title and text come from fixed screen
      // slots.
      Dialogs.alert(
        dismissAlert,
        ComposeFactories.composableLambda(-764490809, DialogButtons(7, showAlertDialog, showConfirmDialog), composerImpl),
        null,
        ComposeFactories.composableLambda(1761004873, DialogButton(showAlertDialog, 24), composerImpl),
        ScreenSlots.dialogIcon,
        ScreenSlots.dialogTitle,
        ScreenSlots.dialogText,
        null,
        0L,
        0L,
        0L,
        0L,
        0f,
        null,
        composerImpl,
        1797174,
        0,
        16260,
      )
    }
  }
  val restartScope = composerImpl.endRestartGroup()
  if (restartScope != null) {
    // The restart block re-runs the screen with the caller's original changed mask and onBack.
    restartScope.block = RestartCall(changed, 9, onBack)
  }
}

fun BoxInventoryOutItemCard(
  item: InventoryOutItem,
  onOpen: ItemAction,
  onEdit: ItemAction,
  onRemove: ItemAction,
  onCheckedChange: ItemToggle,
  onMore: ItemAction,
  composer: UiComposer,
  changed: Int,
) {
  val composerImpl = composer as UiComposerImpl
  composerImpl.startRestartGroup(864293505)
  val dirty = changed or
    (if (composerImpl.changed(item)) 4 else 2) or
    (if (composerImpl.changedInstance(onOpen)) 32 else 16) or
    (if (composerImpl.changedInstance(onEdit)) 256 else 128) or
    (if (composerImpl.changedInstance(onRemove)) 2048 else 1024) or
    (if (composerImpl.changedInstance(onCheckedChange)) 16384 else 8192) or
    (if (composerImpl.changedInstance(onMore)) 131072 else 65536)
  // Skips only when all six parameters are unchanged: each unchanged one adds its lower bit (2,
  // 16, 128, 1024, 8192, 65536), which sum to 74898, and the mask keeps the bits being compared.
  if ((dirty and 0x5b6db) == 74898 && composerImpl.isSkipping()) {
    composerImpl.skipToGroupEnd()
  } else {
    val shape = Shapes.rounded(14f)
    // The card's color set is derived from the theme's surface color.
    val colors = ComposeFactories.cardColors(
      (composerImpl.consume(ThemeLocals.colors) as ThemeColors).surface,
      composerImpl,
      0,
    )
    val elevation = ComposeFactories.cardElevation(1f, composerImpl, 62)
    // The content lambda receives the callbacks in a different order from the parameters: open,
    // more, remove, edit, then checked-change.
    UiSupport.card(
      Modifier.fillMaxWidth(1f),
      shape,
      colors,
      elevation,
      ComposeFactories.composableLambda(
        -2123351309,
        ItemCardContent(item, onOpen, onMore, onRemove, onEdit, onCheckedChange),
        composerImpl,
      ),
      composerImpl,
      196614,
    )
  }
  val restartScope = composerImpl.endRestartGroup()
  if (restartScope != null) {
    // Holds all six arguments and the caller's changed mask, so a restart calls the card again
    // with the same inputs.
    restartScope.block = ItemCardRestart(item, onOpen, onEdit, onRemove, onCheckedChange, onMore, changed)
  }
}
