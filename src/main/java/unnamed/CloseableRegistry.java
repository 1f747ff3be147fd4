/*
 * Keeps AutoCloseable objects in an insertion-ordered set that is guarded by lock. Before each add
 * it checks the volatile closed flag.
 */
package unnamed;

import androidx.lifecycle.viewmodel.internal.SynchronizedObject;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public volatile boolean closed;

    public final SynchronizedObject lock;

    public final LinkedHashMap tagMap;

    public final LinkedHashSet closeables;

    public CloseableRegistry() {
        this.lock = new SynchronizedObject();
        this.tagMap = new LinkedHashMap();
        this.closeables = new LinkedHashSet();
    }

    /**
     * Does nothing for null. Any exception from close is rethrown wrapped in an unchecked
     * RuntimeException, so callers need no throws clause.
     */
    public static void closeOrThrow(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void addCloseable(AutoCloseable autoCloseable) {
        Intrinsics.checkNotNullParameter(autoCloseable, "closeable");
        // Once closed is true, the argument is closed at once instead of being kept. The flag is
        // read outside the lock.
        if (closed) {
            closeOrThrow(autoCloseable);
            return;
        }
        synchronized (lock) {
            closeables.add(autoCloseable);
        }
    }
}
