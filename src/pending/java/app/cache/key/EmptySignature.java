/*
 * Stands for a key with no content: its a method adds nothing to the digest, and the single shared
 * instance is EMPTY.
 */
package app.cache.key;

import java.security.MessageDigest;

import l6.e_2;

public final class EmptySignature implements e_2 {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void a(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
