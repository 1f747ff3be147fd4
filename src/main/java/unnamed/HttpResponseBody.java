/*
 * Base for an HTTP response body whose bytes come from a source supplied by the subclass. close
 * quietly closes that source, and readText consumes it once into a string.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

public abstract class HttpResponseBody implements Closeable {
    public Reader reader;

    @Override
    public void close() {
        Util.closeQuietly(source());
    }

    public final String readText() throws IOException {
        BufferedSource source = source();
        String text;
        try {
            MediaType type = contentType();
            Charset charset;
            // Falls back to Charsets.UTF_8 when there is no content type or it yields no
            // charset.
            if (type == null || (charset = type.charset(Charsets.UTF_8)) == null) {
                charset = Charsets.UTF_8;
            }
            // A byte-order mark at the start of the data, if present, decides the charset;
            // otherwise the content-type charset or UTF-8 is used.
            text = source.readString(Util.readBomAsCharset(source, charset));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // Closes the source and rethrows the original failure, so the source is closed on
                // the error path as well as the normal one.
                CloseableKt.closeFinally(source, e);
            }
        }
        CloseableKt.closeFinally(source, null);
        return text;
    }

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract BufferedSource source();
}
