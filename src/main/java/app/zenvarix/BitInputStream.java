/*
 * Reads unsigned values of up to 63 bits from a byte stream in little- or big-endian bit order.
 * Bytes are pulled one at a time into a 64-bit cache, and bitCount counts the unread bits in it.
 * readBits tops the cache up, then takes bits from it or splices in part of one more byte. A
 * negative return means the stream ended first.
 */
package app.zenvarix;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class BitInputStream implements Closeable {
    /**
     * masks[n] has the low n bits set, e.g. masks[3] is 7; masks[0] stays 0.
     */
    public static final long[] masks = new long[64];

    static {
        long maxInt = 0;
        for (int i = 1; i <= 63; i++) {
            maxInt = (maxInt << 1) + 1;
            masks[i] = maxInt;
        }
    }

    public final app.stream.ByteStream source;
    public final java.nio.ByteOrder order;
    public long cache;
    public int bitCount;

    public BitInputStream(InputStream source, java.nio.ByteOrder order) {
        this.source = new app.stream.ByteStream(source, 1);
        this.order = order;
    }

    public final long readBits(int count) throws IOException {
        if (count < 0 || count > 63) {
            throw new IOException("count must not be negative or greater than 63");
        }

        // Fill cache
        while (bitCount < count && bitCount < 57) {
            // Filling stops at 57 bits because a byte added at 56 still fits in 64 bits, while one
            // added at 57 would not.
            long b = source.read();
            if (b < 0) {
                return -1;
            }
            // Little-endian puts each new byte above the cached bits, so the oldest bits stay
            // lowest. Big-endian shifts old bits up and puts the new byte at the bottom.
            if (order == java.nio.ByteOrder.LITTLE_ENDIAN) {
                cache |= b << bitCount;
            } else {
                cache = cache << 8 | b;
            }
            this.bitCount += 8;
        }

        // Get result
        if (bitCount < count) {
            // Reached only with 57 to 62 bits cached. For example, count 63 with 58 cached takes 5
            // bits from the next byte and keeps its other 3.
            int prevBitCount = bitCount;
            int bitsToAddCount = count - prevBitCount;
            int bitsToKeepCount = 8 - bitsToAddCount;
            long nextByte = source.read();
            if (nextByte < 0) {
                return nextByte;
            }

            final long bitsToAdd;
            final long bitsToKeep;
            if (order == java.nio.ByteOrder.LITTLE_ENDIAN) {
                bitsToAdd = nextByte & masks[bitsToAddCount];
                cache |= bitsToAdd << bitCount;
                bitsToKeep = nextByte >>> bitsToAddCount & masks[bitsToKeepCount];
            } else {
                cache <<= bitsToAddCount;
                bitsToAdd = nextByte >>> bitsToKeepCount & masks[bitsToAddCount];
                cache |= bitsToAdd;
                bitsToKeep = nextByte & masks[bitsToKeepCount];
            }
            bitCount = bitsToKeepCount;
            long bitsOut = cache & masks[count];
            cache = bitsToKeep;
            return bitsOut;
        }

        // bitCount >= count
        else {
            return this.readCached(count);
        }
    }

    /**
     * Takes count bits, which must not exceed bitCount, without reading the source. Big-endian
     * leaves the taken bits in the cache, since lowering bitCount alone marks them as used.
     */
    public final long readCached(int count) {
        final long bitsOut;
        if (order == java.nio.ByteOrder.LITTLE_ENDIAN) {
            bitsOut = cache & masks[count];
            cache >>>= count;
        } else {
            bitsOut = (cache >> (bitCount - count)) & masks[count];
        }
        bitCount -= count;
        return bitsOut;
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }
}
