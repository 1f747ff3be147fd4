/*
 * A coroutine that, once it completes, wakes the thread stored in blockedThread by unparking it;
 * delegate is only stored here.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.ParentJob;
import java.util.concurrent.locks.LockSupport;

public final class BlockingContinuation extends AbstractCoroutine {

    public final Thread blockedThread;
    public final ParentJob delegate;

    public BlockingContinuation(CoroutineContext parentContext, Thread blockedThread, ParentJob delegate) {
        super(parentContext, true, true);
        this.blockedThread = blockedThread;
        this.delegate = delegate;
    }

    @Override
    public final void afterCompletion(Object value) {
        // When completion runs on the blocked thread itself, that thread is not parked, so no
        // unpark is needed.
        if (!Intrinsics.areEqual(Thread.currentThread(), blockedThread)) {
            LockSupport.unpark(blockedThread);
        }
    }
}
