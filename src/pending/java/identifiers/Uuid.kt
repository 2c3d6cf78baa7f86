/*
 * A 128-bit identifier stored as two signed longs. It is serializable and ordered as unsigned: the
 * high half decides unless the halves are equal, then the low half does. toString writes 36
 * characters in hyphen-separated hex groups.
 */
package identifiers

import app.audio.PermissionUtils
import java.io.Serializable

public class Uuid(public val mostSigBits: Long, public val leastSigBits: Long) : Comparable<Uuid>, Serializable {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Uuid -> false
        else -> (mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits)
    }

    public override fun compareTo(other: Uuid): Int {
        val thisMostSignificantBits: Long = mostSigBits
        val otherMostSignificantBits: Long = other.mostSigBits
        if (thisMostSignificantBits != otherMostSignificantBits) {
            // The unsigned compare makes a high half with its top bit set sort after positive
            // ones; for example, -1L counts as 2^64-1.
            return thisMostSignificantBits.toULong().compareTo(otherMostSignificantBits.toULong())
        }

        val thisLeastSignificantBits: Long = leastSigBits
        val otherLeastSignificantBits: Long = other.leastSigBits
        return thisLeastSignificantBits.toULong().compareTo(otherLeastSignificantBits.toULong())
    }

    /**
     * xor folds the two halves together, and Long.hashCode then folds the 64 bits to 32, so equal
     * uuids hash equally.
     */
    public override fun hashCode(): Int = (mostSigBits xor leastSigBits).hashCode()

    public override fun toString(): String {
        // 8-4-4-4-12 hex digits; the last two arguments are the byte range of the value to write
        val bytes = ByteArray(36)
        // The destination offsets 0, 9, 14, 19 and 24 leave slots 8, 13, 18 and 23 free for the
        // hyphens.
        PermissionUtils.writeHex(mostSigBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        PermissionUtils.writeHex(mostSigBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        PermissionUtils.writeHex(mostSigBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        PermissionUtils.writeHex(leastSigBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        PermissionUtils.writeHex(leastSigBits, bytes, 24, 2, 8)
        return String(bytes, Charsets.UTF_8)
    }

    public companion object {

        public val NIL: Uuid = Uuid(0, 0)
    }
}
