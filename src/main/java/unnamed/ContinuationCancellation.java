/*
 * Exceptional completion for a cancelled continuation: it keeps the given cause, or, when the
 * cause is null, creates a CancellationException naming the continuation. _resumed is an int flag
 * changed atomically through the static updater.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ContinuationCancellation extends CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellation.class, "_resumed");
    private volatile int _resumed = 0;

    public ContinuationCancellation(Continuation task, Throwable th, boolean z) {
        super(th == null ? new CancellationException("Continuation " + task + " was cancelled normally") : th, z);
    }
}
