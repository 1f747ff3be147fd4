/*
 * Coroutine body that runs when the observed LocationState is marked saved: it shows a short
 * toast, clears the saved flag in the view model's state flow, then runs the callback. create
 * copies the four captured values into a fresh instance, and invoke builds one and runs its body
 * at once. When saved is false, it does nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zallenex.wms.R;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WarehouseSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public WarehouseSyncEffect(Context context, ClearableViewModel clearableViewModel, Runnable dismissCallback, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.model = clearableViewModel;
        this.callback = dismissCallback;
        this.settingsState = mutableState;
    }

    public final Context context;
    public final Runnable callback;
    public final ClearableViewModel model;
    public final MutableState settingsState;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WarehouseSyncEffect(this.context, this.model, this.callback, this.settingsState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns Unit directly without checking for suspension, which works because the
        // body has no suspension points.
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
        ResultKt.throwOnFailure(obj);
        // The flag is read from the Compose state, while the reset goes to the view model's flow;
        // both hold LocationState.
        if (((LocationState) this.settingsState.getValue()).saved) {
            Context context = this.context;
            Toast.makeText(context, context.getString(R.string.settings_warehouse_updated), 0).show();
            ClearableViewModel clearableViewModel = this.model;
            // The loop rereads the flow until compareAndSet swaps the current value for a copy
            // with saved set to false, so a concurrent change to other fields is not lost.
            do {
                mutableStateFlow = clearableViewModel.uiState;
            } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ((LocationState) value).withSaved(false)));
            // The callback runs last, after the toast and after the flag has been cleared.
            this.callback.run();
        }
        return Unit.INSTANCE;
    }
}
