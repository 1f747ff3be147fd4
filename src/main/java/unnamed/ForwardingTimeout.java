/*
 * Okio Timeout that forwards every query and every setting call to a delegate instead of keeping
 * its own deadline or timeout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {
    /**
     * Public and not final: assigning a new delegate sends all later calls to it.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final Timeout clearDeadline() {
        // Setter-style calls return the delegate's result, not this wrapper, so a chained call
        // continues on the delegate.
        return this.delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long j) {
        return this.delegate.deadlineNanoTime(j);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final Timeout timeout(long j, TimeUnit timeUnit) {
        // A null unit is rejected here, before the call reaches the delegate.
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        return this.delegate.timeout(j, timeUnit);
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public final void throwIfReached() throws IOException {
        // Deadline checks use the delegate's state only, since this object stores none.
        this.delegate.throwIfReached();
    }
}
