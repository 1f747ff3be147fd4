/*
 * Lays out a CoordinatorLayout child through the parent, then records the child's new top and left
 * in a helper that is created on the first layout, and applies an offset measured from them.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends yn {
    public yM offsetHelper;

    @Override
    public boolean g(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        layoutChild(coordinatorLayout, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new yM(child);
        }
        yM viewOffsetHelper = this.offsetHelper;
        View view = viewOffsetHelper.d;
        viewOffsetHelper.e = view.getTop();
        viewOffsetHelper.f = view.getLeft();
        yM viewOffsetHelper2 = this.offsetHelper;
        View view2 = viewOffsetHelper2.d;
        // The helper's top was just set to the current top, so this offset, and the left one
        // below, is 0 and the view stays where layout put it.
        int topOffset = 0 - (view2.getTop() - viewOffsetHelper2.e);
        WeakHashMap weakHashMap = sk0.a;
        view2.offsetTopAndBottom(topOffset);
        view2.offsetLeftAndRight(0 - (view2.getLeft() - viewOffsetHelper2.f));
        return true;
    }

    /**
     * g calls this before it records the offsets, so an override changes the position that the
     * offsets are measured from.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(child, layoutDirection);
    }
}
