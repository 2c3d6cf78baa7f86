/*
 * Another single shared SbpException instance, with no fields of its own.
 */
package sbp.payments.sdk.exception

object SbpLibraryNotInitializedException : SbpException()
