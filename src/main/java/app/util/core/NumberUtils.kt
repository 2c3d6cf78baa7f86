/*
 * Holds long arithmetic helpers, install-referrer logging and conversation-read marking.
 * checkedAdd3 throws on overflow while checkedMultiply saturates, divide rounds a truncated
 * quotient by a RoundingMode, and gcd works with shifts and subtraction only. markConversationRead
 * reuses or creates the shared ConversationStore before reporting the id.
 */
package app.util.core

import android.util.Log
import app.messages.ConversationStore
import java.math.RoundingMode
import kotlin.math.abs

object NumberUtils {

    fun checkedAdd3(l: Long, l2: Long): Long {
        val l3 = l + l2
        // The condition is true when no overflow happened: operands of different signs cannot
        // overflow, and with equal signs the sum must keep l's sign. MAX_VALUE + 1 fails both
        // tests and throws.
        val overflow = l xor l2 < 0L || l xor l3 >= 0L
        val result = if (overflow) {
            l3
        } else {
            throw ArithmeticException("overflow: checkedAdd($l, $l2)")
        }
        return result
    }

    fun divide(l: Long, l2: Long, mode: RoundingMode): Long {
        val div = l / l2
        val rem = l - (div * l2)
        if (rem == 0L) {
            return div
        }
        // 1 when the operands share a sign, -1 otherwise, so an increment moves the truncated
        // quotient away from zero.
        val signum = ((l xor l2) shr 63) or 1
        val increment: Boolean
        when (mode) {
            RoundingMode.UNNECESSARY -> {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            RoundingMode.DOWN -> {
                increment = false
            }
            RoundingMode.FLOOR -> {
                increment = signum < 0
            }
            RoundingMode.UP -> {
                increment = true
            }
            RoundingMode.CEILING -> {
                increment = signum > 0
            }
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRem = abs(rem)
                // Zero means a tie and a positive value means the remainder exceeds half the
                // divisor. For 7/2 in HALF_EVEN: div 3, rem 1, comparison 0, div odd, so 4 is
                // returned.
                val cmpRemToHalfDivisor = absRem - (abs(l2) - absRem)
                if (cmpRemToHalfDivisor == 0L) {
                    increment = mode == RoundingMode.HALF_UP ||
                        (mode == RoundingMode.HALF_EVEN && (1L and div) != 0L)
                } else {
                    increment = cmpRemToHalfDivisor > 0
                }
            }
        }
        return if (increment) div + signum else div
    }

    // Binary (Stein's) greatest common divisor.
    fun gcd(l: Long, l2: Long): Long {
        Preconditions2.c(l, "a")
        Preconditions2.c(l2, "b")
        if (l == 0L) {
            return l2
        }
        if (l2 == 0L) {
            return l
        }
        val aTwos = java.lang.Long.numberOfTrailingZeros(l)
        val aShifted = l shr aTwos
        val bTwos = java.lang.Long.numberOfTrailingZeros(l2)
        var aShifted2 = aShifted
        var bShifted = l2 shr bTwos
        while (aShifted2 != bShifted) {
            val delta = aShifted2 - bShifted
            // Equals delta when negative, else 0; the next lines leave |delta| in aShifted2 and
            // the smaller value in bShifted. For 12 and 18: odd parts 3 and 9, delta -6 gives 6
            // and 3, 6 shifts to 3, the loop ends and 3 shl 1 returns 6.
            val minDeltaOrZero = delta and (delta shr 63)
            aShifted2 = delta - minDeltaOrZero - minDeltaOrZero
            bShifted = bShifted + minDeltaOrZero
            aShifted2 = aShifted2 shr java.lang.Long.numberOfTrailingZeros(aShifted2)
        }
        return aShifted2 shl minOf(aTwos, bTwos)
    }

    fun logVerbose(message: String?) {
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", message)
        }
    }

    fun logWarning(message: String?) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", message)
        }
    }

    fun isSdkKey(key: String): Boolean {
        return key == "sdk" || key == "sdk_a" || key == "all"
    }

    // Multiplies, saturating to Long.MAX_VALUE or Long.MIN_VALUE on overflow.
    fun checkedMultiply(l: Long, l2: Long): Long {
        // Holds the saturation value: MAX_VALUE when the signs agree, and MAX_VALUE + 1, which
        // wraps to MIN_VALUE, when they differ.
        val signum = Long.MAX_VALUE + ((l xor l2) ushr 63)
        val leadingZerosHighBit = java.lang.Long.numberOfLeadingZeros(l) +
            java.lang.Long.numberOfLeadingZeros(l.inv()) +
            java.lang.Long.numberOfLeadingZeros(l2) +
            java.lang.Long.numberOfLeadingZeros(l2.inv())
        // Over 65 leading zeros in total means the product fits; at 64 or 65 it is checked by
        // dividing back, and MIN_VALUE times a negative saturates.
        if (leadingZerosHighBit > 65) {
            return l * l2
        }
        val result = if (leadingZerosHighBit >= 64 && !(l2 == Long.MIN_VALUE && l < 0)) {
            val product = l * l2
            if (l != 0L && product / l != l2) signum else product
        } else {
            signum
        }
        return result
    }

    fun markConversationRead(conversationId: String) {
        // The store is created under its class lock only if it is still absent on the second
        // check.
        val instance = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
            var currentInstance = ConversationStore.instance
            if (currentInstance == null) {
                currentInstance = ConversationStore()
                ConversationStore.instance = currentInstance
            }
            currentInstance
        }
        instance.onConversationRead(conversationId)
    }
}
