/*
 * Two callbacks over one ComposeViewHost, chosen by id. Id 0 forwards an accessibility event from
 * the host's view to that view's parent and returns its answer. Any other id registers a read
 * observation scope again with the view's snapshot observer, using the host's onChanged.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class ViewCallbackLambda extends LambdaBase implements Func1 {
    public final int id;
    public final ComposeViewHost host;

    public ViewCallbackLambda(ComposeViewHost composeViewHost, int id) {
        super(1);
        this.id = id;
        this.host = composeViewHost;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                ComposeViewHost composeViewHost = this.host;
                // The host's own view is passed as the child that raised the event, and the
                // parent's boolean decision is boxed as the result.
                return Boolean.valueOf(composeViewHost.androidView.getParent().requestSendAccessibilityEvent(composeViewHost.androidView, accessibilityEvent));
            default:
                ObservationScope readObserverScope = (ObservationScope) obj;
                ComposeViewHost composeViewHost2 = this.host;
                // Only scopes still registered are observed again.
                if (readObserverScope.observedScopes.contains(readObserverScope)) {
                    SnapshotObserver snapshotObserver = composeViewHost2.androidView.getSnapshotObserver();
                    ScopeObserverAction block = new ScopeObserverAction(1, readObserverScope, composeViewHost2);
                    // The scope itself is the observation key, and ScopeObserverAction with index
                    // 1 is the block run under observation.
                    snapshotObserver.observe(readObserverScope, composeViewHost2.onChanged, block);
                }
                return UnitValue.INSTANCE;
        }
    }
}
