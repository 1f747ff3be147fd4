/*
 * OkHttp chain cleaner that asks the platform's X509TrustManagerExtensions to validate a server
 * chain for a hostname, and returns the chain that check produces. Equality and hashing follow the
 * identity of the wrapped trust manager, so two wrappers around the same manager are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.CertificateChainCleaner;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerWrapper extends CertificateChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public TrustManagerWrapper(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TrustManagerWrapper && ((TrustManagerWrapper) o).trustManager == trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(trustManager);
    }

    @Override
    public final List clean(List chain, String hostname) {
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            // checkServerTrusted takes an array, so the list is turned into one; an empty chain
            // gives an empty array.
            X509Certificate[] certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
            try {
                // Validation always uses the auth type "RSA", and the returned list is the chain
                // as the platform reports it.
                List<X509Certificate> list = extensions.checkServerTrusted(certificates, "RSA", hostname);
                Intrinsics.checkNotNullExpressionValue(list, "x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)");
                return list;
            } catch (CertificateException e) {
                // A CertificateException becomes an SSLPeerUnverifiedException with the same
                // message, keeping the original as its cause.
                Throwable unverified = new SSLPeerUnverifiedException(e.getMessage());
                unverified.initCause(e);
                throw unverified;
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked SSLPeerUnverifiedException above, is rethrown
            // unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
