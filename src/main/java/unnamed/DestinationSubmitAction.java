/*
 * Handles the destination field on a box-move screen, with the mode choosing between submitting
 * and clearing. A submit normalizes the scanned text and runs a fixed chain of checks against the
 * current PalletBoxMoveState. The first failing check writes its message through withError. When
 * every check passes, the state is marked submitting and the move is launched on the IO dispatcher
 * in the view model's scope. Each state change uses a compareAndSet loop on uiState that rereads
 * the current value and retries, so an update made concurrently by another writer is not
 * overwritten.
 */
package unnamed;

import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType;
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

// Mode 0 submits the scanned destination; any other mode clears the destination field.
public final class DestinationSubmitAction implements Function0<Object> {
    public final MutableState destinationText;
    public final PalletBoxMoveViewModel viewModel;
    public final int mode;

    public DestinationSubmitAction(final PalletBoxMoveViewModel viewModel, final MutableState destinationText, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.destinationText = destinationText;
    }

    @Override
    public final Object invoke() {
        // The clear path empties the text state first, then replaces the UI state with its
        // clearedDestination form.
        if (this.mode != 0) {
            PalletBoxMoveViewModel viewModel = this.viewModel;
            MutableState destinationText = this.destinationText;
            Intrinsics.checkNotNullParameter(destinationText, "$destinationText$delegate");
            destinationText.setValue("");
            MutableStateFlow uiState;
            Object current;
            do {
                uiState = viewModel.uiState;
            } while (!uiState.compareAndSet(current = uiState.getValue(),
                    ((PalletBoxMoveState) current).clearedDestination()));
            return Unit.INSTANCE;
        }
        PalletBoxMoveViewModel viewModel = this.viewModel;
        final String destinationRaw = (String) this.destinationText.getValue();
        Intrinsics.checkNotNullParameter(destinationRaw, "destinationRaw");
        MutableStateFlow uiState = viewModel.uiState;
        PalletBoxMoveState state = (PalletBoxMoveState) uiState.getValue();
        // While a submission is running, a submit does nothing at all, so repeated taps cannot
        // launch a second move.
        if (!state.isSubmitting) {
            // Whitespace is trimmed and the text uppercased with Locale.ROOT, so "  a-12 " becomes
            // "A-12" whatever the device locale.
            String destination = kotlin.text.StringsKt.trim((CharSequence) destinationRaw).toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(destination, "toUpperCase(...)");
            PalletDetailsDto pallet = state.pallet;
            String oldLocation;
            // A pallet and a non-empty old location are required before any other check; without
            // them the final else branch reports the error.
            if (pallet != null && (oldLocation = state.oldLocation) != null && oldLocation.length() != 0) {
                PalletMoveTargetType targetType = state.targetType;
                // The checks run in order: a target type is chosen, the destination is not empty,
                // and then the destination differs, ignoring case, from the old location for
                // LOCATION or from the pallet serial for PALLET.
                if (targetType == null) {
                    Object current;
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            ((PalletBoxMoveState) current).withError("Please choose where these boxes are going."))) {}
                } else if (destination.length() == 0) {
                    Object current;
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            ((PalletBoxMoveState) current).withError("Please scan a destination."))) {}
                } else if (targetType == PalletMoveTargetType.LOCATION && destination.equalsIgnoreCase(oldLocation)) {
                    Object current;
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            ((PalletBoxMoveState) current).withError("The new location must be different from the old one."))) {}
                } else if (targetType == PalletMoveTargetType.PALLET && destination.equalsIgnoreCase(pallet.getSerial())) {
                    Object current;
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            ((PalletBoxMoveState) current).withError("The target pallet must be different from the source pallet."))) {}
                } else {
                    // Only boxes with a positive quantity are sent; quantities 0, 3 and 5 give two
                    // items.
                    ArrayList itemsToTransfer = new ArrayList<>();
                    Iterator iterator = state.boxes.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (((PalletItemQuantity) item).quantity > 0) {
                            itemsToTransfer.add(item);
                        }
                    }
                    if (itemsToTransfer.isEmpty()) {
                        Object current;
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                ((PalletBoxMoveState) current).withError("Please select at least one box to move."))) {}
                    } else {
                        // The state becomes submitting before the launch, so a submit during the
                        // move hits the isSubmitting check above.
                        Object current;
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                ((PalletBoxMoveState) current).submitting())) {}
                        // The coroutine receives the already validated locals, so edits to the
                        // text field after launch do not change the running move.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> PalletBoxMoveCoroutineKt.runPalletBoxMove(viewModel, itemsToTransfer, pallet, oldLocation, destination, targetType, continuation));
                    }
                }
            } else {
                Object current;
                while (!uiState.compareAndSet(current = uiState.getValue(),
                        ((PalletBoxMoveState) current).withError("Please scan the old location and a pallet first."))) {}
            }
        }
        return Unit.INSTANCE;
    }
}
