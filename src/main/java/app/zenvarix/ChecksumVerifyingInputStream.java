/*
 * Computes a CRC32 over the bytes read. Once the expected size has been consumed, it compares that
 * value with the expected one and throws IOException on a mismatch.
 */
package app.zenvarix;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public final class ChecksumVerifyingInputStream extends CheckedInputStream {
    public final long expected;
    public long remaining;

    public ChecksumVerifyingInputStream(InputStream in, long size, long expected) {
        super(in, new CRC32());
        this.expected = expected;
        this.remaining = size;
    }

    public final void verifyChecksum() throws IOException {
        // Checks only once remaining reaches zero or below, so a stream that ends early is not
        // checked here.
        if (remaining <= 0)
        {
            long checksumInt = getChecksum().getValue();
            if (expected != checksumInt){
                throw new IOException("Checksum verification failed");
            }

        }
    }

    @Override
    public int read(byte[] dst, int off, int byteCount) throws IOException {
        if (byteCount == 0)
            return  0;

        int bytesRead = super.read(dst, off, byteCount);
        if (bytesRead >= 0)
            remaining -= bytesRead;

        verifyChecksum();

        return bytesRead;
    }

    @Override
    public int read() throws IOException {
        // After size bytes, single-byte reads return -1 without touching the wrapped stream; the
        // bulk read has no such guard.
        if (remaining <= 0)
            return -1;

        int b = super.read();
        if (b >= 0)
            remaining--;

        // Run checks even for end of file in case there are no bytes to read
        verifyChecksum();

        return b;
    }
}
