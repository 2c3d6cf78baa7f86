package app.device

/**
 * A device value the fingerprint collectors could not read; the message says why.
 */
open class TypedValueException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The value needs a permission the app does not hold; the message names it. */
class PermissionDeniedException(message: String?) : TypedValueException(message)

/** The value is not available on this device or API level. */
class DefaultValueException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    TypedValueException(message, cause)
