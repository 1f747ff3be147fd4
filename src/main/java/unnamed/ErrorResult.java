package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * An error outcome of PalletsResult that holds a non-null message and compares and hashes by that
 * message alone.
 */
public final class ErrorResult implements PalletsResult {
    public final String message;

    public ErrorResult(final String message) {
        super();
        // A null message throws here, which lets hashCode call message.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResult)) {
            return false;
        }
        final ErrorResult errorResult = (ErrorResult) o;
        return Intrinsics.areEqual(this.message, errorResult.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ')';
    }
}
