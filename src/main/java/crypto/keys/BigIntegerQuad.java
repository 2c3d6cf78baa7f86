/*
 * Immutable holder of three BigInteger numbers plus a HashedBytes key, whose equality and hash use
 * only the three numbers.
 */
package crypto.keys;

import java.math.BigInteger;

public final class BigIntegerQuad {

    public final BigInteger first;
    public final BigInteger second;
    public final BigInteger third;
    public final HashedBytes key;

    /**
     * Arguments arrive in the order first, third, second, key, so a caller that swaps the two
     * middle arguments silently exchanges third and second.
     */
    public BigIntegerQuad(BigInteger optional, BigInteger third, BigInteger second, HashedBytes fourth) {
        this.second = second;
        this.third = third;
        this.first = optional;
        this.key = fourth;
    }

    @Override
    public final boolean equals(Object o) {
       if (!(o instanceof BigIntegerQuad)) return false;
       BigIntegerQuad other = (BigIntegerQuad) o;
       // The key is never compared, so quads that differ only in key are equal, and any null
       // number here throws NullPointerException.
       if (other.first.equals(this.first)) {
          return other.third.equals(this.third) && other.second.equals(this.second);
       } else {
          return false;
       }
    }

    @Override
    public final int hashCode() {
       // XORs the three numbers' hashes and leaves out key, which keeps it consistent with equals.
       return this.second.hashCode() ^ this.third.hashCode() ^ this.first.hashCode();
    }
}
