package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Byte source readable as a channel, stream, string or chunks.
 */
public interface ReadableSource extends ChannelLifecycle, ReadableByteChannel {
    String readString(Charset charset);

    InputStream asInputStream();

    int readChunk(ByteBufferTarget byteBufferTarget);

    long transferTo(ChannelSink channelSink);
}
