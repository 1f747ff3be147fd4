/*
 * Calls the snapper's snapToTarget when a RecyclerView comes to rest (state 0) after a non-zero
 * scroll. The scrolled flag remembers movement between the two callbacks.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class IdleScrollListener extends ScrollListener {
    public final ScrollSnapper callback;
    public boolean scrolled;

    public IdleScrollListener(ScrollSnapper snapper) {
        this.callback = snapper;
        this.scrolled = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Snap once scrolling has come to rest after an actual scroll.
        if (i == 0 && this.scrolled) {
            // The flag is cleared before the callback, so one idle state triggers a single snap.
            this.scrolled = false;
            this.callback.snapToTarget();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (i == 0 && i2 == 0) {
            return;
        }
        this.scrolled = true;
    }
}
