package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zallenex.wms.R;

/**
 * One-shot effect. Once the location settings report saved, it toasts, writes back a fresh state
 * copy, then runs the callback.
 */
public final class WarehouseSyncEffect extends SuspendLambda implements Function2 {

    public WarehouseSyncEffect(Context context, ClearableViewModel clearableViewModel, DismissCallback dismissCallback, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.model = clearableViewModel;
        this.callback = dismissCallback;
        this.settingsState = mutableState;
    }

    public final Context context;
    public final DismissCallback callback;
    public final ClearableViewModel model;
    public final MutableState settingsState;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance holding the same captured context, model, callback and
        // state.
        return new WarehouseSyncEffect(this.context, this.model, this.callback, this.settingsState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs right away, and invoke always returns Unit whatever invokeSuspend yields.
        WarehouseSyncEffect effect = (WarehouseSyncEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work.
        ResultKt.throwOnFailure(obj);
        // When not saved, the effect does nothing: no toast, no state change, no callback.
        if (((LocationState) this.settingsState.getValue()).saved) {
            Context context = this.context;
            Toast.makeText(context, context.getString(R.string.settings_warehouse_updated), 0).show();
            ClearableViewModel clearableViewModel = this.model;
            // Retries until the copy is written over the exact value just read, so a concurrent
            // update is not overwritten.
            do {
                mutableStateFlow = clearableViewModel.uiState;
            } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), LocationState.copy((LocationState) value, null, null, null, null, false, false, false, null, false, 255)));
            // Runs only after the state write succeeds.
            this.callback.run();
        }
        return Unit.INSTANCE;
    }
}
