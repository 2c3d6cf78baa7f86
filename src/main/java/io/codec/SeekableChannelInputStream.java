/*
 * InputStream over a SeekableByteChannel that reads from the channel's current position and stops
 * after a byte budget set at construction. Reads go through a reused ByteBuffer. A request larger
 * than that buffer gets a temporary buffer of its own size. close does nothing, so the caller
 * still owns the channel and must close it.
 */
package io.codec;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

/**
 * Reads at most a fixed number of bytes from a channel; closing does not close the channel.
 */
public final class SeekableChannelInputStream extends InputStream {

    /**
     * Budget left to read; it counts down with each byte that is delivered.
     */
    public long bytesRemaining;

    public final ByteBuffer buf;

    public final SeekableByteChannel channel;

    @Override
    public final void close() {
    }

    public SeekableChannelInputStream(SeekableByteChannel seekableByteChannel, long size) {
        this.channel = seekableByteChannel;
        this.bytesRemaining = size;
        // The buffer size is the budget capped at 8192: a size of 100 gives a 100-byte buffer,
        // while 0, a negative size or 10000 gives 8192.
        if (size >= 8192 || size <= 0) {
            this.buf = ByteBuffer.allocate(8192);
        } else {
            this.buf = ByteBuffer.allocate((int) size);
        }
    }

    @Override
    public final int read() throws IOException {
        long remaining = this.bytesRemaining;
        if (remaining <= 0) {
            return -1;
        }
        // The budget is reduced before the channel is read, so it drops by one even when the
        // channel returns -1 at end of data.
        this.bytesRemaining = remaining - 1;
        this.buf.rewind().limit(1);
        int read = this.channel.read(this.buf);
        this.buf.flip();
        if (read < 0) {
            return read;
        }
        return this.buf.get() & 255;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining <= 0) {
            return -1;
        }
        // The request is clipped to the budget: with 5 bytes left and len 100, at most 5 bytes are
        // read.
        if (((long) len) > remaining) {
            len = (int) remaining;
        }
        ByteBuffer bb = this.buf;
        int retlen;
        if (len <= bb.capacity()) {
            bb.rewind().limit(len);
            retlen = this.channel.read(bb);
            bb.flip();
        } else {
            // Larger requests use a temporary buffer of the requested size
            bb = ByteBuffer.allocate(len);
            retlen = this.channel.read(bb);
            bb.flip();
        }
        // Only a non-negative count is copied into b and taken off the budget; -1 is passed back
        // to the caller unchanged.
        if (retlen >= 0) {
            bb.get(b, off, retlen);
            this.bytesRemaining -= (long) retlen;
        }
        return retlen;
    }
}
