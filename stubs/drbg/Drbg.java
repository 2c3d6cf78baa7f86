/*
 * Stand-in for the payment SDK's CTR-DRBG state (R8 renamed into package drbg; built by
 * ViewRegistrar.createDrbg over a BouncyCastle block cipher and entropy source). The SDK's own
 * derivation and update functions are not in the tree and can't be had, so they refuse to run.
 */
package drbg;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.prng.EntropySource;

public final class Drbg {
    public static final Object lock = new Object();

    public long reseedCounter;
    public boolean reseedPending;
    public EntropySource entropySource;
    public BlockCipher engine;
    public int securityStrength;
    public byte[] key;
    public byte[] counterBlock;

    public byte[] derive(int bits, byte[] seedMaterial) {
        throw new UnsupportedOperationException("the SDK's DRBG is not available here");
    }

    public void update(byte[] providedData, byte[] key, byte[] counterBlock) {
        throw new UnsupportedOperationException("the SDK's DRBG is not available here");
    }
}
