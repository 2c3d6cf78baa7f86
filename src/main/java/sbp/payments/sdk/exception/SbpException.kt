/*
 * Base for this library's unchecked exceptions, with optional message and cause.
 */
package sbp.payments.sdk.exception

abstract class SbpException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : RuntimeException()
