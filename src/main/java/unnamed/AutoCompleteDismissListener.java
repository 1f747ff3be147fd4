/*
 * Reacts to an auto-complete popup closing by marking the owner's popup state dirty, recording
 * when it closed, and unchecking the owner's icon.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final AutoCompleteOwner owner;

    public AutoCompleteDismissListener(AutoCompleteOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        AutoCompleteOwner owner = this.owner;
        owner.popupDirty = true;
        owner.popupActivatedAt = System.currentTimeMillis();
        owner.setIconChecked(false);
    }
}
