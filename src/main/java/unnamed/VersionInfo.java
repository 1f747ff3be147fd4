/*
 * Version record ordered by major, then minor; name and description play no part. compareTo
 * returns the raw difference, so 2.1 against 1.9 gives 1 and 1.3 against 1.5 gives -2.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VersionInfo implements Comparable {
    public final String description;
    public final String name;
    public final int major;
    public final int minor;

    public VersionInfo(int i, int i2, String str, String str2) {
        this.major = i;
        this.minor = i2;
        this.name = str;
        this.description = str2;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionInfo versionInfo = (VersionInfo) obj;
        Intrinsics.checkNotNullParameter(versionInfo, "other");
        int i = this.major - versionInfo.major;
        return i == 0 ? this.minor - versionInfo.minor : i;
    }
}
