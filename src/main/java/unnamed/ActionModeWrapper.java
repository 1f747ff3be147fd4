/*
 * An ActionMode whose title, subtitle and custom view are kept by an ActionBarContextView, and
 * whose lifecycle events and menu item clicks go to an ActionMode.Callback. As the MenuBuilder
 * callback it turns item selections into onActionItemClicked calls. The public fields are filled
 * in from outside: context, contextView, callback and menu must be set before the matching methods
 * are called.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeWrapper
extends ActionMode
implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionMode.Callback callback;
    /**
     * Holds the view only weakly, so getCustomView can return null once the view is collected,
     * even though it was set.
     */
    public WeakReference customViewRef;
    /**
     * Once true it is never cleared here, so onDestroyActionMode runs at most once however often
     * finish is called.
     */
    public boolean finished;
    public MenuBuilder menu;

    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        Reference reference = this.customViewRef;
        return reference != null ? (View)reference.get() : null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call from the context view's context, not from the
        // context field.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        MenuBuilder actionMenu = this.menu;
        // Reruns onPrepareActionMode against the current menu so the callback can update items.
        this.callback.onPrepareActionMode(this, actionMenu);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder actionMenu) {
        // The menu is prepared again before the overflow opens, so the overflow shows the updated
        // items. Only this method checks contextView for null.
        this.invalidate();
        ActionBarContextView presenter = this.contextView;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears the reference, so getCustomView then returns null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(int n) {
        Context context = this.context;
        // Resource ids resolve through the context field, then go through the CharSequence
        // overload.
        this.setSubtitle(context.getString(n));
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder actionMenu, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int n) {
        Context context = this.context;
        this.setTitle(context.getString(n));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean bl) {
        // The hint is kept by the superclass and also passed to the view.
        super.setTitleOptionalHint(bl);
        this.contextView.setTitleOptional(bl);
    }
}
