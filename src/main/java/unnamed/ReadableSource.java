/*
 * Declares a byte source that is both an okio Source and a NIO ReadableByteChannel. It adds
 * string, stream, chunk and transfer reads.
 */
package unnamed;

import okio.Buffer;
import okio.Options;
import okio.Source;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ReadableSource extends Source, ReadableByteChannel {
    String readString(Charset charset);

    InputStream asInputStream();

    int readChunk(Options byteBufferTarget);

    long transferTo(Buffer channelSink);
}
