/*
 * Checks the Conscrypt library's reported version against a minimum and asks OkHttp's
 * ConscryptPlatform whether Conscrypt is supported.
 */
package unnamed;

import okhttp3.internal.platform.ConscryptPlatform;
import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {

    // True for Conscrypt 2.1.0 and later.
    public static boolean isConscryptVersionSupported() {
        final Conscrypt.Version version = Conscrypt.version();
        // Major 2 with minor 1 passes for any patch since patch >= 0 holds; 2.0.x fails, while
        // 2.5.0 and 3.0.0 pass.
        return version.major() == 2 ? (version.minor() != 1 ? version.minor() > 1 : version.patch() >= 0) : version.major() > 2;
    }

    public static boolean isEnabled() {
        return ConscryptPlatform.Companion.isSupported();
    }
}
