/*
 * Holds the session id passed as input to a binding check.
 */
package app.payment

data class CheckBindingUseCaseParams(
    val sessionId: String
)
