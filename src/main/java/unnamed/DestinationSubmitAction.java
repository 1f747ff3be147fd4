package unnamed;

import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType;
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

// Mode 0 submits the scanned destination; any other mode clears the destination field.
public final class DestinationSubmitAction implements ActionRunnable {
    public final MutableState destinationText;
    public final ViewModelHolder viewModel;
    public final int mode;

    public DestinationSubmitAction(final ViewModelHolder viewModel, final MutableState destinationText, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.destinationText = destinationText;
    }

    @Override
    public final Object invoke() {
        // Clear mode empties the text and resets UiState fields through copy$default. The
        // compareAndSet loop re-reads the state and retries if another update landed first.
        if (this.mode != 0) {
            ViewModelHolder viewModel = this.viewModel;
            MutableState destinationText = this.destinationText;
            Intrinsics.checkNotNullParameter(destinationText, "$destinationText$delegate");
            destinationText.setValue("");
            MutableStateFlow uiState;
            Object current;
            do {
                uiState = viewModel.uiState;
            } while (!uiState.compareAndSet(current = uiState.getValue(),
                    UiState.copy$default((UiState) current, null, null, false, null, null, null, null, null, false, null, 1919)));
            return Unit.INSTANCE;
        }
        ViewModelHolder viewModel = this.viewModel;
        final String destinationRaw = (String) this.destinationText.getValue();
        Intrinsics.checkNotNullParameter(destinationRaw, "destinationRaw");
        MutableStateFlow uiState = viewModel.uiState;
        UiState state = (UiState) uiState.getValue();
        // While a submit is in flight, another tap does nothing.
        if (!state.isSubmitting) {
            // The destination is trimmed and upper-cased with Locale.ROOT, so the result does not
            // depend on the device locale. For example, " a-01 " becomes "A-01".
            String destination = StringsKt.trim(destinationRaw).toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(destination, "toUpperCase(...)");
            PalletDetailsDto pallet = state.pallet;
            String oldLocation;
            // Checks run in a fixed order: pallet and old location, target type, a non-empty
            // destination, then that the target differs from the source. The first failure sets
            // its message and stops.
            if (pallet != null && (oldLocation = state.oldLocation) != null && oldLocation.length() != 0) {
                PalletMoveTargetType targetType = state.targetType;
                if (targetType == null) {
                    Object current;
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            UiState.copy$default((UiState) current, null, null, false, null, null, null, null, null, false,
                            "Please choose where these boxes are going.", 1023))) {}
                } else if (destination.length() == 0) {
                    Object current;
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            UiState.copy$default((UiState) current, null, null, false, null, null, null, null, null, false,
                            "Please scan a destination.", 1023))) {}
                } else if (targetType == PalletMoveTargetType.LOCATION && destination.equalsIgnoreCase(oldLocation)) {
                    Object current;
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            UiState.copy$default((UiState) current, null, null, false, null, null, null, null, null, false,
                            "The new location must be different from the old one.", 1023))) {}
                } else if (targetType == PalletMoveTargetType.PALLET && destination.equalsIgnoreCase(pallet.getSerial())) {
                    Object current;
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            UiState.copy$default((UiState) current, null, null, false, null, null, null, null, null, false,
                            "The target pallet must be different from the source pallet.", 1023))) {}
                } else {
                    // Only boxes with a quantity above zero are sent. If none remain, an error is
                    // set and nothing is launched.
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
                                UiState.copy$default((UiState) current, null, null, false, null, null, null, null, null, false,
                                "Please select at least one box to move.", 1023))) {}
                    } else {
                        Object current;
                        // The state is updated before the move coroutine is launched. The
                        // coroutine receives the filtered boxes and the normalised destination.
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                UiState.copy$default((UiState) current, null, null, false, null, null, null, null, null, true,
                                null, 767))) {}
                        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, 0,
                                new SubmitMoveCoroutine(viewModel, itemsToTransfer, pallet, oldLocation, destination, targetType, null), 3);
                    }
                }
            } else {
                Object current;
                while (!uiState.compareAndSet(current = uiState.getValue(),
                        UiState.copy$default((UiState) current, null, null, false, null, null, null, null, null, false,
                        "Please scan the old location and a pallet first.", 1023))) {}
            }
        }
        return Unit.INSTANCE;
    }
}
