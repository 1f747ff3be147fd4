/*
 * Byte sink that combines an okio Sink with an NIO WritableByteChannel and exposes its Buffer.
 * Each write method returns a BufferSink, so calls can be chained.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;

import java.nio.channels.WritableByteChannel;

public interface BufferSink extends Sink, WritableByteChannel {
    Buffer getBuffer();

    BufferSink writeBytes(byte[] bArr);

    BufferSink writeByteString(ByteString byteString);

    BufferSink writeBytesRange(int i, byte[] bArr);

    BufferSink writeDecimalLong(long j);

    BufferSink writeUtf8(String str);
}
