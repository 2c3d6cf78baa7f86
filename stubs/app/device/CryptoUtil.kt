/*
 * Stand-ins for BI.ZONE's string decoder and its value exceptions (the SDK is not available here).
 * The decoder's key is not in the tree: decode gives an empty text for any input.
 */
package app.device

object CryptoUtil {
    @JvmStatic
    fun decode(bytes: ByteArray): String = ""
}

open class TypedValueException(message: String? = null) : Exception(message)

class PermissionDeniedException(message: String? = null) : TypedValueException(message)

class DefaultValueException(message: String? = null) : TypedValueException(message)
