/*
 * Adapts an okio source to java.io.InputStream. Every method branches on kind and casts source to
 * match, so the source passed in must fit the kind chosen. The buffered branch checks for closing
 * first, then serves bytes from its buffer and refills it from upstream only when the buffer is
 * empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;
import okio.RealBufferedSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream over a Buffer when kind is 0, otherwise over a RealBufferedSource.
 */
public final class SourceInputStream
extends InputStream {
    public final int kind;
    public final BufferedSource source;

    /**
     * A kind that does not match the source's real type fails with ClassCastException on the first
     * call, not here.
     */
    public SourceInputStream(BufferedSource readableChannelSource, int n) {
        this.kind = n;
        this.source = readableChannelSource;
    }

    private final void noOp() {
    }

    @Override
    public final int available() throws IOException {
        switch (this.kind) {
            case 0: {
                // Buffer sizes are long, so the value is capped. A buffer of 3,000,000,000 bytes
                // reports 2147483647.
                return (int)Math.min(((Buffer)this.source).size(), Integer.MAX_VALUE);
            }
            default: {
                RealBufferedSource bufferedSource = (RealBufferedSource)this.source;
                if (bufferedSource.closed) {
                    throw new IOException("closed");
                }
                // Only bytes already buffered are counted; nothing is pulled from upstream.
                return (int)Math.min(bufferedSource.bufferField.size(), Integer.MAX_VALUE);
            }
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0: {
                // Closing the plain Buffer does nothing, and its data stays readable.
                break;
            }
            default: {
                ((RealBufferedSource)this.source).close();
                break;
            }
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.kind) {
            case 0: {
                Buffer channelSink = (Buffer)this.source;
                // Masking with 0xFF maps a signed byte to 0 to 255, so a stored byte of -1 returns
                // 255 and cannot be confused with end of stream.
                return channelSink.size() > 0L ? channelSink.readByte() & 0xFF : -1;
            }
            default: {
                RealBufferedSource bufferedSource = (RealBufferedSource)this.source;
                if (bufferedSource.closed) {
                    throw new IOException("closed");
                }
                Buffer channelSink = bufferedSource.bufferField;
                // A refill asks upstream for up to 8192 bytes. A -1 from that read means end of
                // stream.
                return channelSink.size() == 0L && bufferedSource.source.read(channelSink, 8192L) == -1L ? -1 : channelSink.readByte() & 0xFF;
            }
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 0: {
                return ((Buffer)this.source) + ".inputStream()";
            }
            default: {
                return ((RealBufferedSource)this.source) + ".inputStream()";
            }
        }
    }

    @Override
    public final int read(byte[] byArray, int n, int n2) throws IOException {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(byArray, "sink");
                return ((Buffer)this.source).read(byArray, n, n2);
            }
            default: {
                Intrinsics.checkNotNullParameter(byArray, "data");
                RealBufferedSource bufferedSource = (RealBufferedSource)this.source;
                if (bufferedSource.closed) {
                    throw new IOException("closed");
                }
                // An offset or count that falls outside the array is rejected before anything is
                // read.
                Util.checkOffsetAndCount(byArray.length, n, n2);
                Buffer channelSink = bufferedSource.bufferField;
                // At most one refill happens, so a call can return fewer bytes than requested even
                // before the end.
                return channelSink.size() == 0L && bufferedSource.source.read(channelSink, 8192L) == -1L ? -1 : channelSink.read(byArray, n, n2);
            }
        }
    }
}
