/*
 * Runs one of two reset actions, chosen by kind, and the two actions read the constructor's four
 * slots as different types. Kind 0 reads the slots as a container view model and three state
 * holders. It clears the text field and the view model's query, launches a reset job only when the
 * working rows are empty, and then sets the expanded and visible flags to false. Any other kind
 * sets the state flag to false and launches a QB job in the given scope with the application and a
 * dismiss callback.
 */
package unnamed;

import com.zallenex.wms.WmsApplication;

public final class SearchResetAction implements Kz {
    public final int kind;
    public final Object scopeOrViewModel;
    public final XO state;
    public final Object expandedOrApp;
    public final Object extraState;

    public SearchResetAction(final Object scopeOrViewModel, final XO state, final Object expandedOrApp, final Object extraState, final int kind) {
        this.kind = kind;
        this.scopeOrViewModel = scopeOrViewModel;
        this.state = state;
        this.expandedOrApp = expandedOrApp;
        this.extraState = extraState;
    }

    @Override
    public Object c() {
        final zi0 unit = zi0.a;
        switch (this.kind) {
            case 0: {
                final ContainerFinalizeSource viewModel = (ContainerFinalizeSource)this.scopeOrViewModel;
                final XO fieldState = this.state;
                TE.u(fieldState, "$fieldText$delegate");
                final XO expanded = (XO)this.expandedOrApp;
                TE.u(expanded, "$expanded$delegate");
                final XO visible = (XO)this.extraState;
                fieldState.setValue("");
                viewModel.d("");
                if (((x)((ContainerUiState)viewModel.g.getValue()).workingRows).isEmpty()) {
                    SE.J(FM.D(viewModel), null, 0, new ResetStateJob(viewModel, null), 3);
                }
                Boolean value = Boolean.FALSE;
                expanded.setValue(value);
                visible.setValue(value);
                return unit;
            }
            default: {
                final qo coroutineScope = (qo)this.scopeOrViewModel;
                TE.u(coroutineScope, "$scope");
                final WmsApplication app = (WmsApplication)this.expandedOrApp;
                final DismissCallback dismissCallback = (DismissCallback)this.extraState;
                int ignored = iC.d;
                this.state.setValue(Boolean.FALSE);
                SE.J(coroutineScope, null, 0, new QB(app, dismissCallback, null), 3);
                return unit;
            }
        }
    }
}
