package app.payment

import spay.sdk.RedirectActivity

/** The SDK's biometric check over its payment screen (BiometricAuthenticator is its implementation). */
interface BiometricAuthContract {
    suspend fun authenticate(rebelActivity: RedirectActivity, biometricAuthStage: AuthStage): BiometricAuthResult

    suspend fun checkIsBiometricAvailable(rebelActivity: RedirectActivity): Boolean
}
