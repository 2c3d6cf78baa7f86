/*
 * An SbpException that keeps the url it was built with, possibly null.
 */
package sbp.payments.sdk.exception

class InvalidUrlStringException(val url: String?) : SbpException()
