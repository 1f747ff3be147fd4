package unnamed;

import java.nio.channels.WritableByteChannel;

/**
 * Each write method returns a BufferSink, allowing calls to be chained.
 */
public interface BufferSink extends DataSink, WritableByteChannel {
    ChannelSink getBuffer();

    BufferSink writeBytes(byte[] bArr);

    BufferSink writeByteString(ByteString byteString);

    BufferSink writeBytesRange(int i, byte[] bArr);

    BufferSink writeDecimalLong(long j);

    BufferSink writeUtf8(String str);
}
