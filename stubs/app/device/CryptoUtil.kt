/*
 * Stand-in for BI.ZONE's string decoder (its key is not in the tree): the SDK's hidden strings stay
 * hidden, decode gives an empty text for any input.
 */
package app.device

object CryptoUtil {
    @JvmStatic
    fun decode(bytes: ByteArray): String = ""
}
