package app.payment

/**
 * The outcome of an authentication step: whether the payer was authenticated.
 */
interface AuthOutcome {
    val isAuthSuccess: Boolean
}
