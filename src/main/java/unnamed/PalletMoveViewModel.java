/*
 * Holds the bulk move-out screen state in a MutableStateFlow and exposes it only as a read-only
 * StateFlow. The constructor seeds an idle, empty state and immediately launches initialLoad in
 * viewModelScope, so loading begins as soon as the view model exists. setQuery changes only the
 * query, through withQuery, in a compareAndSet retry loop that rereads the latest state, so it
 * cannot overwrite a change made concurrently, such as one written by the load.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PalletMoveViewModel extends ViewModel {

    public final InventoryOutRepository stateHolder;
    public final SessionTokenCache navigator;
    public final PalletRepository repository;
    public final Notifier scope;
    public final MutableStateFlow<BulkMoveOutState> uiState;
    public final StateFlow<BulkMoveOutState> state;

    public PalletMoveViewModel(
            final InventoryOutRepository stateHolder,
            final SessionTokenCache navigator,
            final PalletRepository repository,
            final Notifier scope
    ) {
        super();
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.repository = repository;
        this.scope = scope;
        // The starting state has a LoadStatus of IDLE, an empty query string and null or false in
        // every other slot.
        this.uiState = StateFlowKt.MutableStateFlow(
                new BulkMoveOutState(
                        null,
                        false,
                        LoadStatus.IDLE,
                        "",
                        false,
                        false,
                        null,
                        false,
                        null
                )
        );
        // Callers observe state; only this class writes through uiState.
        this.state = FlowKt.asStateFlow(this.uiState);
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> InventoryOutStateKt.initialLoad(this, continuation));
    }

    public final void setQuery(final String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        MutableStateFlow uiState;
        Object current;
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(current = uiState.getValue(),
                ((BulkMoveOutState) current).withQuery(query)));
    }
}
