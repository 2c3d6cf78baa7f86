/*
 * Converts between hex strings and bytes, checks that the caller runs on the main looper, and
 * parses decimal strings into unsigned 64-bit and 32-bit values. The parsers return null instead
 * of throwing on bad input or overflow. The file-level suppression lets them call checkRadix,
 * which is not public. Both parsers share one algorithm and differ only in width.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imaging

import android.os.Looper
import java.security.KeyStore

object ByteUtils {
    var ready: Boolean = true
    var active: Boolean = false
    var keyStore: KeyStore? = null

    fun fromHex(hex: String): ByteArray {
        // Two characters make one byte, high nibble first: "0aFF" gives 0x0A and 0xFF. Case does
        // not matter, and an odd length or a non-hex character throws IllegalArgumentException.
        require(hex.length % 2 == 0) { "Expected a string of even length" }

        val bytes = ByteArray(hex.length / 2)
        for (i in 0 until hex.length step 2) {
            val high = Character.digit(hex[i].code, 16)
            val low = Character.digit(hex[i + 1].code, 16)
            if (high == -1 || low == -1) {
                throw IllegalArgumentException("input is not hexadecimal")
            }
            bytes[i / 2] = ((high * 16) + low).toByte()
        }
        return bytes
    }

    fun assertMainThread() {
        // On a thread with no looper, myLooper() is null, which also fails the check.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("Must be called from the main thread.")
        }
    }

    /**
     * Despite the name, the result is unsigned. Empty input, a lone "+", a leading "-" or any
     * other non-digit gives null; a single leading "+" is skipped.
     */
    fun parseLong(s: String): ULong? {
        val radix = 10;
        checkRadix(radix);

        val len = s.length;
        if (len == 0) {
            return null;
        }

        var i = 0;
        var firstRadixDigitLimit = 512409557603043100uL;

        val firstChar = s[0];
        if (firstChar < '0') { // Possible leading "+" or "-"
            if (len == 1 || firstChar != '+') {
                return null;
            }

            i = 1;
        }

        val radixL = radix.toULong();
        var result = 0uL;
        while (i < len) {
            val digit = Character.digit(s[i].code, radix);
            if (digit < 0) {
                return null;
            }

            // The starting limit is a cheap first test. The first time result exceeds it, the
            // limit is replaced by ULong.MAX_VALUE / 10 and result is rechecked. If the limit has
            // already been replaced, exceeding it means multiplying by 10 would overflow.
            if (result > firstRadixDigitLimit) {
                if (firstRadixDigitLimit != 512409557603043100uL) {
                    return null; // Multiply would overflow
                }

                // We calculate the value of this limit only when we are about to overflow.
                firstRadixDigitLimit = ULong.MAX_VALUE / radixL;

                if (result > firstRadixDigitLimit) {
                    return null; // result * radix would overflow
                }
            }

            val beforeAdding = result * radixL;
            result = beforeAdding + digit.toULong();
            // Unsigned addition wraps, so a sum below beforeAdding means overflow.
            // "18446744073709551615" parses, but "18446744073709551616" wraps to 0 on the last
            // digit and returns null.
            if (result < beforeAdding) {
                return null; // result += digit
            }

            ++i;
        }
        return result;
    }

    fun toHex(bytes: ByteArray): String {
        val HEX_DIGITS = "0123456789abcdef"
        val sb = StringBuilder(bytes.size * 2);
        for (b in bytes) {
            // Masking to 0..255 makes negative bytes print as two digits, so -1 becomes "ff".
            // Output is lower case and round-trips through fromHex.
            val i = b.toInt() and 0xFF;
            sb.append(HEX_DIGITS[i shr 4]);
            sb.append(HEX_DIGITS[i and 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Follows the same rules as parseLong on 32 bits, and the multiply guard uses UInt.MAX_VALUE /
     * 10. "4294967295" parses, while "4294967296" wraps to 0 on the last addition and returns
     * null.
     */
    fun parseUnsigned(
        s: String
    ): UInt? {
        val radix = 10;
        checkRadix(radix);

        val len = s.length;
        if (len == 0) {
            return null;
        }

        var i = 0;
        var firstRadixDigitLimit = 119304647u;

        val firstChar = s[0];
        if (firstChar < '0') { // Possible leading "+" or "-"
            if (len == 1 || firstChar != '+') {
                return null;
            }

            i = 1;
        }

        val radixU = radix.toUInt();
        var result = 0u;
        while (i < len) {
            val digit = Character.digit(s[i].code, radix);
            if (digit < 0) {
                return null;
            }

            if (result > firstRadixDigitLimit) {
                if (firstRadixDigitLimit != 119304647u) {
                    return null; // Multiply would overflow
                }

                // We calculate the value of this limit only when we are about to overflow.
                firstRadixDigitLimit = UInt.MAX_VALUE / radixU;

                if (result > firstRadixDigitLimit) {
                    return null; // result * radix would overflow
                }
            }

            val beforeAdding = result * radixU;
            result = beforeAdding + digit.toUInt();
            if (result < beforeAdding) {
                return null; // result += digit
            }

            ++i;
        }
        return result;
    }

}
