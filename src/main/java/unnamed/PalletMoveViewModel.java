package unnamed;

/**
 * Holds MoveUiState in a MutableStateFlow and exposes it through state. An initial load starts
 * from the constructor.
 */
public final class PalletMoveViewModel extends BaseWorker {

    public final ContainerSessionStore stateHolder;
    public final SessionTokenCache navigator;
    public final PalletRepository repository;
    public final Notifier scope;
    public final MutableStateFlow uiState;
    public final ExposedStateFlow state;

    public PalletMoveViewModel(
            final ContainerSessionStore stateHolder,
            final SessionTokenCache navigator,
            final PalletRepository repository,
            final Notifier scope
    ) {
        super();
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.repository = repository;
        this.scope = scope;
        this.uiState = BorderStrokeRef.createStateFlow(
                new MoveUiState(
                        null,
                        false,
                        MoveStatus.IDLE,
                        "",
                        false,
                        false,
                        null,
                        false,
                        null
                )
        );
        this.state = new ExposedStateFlow(this.uiState);
        // Launched in the constructor, so loading begins as soon as the view model exists.
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(this), null, 0, new InitialLoadCoroutine(this, null), 3);
    }

    public final void setQuery(final String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        MutableStateFlow uiState;
        Object current;
        // The loop retries until compareAndSet succeeds, so a concurrent update is not lost. Only
        // the query is replaced.
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(current = uiState.getValue(),
                MoveUiState.copy$default((MoveUiState) current, null, false, null, query, false, false, null, false, null, 503)));
    }
}
