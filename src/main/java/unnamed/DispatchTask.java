/*
 * Runnable whose kind picks one of four deferred actions on a target object using an int argument.
 * These are passing the value to a holder's listener, telling a list of init listeners of success
 * or failure, starting a recycler view smooth scroll, and calling cancel with the argument on a
 * foreground service field. The list constructor copies the listeners, so later changes to the
 * caller's list do not change who is notified.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

public final class DispatchTask implements Runnable {
    public final int argument;
    public final Object target;
    public final int kind;

    /**
     * The target's type must match the kind, since each branch casts it unchecked: a callback
     * holder, a listener list, a recycler holder or a foreground service.
     */
    public DispatchTask(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A missing listener makes this branch do nothing.
                IntListener listener = (IntListener) ((CallbackHolder) this.target).callback;
                if (listener != null) {
                    listener.onValue(this.argument);
                    return;
                }
                return;
            case 1:
                ArrayList callbacks = (ArrayList) this.target;
                int size = callbacks.size();
                int state = this.argument;
                int index = 0;
                // Argument 1 counts as success and calls onInitialized on each listener in list
                // order; any other value calls onFailed on each.
                if (state != 1) {
                    while (index < size) {
                        ((InitListener) callbacks.get(index)).onFailed();
                        index++;
                    }
                    return;
                } else {
                    while (index < size) {
                        ((InitListener) callbacks.get(index)).onInitialized();
                        index++;
                    }
                    return;
                }
            case 2:
                RecyclerView recyclerView = ((RecyclerHolder) this.target).recyclerView;
                if (recyclerView.x) {
                    return;
                }
                ScrollLayoutManager layoutManager = recyclerView.o;
                if (layoutManager == null) {
                    // Without a layout manager the scroll is dropped and an error is logged
                    // instead of thrown.
                    Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    return;
                } else {
                    // The argument is passed on as the scroll target together with the recycler
                    // view.
                    layoutManager.smoothScrollTo(recyclerView, this.argument);
                    return;
                }
            default:
                ((SystemForegroundService) this.target).h.cancel(this.argument);
                return;
        }
    }

    public DispatchTask(List list, int argument, Throwable throwable) {
        this.kind = 1;
        // A null list fails here with the given message, before any copy is made.
        PalletPlacementKt.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.argument = argument;
    }
}
