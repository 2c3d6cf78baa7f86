/*
 * Turns an e_2 key into a hex string of its message digest and memoizes it in sizeCache.
 * calculateHexStringDigest borrows a MessageDigestHasher from digestPool, lets the key write into
 * its digest, and encodes the bytes into the shared p_2.b buffer under that buffer's lock;
 * getSafeKey consults the cache first and stores the string afterwards.
 */
package app.cache2;

import h7.l_2;
import h7.p_2;
import l6.e_2;

public final class SafeKeyGenerator {
    public final i7.d_2 digestPool = i7.g_2.a(10, new k4.b_2(10));
    public final l_2 sizeCache = new l_2(1000L);

    public final String calculateHexStringDigest(e_2 key) {
        MessageDigestHasher messageDigestHasher = (MessageDigestHasher) this.digestPool.acquire();
        String hex;
        try {
            key.a(messageDigestHasher.digest);
            byte[] bytes = messageDigestHasher.digest.digest();
            char[] hexBuffer = p_2.b;
            synchronized (hexBuffer) {
                for (int i = 0; i < bytes.length; i++) {
                    byte value = bytes[i];
                    int index = i * 2;
                    char[] hexChars = p_2.a;
                    // Each byte fills two slots, high nibble first: 0x3C picks table entries 3 and
                    // 12 at positions 2i and 2i+1.
                    hexBuffer[index] = hexChars[(value & 0xff) >>> 4];
                    hexBuffer[index + 1] = hexChars[value & 0xf];
                }
                hex = new String(hexBuffer);
            }
        } finally {
            // The hasher goes back to the pool even when hashing throws.
            this.digestPool.release(messageDigestHasher);
        }
        return hex;
    }

    public final String getSafeKey(e_2 key) {
        String str;
        synchronized (this.sizeCache) {
            str = (String) this.sizeCache.a(key);
        }
        if (str == null) {
            str = calculateHexStringDigest(key);
        }
        // The key is put again even on a cache hit.
        synchronized (this.sizeCache) {
            this.sizeCache.d(key, str);
        }
        return str;
    }
}
