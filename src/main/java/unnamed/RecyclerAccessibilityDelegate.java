/*
 * Routes accessibility calls for recycler item views to per-view delegates kept in itemDelegates.
 * When a view has none, calls fall back to the base behavior or the inherited originalDelegate.
 * Node info and actions are gated on recycler state: only with no pending adapter updates and a
 * layout manager set does the layout manager add item info, and only then does per-view handling
 * run ahead of the fallback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Accessibility delegate for recycler items; a delegate registered for a view takes precedence.
 */
public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Maps a view to its own AccessibilityDelegateBase. Weak keys let unreferenced views be
     * collected without explicit removal, and a missing entry sends calls to the fallback.
     */
    public final WeakHashMap itemDelegates = new WeakHashMap<>();
    /**
     * Supplies the RecyclerView whose pending-update state and layout manager gate node info and
     * actions.
     */
    public final RecyclerViewDelegate recyclerViewDelegate;

    public RecyclerAccessibilityDelegate(RecyclerViewDelegate recyclerViewDelegate) {
        this.recyclerViewDelegate = recyclerViewDelegate;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) itemDelegates.get(view);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(view, event);
        }
        // Without a per-view delegate, this goes straight to originalDelegate rather than super,
        // as onRequestSendAccessibilityEvent also does.
        return originalDelegate.dispatchPopulateAccessibilityEvent(view, event);
    }

    @Override
    public final NodeProviderWrapper getAccessibilityNodeProvider(View view) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) itemDelegates.get(view);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(view);
        }
        return super.getAccessibilityNodeProvider(view);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) itemDelegates.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(view, event);
        } else {
            super.onInitializeAccessibilityEvent(view, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        RecyclerViewDelegate recyclerViewDelegate = this.recyclerViewDelegate;
        // While adapter updates are pending, or with no layout manager, only originalDelegate is
        // called, with the raw AccessibilityNodeInfo and no item info added.
        boolean pendingUpdates = recyclerViewDelegate.recyclerView.hasPendingAdapterUpdates();
        View.AccessibilityDelegate originalDelegate = this.originalDelegate;
        AccessibilityNodeInfo info = nodeInfo.info;
        if (!pendingUpdates) {
            RecyclerView recyclerView = recyclerViewDelegate.recyclerView;
            if (recyclerView.getLayoutManager() != null) {
                // The layout manager writes item details first, so whichever delegate runs next
                // sees them. A per-view delegate gets the wrapper, while originalDelegate gets the
                // unwrapped info.
                recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(view, nodeInfo);
                AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) itemDelegates.get(view);
                if (delegate != null) {
                    delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                    return;
                }
                originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                return;
            }
        }
        originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) itemDelegates.get(view);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(view, event);
        } else {
            super.onPopulateAccessibilityEvent(view, event);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup group, View view, AccessibilityEvent event) {
        // The lookup is keyed by the parent group, not by the child view that raised the event.
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) itemDelegates.get(group);
        if (delegate != null) {
            return delegate.onRequestSendAccessibilityEvent(group, view, event);
        }
        return originalDelegate.onRequestSendAccessibilityEvent(group, view, event);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        RecyclerViewDelegate recyclerViewDelegate = this.recyclerViewDelegate;
        if (!recyclerViewDelegate.recyclerView.hasPendingAdapterUpdates()) {
            RecyclerView recyclerView = recyclerViewDelegate.recyclerView;
            if (recyclerView.getLayoutManager() != null) {
                AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(view);
                if (delegate != null) {
                    // A per-view delegate replaces super here. If it declines, super is not tried
                    // and the method returns false.
                    if (delegate.performAccessibilityAction(view, action, arguments)) {
                        return true;
                    }
                } else if (super.performAccessibilityAction(view, action, arguments)) {
                    return true;
                }
                ViewRecycler recycler = recyclerView.getLayoutManager().mRecyclerView.mRecycler;
                return false;
            }
        }
        // With pending updates or no layout manager, no per-view delegate is consulted and super
        // decides.
        return super.performAccessibilityAction(view, action, arguments);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int eventType) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) itemDelegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(view, eventType);
        } else {
            super.sendAccessibilityEvent(view, eventType);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) itemDelegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(view, event);
        } else {
            super.sendAccessibilityEventUnchecked(view, event);
        }
    }
}
