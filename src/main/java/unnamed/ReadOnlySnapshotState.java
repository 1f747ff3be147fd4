/*
 * Implements a Snapshot that refuses writes and carries the observer addressValue while holding a
 * delegate Snapshot. The constructor calls k() on the delegate and c() later calls l() on it, so
 * each instance pairs one call of each. t() makes a new instance over the same delegate, with the
 * observers merged, and that instance calls k() on the delegate again.
 */
package unnamed;

public final class ReadOnlySnapshotState extends Snapshot {
    public final UnaryFunction addressValue;
    public final Snapshot delegate;

    public ReadOnlySnapshotState(int i, IdSet idSet, UnaryFunction unaryFunction, Snapshot snapshotState) {
        super(i, idSet);
        this.addressValue = unaryFunction;
        this.delegate = snapshotState;
        snapshotState.k();
    }

    @Override // unnamed.Snapshot
    public final void c() {
        // Once c is true the method returns at once, so the delegate's l() and the pin release run
        // at most once per instance.
        if (this.c) {
            return;
        }
        if (this.b != this.delegate.d()) {
            a();
        }
        this.delegate.l();
        this.c = true;
        Object lock = GlobalCounters.lock;
        synchronized (lock) {
            int i = this.d;
            // releasePinning runs only for a non-negative d, and d is then set to -1, so a later
            // pass cannot release the same value again.
            if (i >= 0) {
                GlobalCounters.releasePinning(i);
                this.d = -1;
            }
        }
    }

    @Override // unnamed.Snapshot
    public final void m() {
    }

    @Override // unnamed.Snapshot
    public final void n(TrackedState trackedState) {
        Object invalid = GlobalCounters.globalState;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override // unnamed.Snapshot
    public final boolean g() {
        return true;
    }

    @Override // unnamed.Snapshot
    public final UnaryFunction i() {
        return null;
    }

    @Override // unnamed.Snapshot
    public final UnaryFunction f() {
        return this.addressValue;
    }

    @Override // unnamed.Snapshot
    public final Snapshot t(UnaryFunction unaryFunction) {
        return new ReadOnlySnapshotState(this.b, this.a, GlobalCounters.mergeObservers(unaryFunction, this.addressValue, true), this.delegate);
    }

    @Override // unnamed.Snapshot
    public final void k() {
        ErrorHelpers.unsupportedOperation();
        throw null;
    }

    @Override // unnamed.Snapshot
    public final void l() {
        ErrorHelpers.unsupportedOperation();
        throw null;
    }
}
