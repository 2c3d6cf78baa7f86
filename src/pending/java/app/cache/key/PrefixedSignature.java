/*
 * Combines an int with another key. Equality needs both the number and the wrapped key to match,
 * and the digest gets the wrapped key's bytes followed by the number.
 */
package app.cache.key;

import h7.p_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import l6.e_2;

public final class PrefixedSignature implements e_2 {
    public final int number;
    public final e_2 wrapped;

    public PrefixedSignature(int number, e_2 key) {
        this.number = number;
        this.wrapped = key;
    }

    @Override
    public void a(MessageDigest digest) {
        this.wrapped.a(digest);
        // ByteBuffer is big-endian by default, so the number adds 4 bytes after the wrapped key's
        // bytes; for example, 1 adds 00 00 00 01.
        digest.update(ByteBuffer.allocate(4).putInt(this.number).array());
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PrefixedSignature)) {
            return false;
        }
        PrefixedSignature signature = (PrefixedSignature) object;
        return this.number == signature.number && this.wrapped.equals(signature.wrapped);
    }

    @Override
    public int hashCode() {
        e_2 wrapped = this.wrapped;
        return p_2.h(this.number, wrapped);
    }
}
