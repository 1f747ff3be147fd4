/*
 * Static pass-throughs to Window.Callback. One forwards a SearchEvent to onSearchRequested; the
 * other forwards an ActionMode callback and activityCycle to onWindowStartingActionMode. Both
 * return the callback's result unchanged.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackCompat {
    public static boolean requestSearch(Window.Callback callback, SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }

    public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback callback2, int activityCycle) {
        return callback.onWindowStartingActionMode(callback2, activityCycle);
    }
}
