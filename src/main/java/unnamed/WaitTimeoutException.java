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
        // Uses an empty stack trace instead of capturing the current one
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
