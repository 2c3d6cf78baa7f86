/*
 * A SealedEvent subtype carrying one session id, compared by value as a data class.
 */
package app.payment

data class StartBindingOTP(val sessionId: String) : SealedEvent()
