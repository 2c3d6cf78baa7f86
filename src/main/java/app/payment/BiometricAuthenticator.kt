/*
 * Wraps the AndroidX biometric prompt in a suspend call: authenticate shows a weak-biometric
 * prompt and suspends until BiometricCallback, which gets both the continuation and this
 * authenticator, resumes it with a BiometricAuthResult. checkIsBiometricAvailable asks the same
 * authenticator class, so true means the prompt can run on this device.
 */
package app.payment

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import spay.sdk.R
import spay.sdk.RedirectActivity

/**
 * Бизнес логика биометрии.
 *
 * @param authHandler обработчик авторизации
 * @param analyticsFacade facade аналитики
 */
class BiometricAuthenticator(
    val authHandler: SessionFlags,
    val analyticsFacade: AnalyticsFacade,
) : BiometricAuthContract {

    /**
     * Starts at 0 and is never changed in this class; the callback holds a reference to this
     * instance.
     */
    var attempts: Int = 0

    override suspend fun authenticate(
        rebelActivity: RedirectActivity,
        biometricAuthStage: AuthStage,
    ): BiometricAuthResult =
        suspendCancellableCoroutine { cont ->
            val executor = ContextCompat.getMainExecutor(rebelActivity)
            val biometricPrompt = BiometricPrompt(
                rebelActivity,
                executor,
                BiometricCallback(cont, this@BiometricAuthenticator)
            )
            val baseContext = rebelActivity.baseContext
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(baseContext.getString(R.string.spay_full_emission_biometric_title))
                .setSubtitle(baseContext.getString(R.string.spay_full_emission_biometric_subtitle))
                .setNegativeButtonText(baseContext.getString(R.string.spay_full_emission_biometric_negative))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()

            biometricPrompt.authenticate(promptInfo)

            // Logged on every call right after the prompt is shown, whatever the outcome.
            analyticsFacade.logEvent(
                AnalyticEvent(
                    action = EventCode.LC_BIO_AUTH_START,
                    view = ScreenId.PAY_VIEW,
                    EventCategory.LC
                )
            )
        }

    override suspend fun checkIsBiometricAvailable(rebelActivity: RedirectActivity): Boolean {
        val biometricManager = BiometricManager.from(rebelActivity)
        val canAuthenticate = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        )
        // Any other status, such as no hardware or nothing enrolled, gives false.
        return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
    }
}
