/*
 * Holds biometric auth data or an error, plus a success flag.
 */
package app.payment

data class BiometricAuthResult(val authData: String? = null, val error: String? = null, override val isAuthSuccess: Boolean) : AuthOutcome {
}
