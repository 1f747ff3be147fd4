/*
 * Outgoing data sink for an HTTP/2 stream. Written bytes gather in a local buffer and leave in
 * chunks bounded by the stream's write window. write sends data as long as at least 16384 bytes
 * are buffered, flush drains the buffer and flushes the connection, and close drains the rest with
 * end of stream set on the final chunk. Flags and window counters are read and changed under the
 * stream's monitor, while connection writes happen outside it.
 */
package unnamed;

public final class PipeSink implements Sink {
    public final Buffer buffer = new Buffer();
    public boolean closed;
    /**
     * Fixed at construction. When true, writeSegment does not wait for window space.
     */
    public final boolean finishedWriting;
    public final Http2Stream this$0;

    public PipeSink(Http2Stream http2Stream, boolean z) {
        this.this$0 = http2Stream;
        this.finishedWriting = z;
    }

    @Override // unnamed.Sink
    public final void close() {
        Http2Stream http2Stream = this.this$0;
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        boolean outFinished;
        synchronized (http2Stream) {
            // A close on an already-closed sink returns immediately.
            if (this.closed) {
                return;
            }
            synchronized (http2Stream) {
                // outFinished is true only when the stream has no error code, so a failed stream
                // with an empty buffer sends no empty final frame.
                outFinished = http2Stream.errorCode == 0;
            }
        }
        Http2Stream http2Stream2 = this.this$0;
        if (!http2Stream2.sink.finishedWriting) {
            // Buffered data is sent with end of stream requested, and writeSegment sets the flag
            // only on the chunk that empties the buffer. With nothing buffered, an empty data
            // frame carries the flag instead.
            if (this.buffer.size > 0L) {
                while (this.buffer.size > 0L) {
                    writeSegment(true);
                }
            } else if (outFinished) {
                http2Stream2.connection.writeData(http2Stream2.id, true, null, 0L);
            }
        }
        synchronized (this.this$0) {
            this.closed = true;
        }
        // The flush and the cancel check run after closed is set, so cancelStreamIfNecessary sees
        // this side as closed.
        this.this$0.connection.flush();
        this.this$0.cancelStreamIfNecessary();
    }

    @Override // unnamed.Sink
    public final void flush() {
        Http2Stream http2Stream = this.this$0;
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        synchronized (http2Stream) {
            http2Stream.checkOutNotClosed();
        }
        // Each chunk is flushed to the connection as soon as it is written, until the buffer is
        // empty.
        while (this.buffer.size > 0) {
            writeSegment(false);
            this.this$0.connection.flush();
        }
    }

    @Override // unnamed.Sink
    public final Timeout timeout() {
        return this.this$0.writeTimeout;
    }

    @Override // unnamed.Sink
    public final void write(Buffer source, long j) {
        Checks.checkNotNullParameter(source, "source");
        byte[] bArr = Util.EMPTY_BYTE_ARRAY;
        Buffer buffer = this.buffer;
        buffer.write(source, j);
        // A remainder smaller than 16384 bytes waits for flush or close. Because writeSegment
        // sends min(window, buffered), a wide window lets the first call send, for example, all
        // 40000 buffered bytes.
        while (buffer.size >= 16384) {
            writeSegment(false);
        }
    }

    public final void writeSegment(boolean z) {
        long min;
        boolean z2;
        Http2Stream http2Stream = this.this$0;
        synchronized (http2Stream) {
            http2Stream.writeTimeout.enter();
            try {
                // Wait for write window space unless the stream is finished, closed or failed
                while (http2Stream.writeBytesTotal >= http2Stream.writeBytesMaximum && !this.finishedWriting && !this.closed) {
                    int errorCode;
                    synchronized (http2Stream) {
                        errorCode = http2Stream.errorCode;
                    }
                    if (errorCode != 0) {
                        break;
                    }
                    http2Stream.waitForIo();
                }
            } finally {
                http2Stream.writeTimeout.exit();
            }
            http2Stream.checkOutNotClosed();
            // The chunk size is the smaller of the remaining window and the buffered size. For
            // example, a window of 10000 with 25000 bytes buffered sends 10000. That amount is
            // reserved in writeBytesTotal before the lock is released.
            min = Math.min(http2Stream.writeBytesMaximum - http2Stream.writeBytesTotal, this.buffer.size);
            http2Stream.writeBytesTotal += min;
            // End of stream is flagged only when the caller asked for it and this chunk empties
            // the buffer.
            z2 = z && min == this.buffer.size;
        }
        // The data write runs outside the stream lock but still under the write timeout.
        this.this$0.writeTimeout.enter();
        try {
            Http2Stream http2Stream2 = this.this$0;
            http2Stream2.connection.writeData(http2Stream2.id, z2, this.buffer, min);
        } finally {
            this.this$0.writeTimeout.exit();
        }
    }
}
