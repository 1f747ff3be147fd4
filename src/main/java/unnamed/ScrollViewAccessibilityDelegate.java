/*
 * Adjusts accessibility data for a view in one of several modes chosen by kind, each starting from
 * the base behavior. Kinds 0 and 2 call j(null) on the node and kind 1 calls m(false). Any other
 * kind treats the view as a NestedScrollView: it reports the ScrollView class, adds actions that
 * depend on the current offset, fills scroll positions into events and performs page-sized
 * scrolls. Events and actions are changed only for kind 3; other kinds pass them to the
 * superclass.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * A value such as 4 would get the NestedScrollView node handling but the base events and
     * actions, since those switch on 3 alone.
     */
    public final int kind;

    public ScrollViewAccessibilityDelegate(int i) {
        this.kind = i;
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        switch (this.kind) {
            case 0:
                this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.a);
                accessibilityNodeInfoCompat.j(null);
                break;
            case 1:
                this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.a);
                accessibilityNodeInfoCompat.m(false);
                break;
            case 2:
                this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.a);
                accessibilityNodeInfoCompat.j(null);
                break;
            default:
                this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.a);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityNodeInfoCompat.i("android.widget.ScrollView");
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    // With no scroll range nothing is marked or added. Actions i and m are added
                    // only when scrolled below the top, and h and o only when short of
                    // scrollRange, so at scrollY 0 with range 500 only h and o appear.
                    if (scrollRange > 0) {
                        accessibilityNodeInfoCompat.m(true);
                        if (nestedScrollView.getScrollY() > 0) {
                            accessibilityNodeInfoCompat.b(AccessibilityActionCompat.i);
                            accessibilityNodeInfoCompat.b(AccessibilityActionCompat.m);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            accessibilityNodeInfoCompat.b(AccessibilityActionCompat.h);
                            accessibilityNodeInfoCompat.b(AccessibilityActionCompat.o);
                        }
                    }
                }
                break;
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 3:
                super.c(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName("android.widget.ScrollView");
                // Scrollable is reported only for a positive scroll range. The vertical maximum is
                // scrollRange, while the horizontal maximum is set to the current scrollX.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                break;
            default:
                super.c(view, accessibilityEvent);
                break;
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.kind) {
            case 3:
                // The superclass gets the first chance, and a disabled view takes no scroll
                // action.
                boolean handled = super.performAccessibilityAction(view, i, bundle);
                if (handled) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                // The page height is the view height, replaced by the visible rectangle's height
                // when the view has no transform and part of it is on screen.
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 4096 joins accessibilityActionScrollDown on the downward path below, 8192 joins
                // accessibilityActionScrollUp, and any other id returns false.
                if (i != 4096) {
                    if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                        int viewportHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                        // One page is the height minus vertical padding, with the target clamped
                        // at 0. Height 1000 with 20 padding on each side gives 960, so from
                        // scrollY 500 the target is 0 and u() gets a dy of -500.
                        int targetY = Math.max(nestedScrollView.getScrollY() - viewportHeight, 0);
                        if (targetY != nestedScrollView.getScrollY()) {
                            nestedScrollView.u(0 - nestedScrollView.getScrollX(), targetY - nestedScrollView.getScrollY(), true);
                            return true;
                        }
                        return false;
                    }
                    if (i != android.R.id.accessibilityActionScrollDown) {
                        return false;
                    }
                }
                int viewportHeight2 = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                // The target is clamped to scrollRange. From scrollY 500 with a page of 960 and a
                // range of 1200, the target is 1200 and dy is 700; when the view is already at the
                // target, the action returns false.
                int targetY2 = Math.min(nestedScrollView.getScrollY() + viewportHeight2, nestedScrollView.getScrollRange());
                if (targetY2 != nestedScrollView.getScrollY()) {
                    nestedScrollView.u(0 - nestedScrollView.getScrollX(), targetY2 - nestedScrollView.getScrollY(), true);
                    return true;
                }
                return false;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
