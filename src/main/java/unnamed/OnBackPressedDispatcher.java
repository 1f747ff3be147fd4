/*
 * Routes back events to the most recently added enabled OnBackPressedCallback, or to the fallback
 * Runnable when none is enabled. On API 33 and above the constructor builds an
 * OnBackInvokedCallback whose adapters call back into this dispatcher; from API 34 it is an
 * animation callback built from four adapters. updateEnabledCallbacks tracks whether any callback
 * is enabled, and only a change in that answer registers or unregisters the system callback. An
 * in-progress callback, when set, takes priority over the search for an enabled one and is cleared
 * by each pressed or cancelled event.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {

    public final Runnable fallbackOnBackPressed;
    /**
     * Order matters: the search walks from the end, so a later entry takes priority over earlier
     * ones.
     */
    public final ArrayDeque onBackPressedCallbacks;
    public OnBackPressedCallback inProgressCallback;
    public OnBackInvokedCallback onBackInvokedCallback;
    public OnBackInvokedDispatcher invokedDispatcher;
    /**
     * Tracks registration so the system callback is registered or unregistered at most once per
     * change of state.
     */
    public boolean backInvokedCallbackRegistered;
    public boolean hasEnabledCallbacks;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        this.onBackPressedCallbacks = new ArrayDeque();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            OnBackInvokedCallback callback;
            // Below API 33 no system callback is created, so updateBackInvokedCallback never does
            // anything there.
            if (sdkInt >= 34) {
                callback = UiHelpers.createOnBackAnimationCallback(
                        new BackEventAdapter(this, 0),
                        new BackEventAdapter(this, 1),
                        new BackInvokeAdapter(this, 0),
                        new BackInvokeAdapter(this, 1)
                );
            } else {
                BackInvokeAdapter invokeAdapter = new BackInvokeAdapter(this, 2);
                callback = new LegacyBackCallback(2, invokeAdapter);
            }
            this.onBackInvokedCallback = callback;
        }
    }

    public final void addCallback(LifecycleOwner owner, OnBackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        Lifecycle lifecycle = owner.getLifecycle();
        // An owner whose lifecycle is already DESTROYED is ignored, and the callback is left
        // untouched.
        if (lifecycle.state == State.DESTROYED) {
            return;
        }
        LifecycleCallbackHandle handle = new LifecycleCallbackHandle(this, lifecycle, onBackPressedCallback);
        onBackPressedCallback.cancellables.add(handle);
        this.updateEnabledCallbacks();
        // The callback keeps a reference to updateEnabledCallbacks, so changing its enabled flag
        // recomputes hasEnabledCallbacks.
        onBackPressedCallback.enabledChangedCallback = new DismissCallback2(0, this, OnBackPressedDispatcher.class,
                "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 14);
    }

    public final void cancelBackProgress() {
        OnBackPressedCallback callback = this.inProgressCallback;
        if (callback == null) {
            callback = this.findEnabledCallback();
        }
        // The in-progress callback is cleared before the handler runs, so it is used for one
        // cancel at most.
        this.inProgressCallback = null;
        if (callback != null) {
            callback.handleOnBackCancelled();
        }
    }

    // Returns the most recently added callback that is enabled, or null.
    private OnBackPressedCallback findEnabledCallback() {
        ArrayDeque callbacks = this.onBackPressedCallbacks;
        ListIterator iterator = callbacks.listIterator(callbacks.size());
        while (iterator.hasPrevious()) {
            OnBackPressedCallback callback = (OnBackPressedCallback) iterator.previous();
            if (callback.isEnabled) {
                return callback;
            }
        }
        return null;
    }

    public final void onBackPressed() {
        OnBackPressedCallback callback = this.inProgressCallback;
        if (callback == null) {
            callback = this.findEnabledCallback();
        }
        // Priority: the in-progress callback first, then the newest enabled callback, then the
        // fallback Runnable.
        this.inProgressCallback = null;
        if (callback != null) {
            callback.handleOnBackPressed();
        } else {
            this.fallbackOnBackPressed.run();
        }
    }

    public final void updateBackInvokedCallback(boolean isEnabled) {
        OnBackInvokedDispatcher dispatcher = this.invokedDispatcher;
        OnBackInvokedCallback onBackInvokedCallback = this.onBackInvokedCallback;
        // Nothing happens until both the dispatcher and the system callback are set.
        if (dispatcher != null && onBackInvokedCallback != null) {
            if (isEnabled && !this.backInvokedCallbackRegistered) {
                BackInvokedApi.register(dispatcher, onBackInvokedCallback);
                this.backInvokedCallbackRegistered = true;
            } else if (!isEnabled && this.backInvokedCallbackRegistered) {
                BackInvokedApi.unregister(dispatcher, onBackInvokedCallback);
                this.backInvokedCallbackRegistered = false;
            }
        }
    }

    public final void updateEnabledCallbacks() {
        boolean hadEnabledCallbacks = this.hasEnabledCallbacks;
        boolean isEnabled = false;
        ArrayDeque callbacks = this.onBackPressedCallbacks;
        if (!callbacks.isEmpty()) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                if (((OnBackPressedCallback) iterator.next()).isEnabled) {
                    isEnabled = true;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = isEnabled;

        // The system callback only needs updating when the enabled state actually changed.
        if (isEnabled != hadEnabledCallbacks && Build.VERSION.SDK_INT >= 33) {
            this.updateBackInvokedCallback(isEnabled);
        }
    }
}
