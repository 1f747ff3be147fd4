/*
 * Snapshot that forwards id, invalid set, read-only state and modification records to a delegate,
 * which is the given parent or else the registry's current snapshot, while adding its own read
 * observer. That observer merges the supplied one with the parent's, or with the root snapshot's
 * when there is no parent or the parent has none. It reports no write observer, does not support
 * nested activation, and takes nested snapshots from the delegate, wrapping them again with the
 * merged observer. Cancelling marks it disposed and, when it owns its parent, cancels the parent
 * too.
 */
package unnamed;

public final class ScopedDispatchContext extends StateSnapshot {
    public final StateSnapshot parent;
    public final boolean ownsParent;
    public OneArgFunction dispatchContext;
    public final long startTime;

    public ScopedDispatchContext(StateSnapshot parent, OneArgFunction observer, boolean ownsParent) {
        super(0, IdSet.EMPTY);
        this.parent = parent;
        this.ownsParent = ownsParent;
        OneArgFunction parentObserver;
        // Falls back to the root snapshot's observer both when the parent is null and when the
        // parent has no read observer.
        if (parent == null || (parentObserver = parent.getReadObserver()) == null) {
            parentObserver = ((RootSnapshot) SnapshotRegistry.current.get()).readObserver;
        }
        this.dispatchContext = SnapshotRegistry.mergeObservers(observer, parentObserver, false);
        // Records the creation time from the shared time source.
        this.startTime = SubmittingIconCache.currentTime();
    }

    @Override
    public final void cancelParent() {
        // Disposed is set before the parent is touched, so this snapshot counts as disposed even
        // when it does not own the parent.
        this.disposed = true;
        if (this.ownsParent) {
            StateSnapshot parent = this.parent;
            if (parent != null) {
                parent.cancelParent();
            }
        }
    }

    @Override
    public final int getId() {
        return getDelegate().getId();
    }

    @Override
    public final IdSet getInvalid() {
        return getDelegate().getInvalid();
    }

    @Override
    public final OneArgFunction getReadObserver() {
        return this.dispatchContext;
    }

    @Override
    public final boolean isReadOnly() {
        return getDelegate().isReadOnly();
    }

    @Override
    public final OneArgFunction getWriteObserver() {
        return null;
    }

    @Override
    public final void nestedActivated() {
        // Nested activation is unsupported and always ends in an exception here.
        ContextOps.unsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        ContextOps.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        getDelegate().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(StateObjectRef state) {
        getDelegate().recordModified(state);
    }

    @Override
    public final StateSnapshot takeNestedSnapshot(OneArgFunction observer) {
        // The caller's observer is merged with this one, and the delegate's nested snapshot gets
        // none of its own; the wrapper carries the merged observer.
        OneArgFunction merged = SnapshotRegistry.mergeObservers(observer, this.dispatchContext, true);
        return SnapshotRegistry.wrapTransparent(getDelegate().takeNestedSnapshot(null), merged, true);
    }

    public final StateSnapshot getDelegate() {
        StateSnapshot parent = this.parent;
        // With no parent, the current snapshot is read again on each call, so forwarded values
        // follow whatever snapshot is current at that moment.
        return parent == null ? (StateSnapshot) SnapshotRegistry.current.get() : parent;
    }
}
