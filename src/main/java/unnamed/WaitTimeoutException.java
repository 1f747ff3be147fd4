package unnamed;

import java.util.concurrent.CancellationException;

/**
 * As a CancellationException, it is handled by any code that catches that type.
 */
public final class WaitTimeoutException extends CancellationException {

    public WaitTimeoutException(long timeMillis) {
        super("Timed out waiting for " + timeMillis + " ms");
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Uses a shared stack trace instead of capturing the current one
        this.setStackTrace(StackTraceHolder.stackTrace);
        return this;
    }
}
