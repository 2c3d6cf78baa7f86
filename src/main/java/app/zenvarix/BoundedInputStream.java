/*
 * Wraps a stream so that at most limit bytes can be read or skipped, counting them in position; a
 * negative limit turns the bound off. mark and reset save and restore position alongside the
 * wrapped stream's own mark. Closing passes through to the wrapped stream while closeUnderlying is
 * true.
 */
package app.zenvarix;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends FilterInputStream {
    public final long limit;
    public long position;
    public long mark = -1;
    public boolean closeUnderlying = true;

    public BoundedInputStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    public final boolean isLimitReached() {
        return this.limit >= 0 && position >= limit;
    }

    @Override
    public int available() throws IOException {
        return isLimitReached() ? 0 : in.available();
    }

    @Override
    public void close() throws IOException {
        if (closeUnderlying) {
            in.close();
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        in.mark(readLimit);
        mark = position;
    }

    @Override
    public boolean markSupported() {
        return in.markSupported();
    }

    @Override
    public int read() throws IOException {
        if (isLimitReached()) {
            return -1;
        }
        int result = in.read();
        // Counted even when in.read returns -1, so position can pass the number of bytes actually
        // delivered.
        position++;
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (isLimitReached()) {
            return -1;
        }
        // Clamps the request to the bytes left. For example, limit 10, position 7 and len 100 ask
        // for only 3; the cast cannot truncate because the minimum is at most len.
        var maxRead = limit >= 0 ? (int) Math.min(len, limit - position) : len;
        int bytesRead = in.read(b, off, maxRead);
        if (bytesRead == -1) {
            return -1;
        }
        position += bytesRead;
        return bytesRead;
    }

    @Override
    public synchronized void reset() throws IOException {
        in.reset();
        position = mark;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skips are clamped the same way as reads, and only the count the wrapped stream really
        // skipped is added to position.
        long toSkip = limit >= 0 ? Math.min(n, limit - position) : n;
        long skippedBytes = in.skip(toSkip);
        position += skippedBytes;
        return skippedBytes;
    }

    @Override
    public String toString() {
        return in.toString();
    }
}
