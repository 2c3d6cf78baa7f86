/*
 * Pairs a MessageDigest with a StateVerifier so the digest can be held in a Glide FactoryPools
 * pool, which reads the verifier through getVerifier.
 */
package app.cache2;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class MessageDigestHasher implements FactoryPools.Poolable {
    public final StateVerifier buffer = StateVerifier.newInstance();
    public final MessageDigest digest;

    public MessageDigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // FactoryPools.Poolable
    public final StateVerifier getVerifier() {
        return this.buffer;
    }
}
