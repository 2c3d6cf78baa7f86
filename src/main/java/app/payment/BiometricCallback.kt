package app.payment

import androidx.biometric.BiometricPrompt
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The biometric prompt's callback (BiometricAuthenticator.authenticate): a success or an error ends
 * the check with its result; a rejected attempt is counted on the authenticator and the prompt stays.
 */
class BiometricCallback(
    private val cont: CancellableContinuation<BiometricAuthResult>,
    private val authenticator: BiometricAuthenticator,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (cont.isActive) cont.resume(BiometricAuthResult(isAuthSuccess = true))
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (cont.isActive) cont.resume(BiometricAuthResult(error = errString.toString(), isAuthSuccess = false))
    }

    override fun onAuthenticationFailed() {
        authenticator.attempts++
    }
}
