/*
 * Orders accessibility nodes in reading order by their bounds in parent. It compares the top edge
 * first, then the left edge, then the bottom, then the right, and reverses the horizontal
 * comparisons in right-to-left mode. Two scratch Rects are reused on every call, so one instance
 * must not be used from several threads at once.
 */
package unnamed;

import android.graphics.Rect;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Comparator;

public final class ReadingOrderComparator implements Comparator {
    /**
     * Scratch rectangles that getBoundsInParent overwrites on each compare.
     */
    public final Rect firstBounds = new Rect();
    public final Rect secondBounds = new Rect();
    public final boolean rightToLeft;
    public final Object owner;

    public ReadingOrderComparator(boolean z, Object emptyMarker) {
        this.rightToLeft = z;
        this.owner = emptyMarker;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // getClass throws if owner is null, before any node is read.
        this.owner.getClass();
        AccessibilityNodeInfoCompat boundedNode = (AccessibilityNodeInfoCompat) obj;
        Rect rect = this.firstBounds;
        boundedNode.getBoundsInParent(rect);
        AccessibilityNodeInfoCompat boundedNode2 = (AccessibilityNodeInfoCompat) obj2;
        Rect rect2 = this.secondBounds;
        boundedNode2.getBoundsInParent(rect2);
        int i = rect.top;
        int i2 = rect2.top;
        // A node whose top edge is higher sorts first whatever the direction.
        if (i < i2) {
            return -1;
        }
        if (i > i2) {
            return 1;
        }
        int i4 = rect.left;
        int i5 = rect2.left;
        boolean z = this.rightToLeft;
        // Example: equal tops, lefts 10 and 40. Left-to-right returns -1, so the left node comes
        // first. Right-to-left returns 1, so the node further right comes first.
        if (i4 < i5) {
            if (!z) {
                return -1;
            }
            return 1;
        } else if (i4 > i5) {
            if (z) {
                return -1;
            }
            return 1;
        } else {
            int i6 = rect.bottom;
            int i7 = rect2.bottom;
            // With equal tops and lefts, the shorter node (smaller bottom) comes first.
            if (i6 < i7) {
                return -1;
            }
            if (i6 > i7) {
                return 1;
            }
            int i8 = rect.right;
            int i9 = rect2.right;
            if (i8 < i9) {
                if (!z) {
                    return -1;
                }
                return 1;
            } else if (i8 <= i9) {
                return 0;
            } else {
                if (z) {
                    return -1;
                }
                return 1;
            }
        }
    }
}
