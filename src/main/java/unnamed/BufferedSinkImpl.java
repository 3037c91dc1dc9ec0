/*
 * Wraps a Sink with an in-memory Buffer so that bytes, text and numbers can be appended cheaply
 * and written downstream in larger pieces. Each write method checks the closed flag, appends to
 * the buffer, then calls emitCompleteSegments, which hands only complete-segment bytes to the sink
 * and keeps any partial tail buffered. emit pushes everything buffered, and flush does the same
 * and then flushes the sink. Once close has run, the write, emit and flush methods throw
 * IllegalStateException("closed"), while close itself becomes a no-op.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class BufferedSinkImpl implements BufferedSink {
    /**
     * Set only by close and never cleared. It is read before each write, emit and flush.
     */
    public boolean closed;
    /**
     * Owned by this wrapper and returned as-is by getBuffer, so bytes appended directly to it
     * reach the sink only on a later emit, emitCompleteSegments, flush or close.
     */
    public final Buffer buffer;
    public final Sink sink;

    public BufferedSinkImpl(@NotNull final Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public Buffer getBuffer() {
        return this.buffer;
    }

    @Override
    public BufferedSink writeByteString(final ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendByteString(byteString);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedSink writeDecimalLong(final long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendDecimalLong(v);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedSink writeHexadecimalUnsignedLong(final long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendHexLong(v);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedSink emit() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Writes the whole buffered size, including a partial tail, but does not flush the sink.
        // An empty buffer skips the write call entirely.
        final long size = this.buffer.size;
        if (size > 0L) {
            this.sink.write(this.buffer,size);
        }
        return this;
    }

    @Override
    public BufferedSink writeUtf8CodePoint(final int s) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendCodePoint(s);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Only the byte count the buffer reports as complete segments is written, so a short tail
        // stays here and later appends can join it.
        final long n = this.buffer.completeSegmentByteCount();
        if (n > 0L) {
            this.sink.write(this.buffer,n);
        }
        return this;
    }

    @Override
    public BufferedSink writeUtf8(final String s) {
        Intrinsics.checkNotNullParameter(s, "string");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendUtf8(s);
        return this.emitCompleteSegments();
    }

    @Override
    public long writeAll(final Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // There is no closed check up front. On a closed sink the first successful read still
        // fills the buffer, and then emitCompleteSegments throws.
        long n = 0L;
        while (true) {
            final long read;
            // Reads at most 8192 bytes per pass straight into the buffer until the source returns
            // -1. For example, reads of 8192, 8192 and 3616 followed by -1 return 20000.
            if ((read = source.read(this.buffer,8192L)) == -1L) {
                break;
            }
            n += read;
            // Emitting after each read passes data downstream as it arrives. Whatever is left
            // under a complete segment waits for emit, flush or close.
            this.emitCompleteSegments();
        }
        return n;
    }

    @Override
    public BufferedSink writeUtf8(final int n, final int n2, final String s) {
        Intrinsics.checkNotNullParameter(s, "string");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendUtf8(n,n2,s);
        return this.emitCompleteSegments();
    }

    @Override
    public OutputStream outputStream() {
        return new SinkOutputStream(this,1);
    }

    @Override
    public void close() {
        final Sink sink = this.sink;
        // A second call finds closed already true and does nothing.
        if (!this.closed) {
            Throwable t = null;
            // A failure while writing the remaining bytes is captured instead of thrown, so the
            // sink still gets closed.
            try {
                final long size = this.buffer.size;
                if (size > 0L) {
                    sink.write(this.buffer,size);
                }
            } catch (final Throwable t2) {
                t = t2;
            }
            Throwable t3;
            try {
                sink.close();
                t3 = t;
            } catch (final Throwable t2) {
                // If both the final write and sink.close fail, the write failure is the one
                // rethrown and the close failure is dropped.
                if ((t3 = t) == null) {
                    t3 = t2;
                }
            }
            // The flag is set before rethrowing, so a close that failed still counts as closed and
            // is not retried.
            this.closed = true;
            if (t3 != null) {
                // sneakyThrow never returns. The throw keyword only satisfies the compiler, and
                // the original throwable, checked or not, propagates unwrapped.
                throw BufferedSinkImpl.<RuntimeException>sneakyThrow(t3);
            }
        }
    }

    @Override
    public void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        final long size = this.buffer.size;
        final Sink sink = this.sink;
        if (size > 0L) {
            sink.write(this.buffer,size);
        }
        // The sink is flushed even when nothing was buffered.
        sink.flush();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("buffer(");
        sb.append(this.sink);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int write(final ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "source");
        if (!this.closed) {
            // Copies from the ByteBuffer into the buffer and returns the count reported by
            // buffer.write, before any bytes are emitted.
            final int write = this.buffer.write(byteBuffer);
            this.emitCompleteSegments();
            return write;
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public BufferedSink writeByte(final int n) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendByte(n);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedSink writeInt(final int n) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendInt(n);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedSink writeShort(final int n) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendShort(n);
        return this.emitCompleteSegments();
    }

    @Override
    public void write(final Buffer source, final long n) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!this.closed) {
            // Moves n bytes from the source buffer into this one, then emits complete segments.
            this.buffer.write(source,n);
            this.emitCompleteSegments();
            return;
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public BufferedSink write(final byte[] array) {
        Intrinsics.checkNotNullParameter(array, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendBytes(array);
        return this.emitCompleteSegments();
    }

    @Override
    public BufferedSink write(final byte[] array, final int n, final int n2) {
        Intrinsics.checkNotNullParameter(array, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendBytes(array,n,n2);
        return this.emitCompleteSegments();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as-is with no wrapping.
        throw (T) thrown;
    }
}
