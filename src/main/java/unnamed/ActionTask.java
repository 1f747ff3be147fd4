package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.zallenex.wms.WmsApplication;
import com.zallenex.wms.features.container.data.dto.ContainerListItemDto;
import com.zallenex.wms.features.home.data.WmsLocationDto;
import com.zallenex.wms.features.pallet.data.dto.ItemConfigDto;
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto;
import com.zallenex.wms.features.pallet.data.dto.PalletOutItemDto;
import com.zallenex.wms.features.pallet.data.dto.PalletOutPalletDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One no-argument action that picks its behaviour by kind. first, second and third hold captured
 * values that each branch casts back to its own types, so the arguments passed must match the
 * branch that kind selects.
 */
public final class ActionTask {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in order: object as first, object2 as second, mutableState as third.
     */
    public ActionTask(Object object, Object object2, MutableState mutableState, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = mutableState;
    }

    public final Object run() {
        switch (this.kind) {
            default: return Unit.INSTANCE;
            /* The other kinds (start-up, swipe, box pallet select, pallet placement dismiss and reset): StartupArgs, ContextCoroutine, OffsetValue, ServiceCoroutine, StateOwner, BoxState, BoxCoroutine, PalletSelection and DrNumberViewModel exist nowhere; the built PalletSyncState has no target: not built, see README.
            // Any kind not listed below lands here, including values above 16. It expects a scope,
            // StartupArgs and WmsApplication.
            default: {
                CoroutineScope coroutineScope = (CoroutineScope)this.first;
                WmsApplication wmsApplication = (WmsApplication)this.third;
                StartupArgs startupArgs = (StartupArgs)this.second;
                LaunchHelper.launch(coroutineScope, null, 0, new ContextCoroutine(wmsApplication, startupArgs, null), 3);
                return Unit.INSTANCE;
            }
            case 16: {
                OffsetValue offsetValue = (OffsetValue)this.second;
                CoroutineScope coroutineScope = (CoroutineScope)this.first;
                ActionRunnable actionRunnable = (ActionRunnable)this.third;
                Intrinsics.checkNotNullParameter(offsetValue, "$offsetX");
                // The coroutine is launched without waiting, and the wrapped action runs right
                // away, so that action does not see the coroutine's result.
                LaunchHelper.launch(coroutineScope, null, 0, new ServiceCoroutine(offsetValue, null), 3);
                actionRunnable.run();
                return Unit.INSTANCE;
            }
            case 15: {
                StateOwner stateOwner = (StateOwner)this.first;
                PalletSelection palletSelection = (PalletSelection)this.second;
                ((MutableState)this.third).setValue(null);
                // The pending selection in third is cleared before the loading check, so it is
                // dropped even when the request is ignored.
                MutableStateFlow mutableStateFlow = stateOwner.state;
                // While a load is running, a further selection is ignored.
                if (((BoxState)mutableStateFlow.getValue()).loading) return Unit.INSTANCE;
                Object object;
                // The compareAndSet loop retries until no other update lands between the read and
                // the write. The copy records palletSelection.id.
                while (!mutableStateFlow.compareAndSet(object = mutableStateFlow.getValue(), BoxState.copy((BoxState)object, null, null, palletSelection.id, true, false, 19))) {
                }
                // The work runs in the view model scope, so it is tied to that view model.
                LaunchHelper.launch(Brushes.viewModelScope(stateOwner), null, 0, new BoxCoroutine(stateOwner, palletSelection, null), 3);
                return Unit.INSTANCE;
            }
            case 14: {
                DismissCallback dismissCallback = (DismissCallback)this.first;
                State state = (MutableState)this.second;
                MutableState mutableState = (MutableState)this.third;
                // The flag in third is set to false on every path, even when the screen stays
                // open.
                mutableState.setValue(Boolean.FALSE);
                // A non-null target keeps the screen open. Only a null target dismisses it.
                if (((PalletSyncState)state.getValue()).target != null) return Unit.INSTANCE;
                dismissCallback.dismiss();
                return Unit.INSTANCE;
            }
            case 13: {
                DrNumberViewModel drNumberViewModel = (DrNumberViewModel)this.first;
                MutableState mutableState = (MutableState)this.third;
                MutableState mutableState2 = (MutableState)this.second;
                Intrinsics.checkNotNullParameter(mutableState, "$locationText$delegate");
                Intrinsics.checkNotNullParameter(mutableState2, "$palletText$delegate");
                // Both text fields are cleared, then pending jobs are cancelled, then the state is
                // replaced.
                mutableState.setValue("");
                mutableState2.setValue("");
                drNumberViewModel.cancelJobs();
                MutableStateFlow mutableStateFlow = drNumberViewModel.state;
                // Only the target survives the reset. Every other field comes from a new
                // PalletSyncState.
                LocationInfo locationInfo = ((PalletSyncState)mutableStateFlow.getValue()).target;
                mutableStateFlow.updateState(null, new PalletSyncState(locationInfo, 126));
                return Unit.INSTANCE;
            }
            */
            case 12: {
                Function0 dismissCallback = (Function0)this.first;
                State state = (MutableState)this.second;
                MutableState mutableState = (MutableState)this.third;
                mutableState.setValue(Boolean.FALSE);
                if (((BulkMoveOutState)state.getValue()).target != null) return Unit.INSTANCE;
                dismissCallback.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                PalletMoveViewModel palletMoveViewModel = (PalletMoveViewModel)this.first;
                State locationState = (MutableState)this.third;
                State optionalState = (MutableState)this.second;
                Intrinsics.checkNotNullParameter(optionalState, "$optionalText$delegate");
                String locationLabel = (String)locationState.getValue();
                String optionalText = (String)optionalState.getValue();
                // A blank note is sent as null, never as an empty or whitespace-only string.
                String note = StringsKt.isBlank(optionalText) ? null : optionalText;
                Intrinsics.checkNotNullParameter(locationLabel, "locationLabelRaw");
                MutableStateFlow mutableStateFlow = palletMoveViewModel.uiState;
                BulkMoveOutState bulkMoveOutState = (BulkMoveOutState)mutableStateFlow.getValue();
                ErrorMessage errorMessage = bulkMoveOutState.target;
                // Without a target, or while a request is running, submitting does nothing.
                if (errorMessage == null) return Unit.INSTANCE;
                if (bulkMoveOutState.loading) return Unit.INSTANCE;
                ArrayList palletOutPallets = new ArrayList<>();
                for (PalletRow pallet : (Iterable<PalletRow>)bulkMoveOutState.pallets) {
                    Iterable items = pallet.items;
                    ArrayList selectedItems = new ArrayList<>();
                    for (Object item : items) {
                        // Only items with a quantity above zero are sent. Zero or negative
                        // quantities are left out.
                        if (((PalletItemRow)item).quantity > 0.0f) {
                            selectedItems.add(item);
                        }
                    }
                    PalletOutPalletDto palletOutPalletDto;
                    // A pallet with no positive-quantity item adds no entry at all.
                    if (selectedItems.isEmpty()) {
                        palletOutPalletDto = null;
                    } else {
                        PalletDetailsDto palletDetails = pallet.details;
                        long palletId = palletDetails.getId();
                        String palletSerial = palletDetails.getSerial();
                        // The capacity is the selected item count.
                        ArrayList<PalletOutItemDto> outItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                        for (PalletItemRow palletItem : (ArrayList<PalletItemRow>)selectedItems) {
                            long itemId = palletItem.details.getId();
                            PalletItemDetailsDto itemDetails = palletItem.details;
                            String itemPalletSerial = itemDetails.getPalletSerial();
                            String itemSerial = itemDetails.getSerial();
                            long configId = itemDetails.getConfigId();
                            String marketPlace = itemDetails.getMarketPlace();
                            float quantity = palletItem.quantity;
                            outItems.add(new PalletOutItemDto(itemId, itemPalletSerial, itemSerial, configId, quantity, marketPlace));
                        }
                        // Each pallet entry carries its own isFull() result.
                        boolean full = pallet.isFull();
                        palletOutPalletDto = new PalletOutPalletDto(palletId, palletSerial, outItems, full);
                    }
                    if (palletOutPalletDto != null) {
                        palletOutPallets.add(palletOutPalletDto);
                    }
                }
                Object object;
                // With nothing selected, an error message is written into state and no request is
                // made.
                if (palletOutPallets.isEmpty()) {
                    while (!mutableStateFlow.compareAndSet(object = mutableStateFlow.getValue(), ((BulkMoveOutState)object).withMessage("Please select quantity/Pallet to move out"))) {
                    }
                    return Unit.INSTANCE;
                }
                while (!mutableStateFlow.compareAndSet(object = mutableStateFlow.getValue(), ((BulkMoveOutState)object).submitting())) {
                }
                // The coroutine receives bulkMoveOutState as read before the update above, not the
                // updated value.
                BuildersKt.launch(ViewModelKt.getViewModelScope(palletMoveViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SyncPalletInventoryOutCoroutineKt.syncPalletInventoryOutCoroutine(palletMoveViewModel, bulkMoveOutState, note, errorMessage, locationLabel, palletOutPallets, continuation));
                return Unit.INSTANCE;
            }
            /* Kinds 10 and 9 (notification permission, swipe back): kind 10 inlines ActivityResultRegistry internals (its key-to-request-code map and launched keys are private); kind 9 needs OffsetValue, Navigator and ClearFloatCoroutine, which exist nowhere: not built, see README.
            case 10: {
                PermissionLauncher permissionLauncher = (PermissionLauncher)this.first;
                Intrinsics.checkNotNullParameter(permissionLauncher, "$permissionLauncher");
                Context context = (Context)this.second;
                Intrinsics.checkNotNullParameter(context, "$context");
                State state = (MutableState)this.third;
                Intrinsics.checkNotNullParameter(state, "$canShowSystemDialog$delegate");
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 33, POST_NOTIFICATIONS is a runtime permission. The system dialog is
                // requested only when canShowSystemDialog is true; otherwise the user is sent to
                // settings.
                if (sdkInt >= 33 && (Boolean)state.getValue()) {
                    RegisteredLauncher launcher = permissionLauncher.holder.launcher;
                    Unit result;
                    if (launcher != null) {
                        ResultRegistry registry = launcher.registry;
                        LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
                        String key = launcher.key;
                        Object requestCode = keyToRequestCode.get(key);
                        LaunchHelper contract = launcher.contract;
                        // The launcher key must already be registered, or this throws.
                        if (requestCode == null) {
                            throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input android.permission.POST_NOTIFICATIONS. You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                        }
                        int n = ((Number)requestCode).intValue();
                        ArrayList launchedKeys = registry.launchedKeys;
                        // The key is recorded as launched before onLaunch and removed again if
                        // onLaunch throws, so a failed launch leaves no entry behind.
                        launchedKeys.add(key);
                        try {
                            registry.onLaunch(n, contract);
                        }
                        catch (Exception exception) {
                            launchedKeys.remove(key);
                            throw exception;
                        }
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    // A missing launcher throws rather than doing nothing.
                    if (result == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                } else if (sdkInt >= 26) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                OffsetValue offsetValue = (OffsetValue)this.second;
                CoroutineScope coroutineScope = (CoroutineScope)this.first;
                Navigator navigator = (Navigator)this.third;
                Intrinsics.checkNotNullParameter(offsetValue, "$offsetX");
                // Navigation back happens immediately, without waiting for the launched coroutine.
                LaunchHelper.launch(coroutineScope, null, 0, new ClearFloatCoroutine(offsetValue, null), 3);
                navigator.navigateBack();
                return Unit.INSTANCE;
            }
            */
            case 8: {
                PalletCreateViewModel palletCreateViewModel = (PalletCreateViewModel)this.first;
                MutableState mutableState = (MutableState)this.third;
                Intrinsics.checkNotNullParameter(mutableState, "$serialText$delegate");
                MutableState mutableState2 = (MutableState)this.second;
                Intrinsics.checkNotNullParameter(mutableState2, "$modelText$delegate");
                mutableState.setValue("");
                mutableState2.setValue("");
                Set scanJobs = palletCreateViewModel.getScanJobs();
                Intrinsics.checkNotNullExpressionValue(scanJobs, "scanJobs");
                // Every scan job is cancelled, then the set is emptied so it holds no cancelled
                // jobs.
                Iterator iterator = CollectionsKt.toList((Iterable)scanJobs).iterator();
                while (iterator.hasNext()) {
                    ((Job)iterator.next()).cancel(null);
                }
                scanJobs.clear();
                CreatePalletUiState emptyValue = new CreatePalletUiState();
                MutableStateFlow mutableStateFlow = palletCreateViewModel.getUiState();
                mutableStateFlow.getClass();
                // The state is replaced with a new EmptyValue after the fields and jobs are
                // cleared.
                mutableStateFlow.setValue(emptyValue);
                return Unit.INSTANCE;
            }
            case 7: {
                ContainerListViewModel containerListViewModel = (ContainerListViewModel)this.first;
                ContainerListItemDto containerListItemDto = (ContainerListItemDto)this.second;
                MutableState mutableState = (MutableState)this.third;
                // The dialog state is cleared at once, without waiting for finalization to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(containerListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ContainerFinalizeCoroutineKt.finalizeContainer(containerListViewModel, containerListItemDto, continuation));
                mutableState.setValue(null);
                return Unit.INSTANCE;
            }
            case 6: {
                ClearableViewModel clearableViewModel = (ClearableViewModel)this.first;
                WmsLocationDto wmsLocationDto = (WmsLocationDto)this.second;
                ((MutableState)this.third).setValue(null);
                MutableStateFlow mutableStateFlow = clearableViewModel.uiState;
                LocationState locationState = (LocationState)mutableStateFlow.getValue();
                // While a load is running, a further selection is ignored.
                if (locationState.getLoading()) return Unit.INSTANCE;
                // Codes are compared ignoring case, so picking the current location again does
                // nothing.
                if (StringsKt.equals(wmsLocationDto.getCode(), locationState.getCode(), true)) {
                    return Unit.INSTANCE;
                }
                Object object;
                while (!mutableStateFlow.compareAndSet(object = mutableStateFlow.getValue(), ((LocationState)object).saving())) {
                }
                // The coroutine receives locationState as read before the update, not the updated
                // value.
                BuildersKt.launch(ViewModelKt.getViewModelScope(clearableViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SettingsScreenKt.locationSyncCoroutine(locationState, clearableViewModel, wmsLocationDto, continuation));
                return Unit.INSTANCE;
            }
            /* Kind 5 (pallet select): PalletState, PalletSelection and PalletSelectCoroutine exist nowhere, and PalletViewModel is now the login view model (no state of pallets): not built, see README.
            case 5: {
                PalletViewModel palletViewModel = (PalletViewModel)this.first;
                PalletSelection palletSelection = (PalletSelection)this.second;
                ((MutableState)this.third).setValue(null);
                MutableStateFlow mutableStateFlow = palletViewModel.state;
                PalletState palletState = (PalletState)mutableStateFlow.getValue();
                if (palletState.loading) {
                    return Unit.INSTANCE;
                }
                // A null selectedId means nothing is chosen yet, so any selection proceeds.
                // Picking the selected pallet again does nothing.
                Long selectedId = palletState.selectedId;
                if (selectedId != null) {
                    long longValue = selectedId;
                    if (palletSelection.id == longValue) return Unit.INSTANCE;
                }
                Object object;
                // The copy records the selection's label before the load starts.
                while (!mutableStateFlow.compareAndSet(object = mutableStateFlow.getValue(), PalletState.copy((PalletState)object, null, null, null, true, palletSelection.label, null, false, false, 199))) {
                }
                LaunchHelper.launch(Brushes.viewModelScope(palletViewModel), null, 0, new PalletSelectCoroutine(palletViewModel, palletSelection, null), 3);
                return Unit.INSTANCE;
            }
            */
            case 4: {
                final ItemConfigDto cfg = (ItemConfigDto)this.second;
                final Function1 p = (Function1)this.first;
                MutableState mutableState = (MutableState)this.third;
                Intrinsics.checkNotNullParameter(cfg, "$cfg");
                // The callback gets the config id before the flag is set to false.
                p.invoke(cfg.getId());
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                final Function0 dismissCallback = (Function0)this.first;
                State state = (MutableState)this.second;
                MutableState mutableState = (MutableState)this.third;
                mutableState.setValue(Boolean.FALSE);
                if (((ItemState)state.getValue()).getSource() != null) return Unit.INSTANCE;
                dismissCallback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                final BoxPlacementSync boxPlacementSync = (BoxPlacementSync)this.first;
                Intrinsics.checkNotNullParameter(boxPlacementSync, "$viewModel");
                MutableState mutableState = (MutableState)this.third;
                Intrinsics.checkNotNullParameter(mutableState, "$locationText$delegate");
                MutableState mutableState2 = (MutableState)this.second;
                Intrinsics.checkNotNullParameter(mutableState2, "$boxText$delegate");
                mutableState.setValue("");
                mutableState2.setValue("");
                // Both text fields are cleared before the view model resets.
                boxPlacementSync.reset();
                return Unit.INSTANCE;
            }
            case 1: {
                final Function0 dismissCallback = (Function0)this.first;
                State state = (MutableState)this.second;
                MutableState mutableState = (MutableState)this.third;
                mutableState.setValue(Boolean.FALSE);
                if (((InventoryState)state.getValue()).target != null) return Unit.INSTANCE;
                dismissCallback.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                final InventoryStore inventoryStore = (InventoryStore)this.first;
                State locationState = (MutableState)this.third;
                State optionalState = (MutableState)this.second;
                Intrinsics.checkNotNullParameter(optionalState, "$optionalText$delegate");
                String locationSerial = (String)locationState.getValue();
                String optionalText = (String)optionalState.getValue();
                // A blank note is sent as null.
                String note = StringsKt.isBlank(optionalText) ? null : optionalText;
                Intrinsics.checkNotNullParameter(locationSerial, "locationSerialRaw");
                MutableStateFlow mutableStateFlow = inventoryStore.state;
                InventoryState inventoryState = (InventoryState)mutableStateFlow.getValue();
                ErrorMessage errorMessage = inventoryState.target;
                // Without a target, or while a request is running, submitting does nothing.
                if (errorMessage == null) return Unit.INSTANCE;
                if (inventoryState.loading) return Unit.INSTANCE;
                ArrayList selectedLines = new ArrayList<>();
                Iterator iterator = inventoryState.lines.iterator();
                while (iterator.hasNext()) {
                    Object line = iterator.next();
                    // Only lines with a quantity above zero are sent.
                    if (((BoxLine)line).quantity > 0.0f) {
                        selectedLines.add(line);
                    }
                }
                Object object;
                // With no line selected, an error message is written into state and no request is
                // made.
                if (selectedLines.isEmpty()) {
                    while (!mutableStateFlow.compareAndSet(object = mutableStateFlow.getValue(), ((InventoryState)object).withMessage("Please select quantity to move out"))) {
                    }
                    return Unit.INSTANCE;
                }
                while (!mutableStateFlow.compareAndSet(object = mutableStateFlow.getValue(), ((InventoryState)object).submitting())) {
                }
                // The job receives inventoryState as read before the update above.
                BuildersKt.launch(ViewModelKt.getViewModelScope(inventoryStore), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> BoxInventoryOutSyncJobKt.syncBoxInventoryOut(inventoryStore, inventoryState, note, errorMessage, selectedLines, locationSerial, continuation));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor takes the last two values in the other order: object2 goes to third and
     * object3 to second. Pick the constructor that matches the argument order.
     */
    public ActionTask(Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.first = object;
        this.third = object2;
        this.second = object3;
    }
}
