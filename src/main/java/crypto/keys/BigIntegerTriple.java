/*
 * Mutable holder of two required BigIntegers and one that may be null, with value equality over
 * all three.
 */
package crypto.keys;

import java.math.BigInteger;

public final class BigIntegerTriple {
   public BigInteger first;
   public BigInteger second;
   public BigInteger optional;

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof BigIntegerTriple)) {
         return false;
      }
      BigIntegerTriple triple = (BigIntegerTriple) obj;
      // Null counts as equal only to null: the ternary compares optional with equals when the
      // other side has one, otherwise it needs this side to be null too.
      if (triple.optional != null ? !triple.optional.equals(this.optional) : this.optional != null) {
         return false;
      }
      // first and second must be non-null here and in hashCode, or NullPointerException is thrown.
      return triple.second.equals(this.second) && triple.first.equals(this.first);
   }

   @Override
   public final int hashCode() {
      int hash = this.second.hashCode() ^ this.first.hashCode();
      return this.optional != null ? hash ^ this.optional.hashCode() : hash;
   }
}
