package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class HttpResponseBody implements Closeable {
    public BodyReader reader;

    @Override
    public void close() {
        IoUtils.closeQuietly(source());
    }

    /**
     * Reads the whole body as one string and closes the source in both the success and the failure
     * path.
     */
    public final String readText() {
        ReadableChannelSource source = source();
        String text;
        try {
            ContentTypeInfo type = contentType();
            Charset charset;
            // Falls back to TextCharsets.DEFAULT when there is no content type or it yields no
            // charset.
            if (type == null || (charset = type.charsetOr(TextCharsets.DEFAULT)) == null) {
                charset = TextCharsets.DEFAULT;
            }
            text = source.readString(IoUtils.bomAwareCharset(source, charset));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // The source is closed with the pending exception before that exception
                // propagates.
                ChainCleanerBase.closeFinally(source, e);
            }
        }
        ChainCleanerBase.closeFinally(source, null);
        return text;
    }

    public abstract long contentLength();

    public abstract ContentTypeInfo contentType();

    public abstract ReadableChannelSource source();
}
