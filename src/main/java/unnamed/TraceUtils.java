/*
 * Reports whether Android tracing is on; Trace.isEnabled exists only from Android Q, so older
 * releases report false.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

public abstract class TraceUtils {
    public static boolean isTracingEnabled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        return Trace.isEnabled();
    }
}
