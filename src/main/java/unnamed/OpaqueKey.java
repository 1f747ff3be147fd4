/*
 * Wraps a single String so that two instances are equal exactly when their keys are equal.
 * hashCode is taken from the key, which keeps equal instances in the same hash bucket.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String str) {
        this.key = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpaqueKey)) {
            return false;
        }
        OpaqueKey opaqueKey = (OpaqueKey) obj;
        String key = this.key;
        String key2 = opaqueKey.key;
        return Intrinsics.areEqual(key, key2);
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return "OpaqueKey(key=" + this.key + ")";
    }
}
