package app.cache2;

import java.security.MessageDigest;

/**
 * Pooled holder pairing one MessageDigest with the buffer that a() returns.
 */
public final class MessageDigestHasher implements i7.e_2 {
    public final i7.h_2 buffer = new i7.h_2();
    public final MessageDigest digest;

    public MessageDigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // i7.e_2
    public final i7.h_2 a() {
        return this.buffer;
    }
}
