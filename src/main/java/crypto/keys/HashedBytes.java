/*
 * Byte array paired with an int checksum, where equality needs the same checksum and the same
 * array contents.
 */
package crypto.keys;

import java.util.Arrays;

import app.audio.SdkHelper;

public final class HashedBytes {
   public final byte[] bytes;
   public final int checksum;

   public HashedBytes(byte[] bytes, int hash) {
      this.bytes = SdkHelper.Companion.cloneBytes(bytes);
      this.checksum = hash;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj instanceof HashedBytes) {
         HashedBytes other = (HashedBytes) obj;
         // Arrays.equals compares contents, so separate arrays holding equal bytes still match.
         return other.checksum == this.checksum && Arrays.equals(this.bytes, other.bytes);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Starts from length+1 and walks the bytes from last to first as result*257 XOR byte; for
      // bytes {1,2}: 3, then 771^2=769, then 197633^1=197632, and the checksum is XORed in last.
      int result = 0;
      // If bytes is null, the hash is just the checksum.
      if (this.bytes != null) {
         int lastByte = this.bytes.length;
         result = lastByte + 1;
         while (--lastByte >= 0) {
            // Bytes are signed, so a negative byte sign-extends and flips the high bits of the
            // product.
            result = result * 257 ^ this.bytes[lastByte];
         }
      }
      return result ^ this.checksum;
   }
}
