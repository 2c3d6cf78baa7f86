/*
 * Decides whether a WebView may continue past an SSL error by pinning. When the
 * PHONE_NUMBER_AUTH_SSL flag is on, it reads the X509 certificate out of the SslError and hashes
 * its public key into a sha256/ base64 pin. It proceeds only if that pin is in the configured
 * list, and any other outcome cancels the load and runs the supplied cancel action. Analytics,
 * config and feature flags come from a shared dependency graph at construction, and each pin check
 * or certificate read failure is logged as an analytics event.
 */
package app.payment

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.chat.util.MessagingUtils.Companion.isTagEnabled
import java.lang.reflect.Field
import java.security.cert.X509Certificate
import okhttp3.CertificatePinner
import app.payment.EventName.WV_CHECK_SERVER_TRUSTED
import app.payment.EventName.WV_SSL_EXCEPTION

internal abstract class SslErrorWebViewClient(
    private val onCancelAction: () -> Any?
) : WebViewClient() {
    init {
        // If the graph is absent, the lateinit fields stay unset, and the first SSL error throws
        // UninitializedPropertyAccessException when it reads featuresHandler.
        GlobalExceptionHandler.dependencyGraph?.also {
            val baseComponent = it.component
            this.analyticsFacade = baseComponent.analyticsFacadeProvider.get() as AnalyticsFacade
            this.featuresHandler = baseComponent.featuresHandlerProvider.get() as ConfigSet
            this.settings = it.configRepositoryProvider.get() as SPaySdkConfigRepository
        }
    }
    lateinit var analyticsFacade: AnalyticsFacade
    lateinit var settings: SPaySdkConfigRepository
    lateinit var featuresHandler: ConfigSet
    /**
     * The pin list is read once, on the first pin check, so later config changes are not seen by
     * this client.
     */
    private val trustedPins by lazy {settings.data.sslPublicKeyPins.toList()}
    /**
     * A trusted result logs only the page url, while an untrusted one also logs the rejected pin.
     */
    fun trackCertificateCheck(isTrustedCert : Boolean, url: String, pin: String){
        val logEvent = if (isTrustedCert) {
            AnalyticEvent(
                WV_CHECK_SERVER_TRUSTED,
                ScreenId.WEB_VIEW,
                EventCategory.SC,
                mapOf("Path" to url)
            )
        } else {
            AnalyticEvent(
                WV_SSL_EXCEPTION,
                ScreenId.WEB_VIEW,
                EventCategory.SC,
                mapOf("Path" to url, "Exception" to "cert is not trusted: $pin"),
            )
        }
        analyticsFacade.logEvent(logEvent)
    }
    final override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        val sslEnabled =
            isTagEnabled(featuresHandler, ConfigKey.PHONE_NUMBER_AUTH_SSL, null)
        val isCertTrusted = if (sslEnabled) {
            val certificate = error.certificate
            try {
                // the wrapped X509 certificate is only reachable through reflection
                val mX509Certificate: Field =
                    certificate.javaClass.getDeclaredField("mX509Certificate")
                mX509Certificate.isAccessible = true
                val x509Certificate =
                    mX509Certificate[certificate] as X509Certificate
                // Builds a pin as sha256/ followed by the base64 SHA-256 of the certificate's
                // public key, which is compared to the configured pins by exact string match.
                val digestedPinSHA256 = "sha256/" + with(CertificatePinner) { x509Certificate.sha256Hash() }.base64()
                val isTrustedCert = trustedPins.contains(digestedPinSHA256)
                trackCertificateCheck(isTrustedCert, "${view.url}", digestedPinSHA256)
                isTrustedCert
            } catch (ex: Exception) {
                // Reflection, access or cast failures land here and count as untrusted, so the
                // load is cancelled.
                logE("verify cert fail $ex", null, null, "WEB_VIEW")
                analyticsFacade.logEvent(
                    AnalyticEvent(
                        WV_SSL_EXCEPTION,
                        ScreenId.WEB_VIEW,
                        EventCategory.SC,
                        mapOf("Path" to "${view.url}", "Exception" to "verify cert exception $ex"),
                    )
                )
                false
            }
        } else false // without pin checking the certificate error is not overridden
        // proceed with a trusted certificate, otherwise cancel loading
        if (isCertTrusted) {
            handler.proceed()
        } else {
            handler.cancel()
            // Runs after cancel so the owner can react to the aborted load.
            onCancelAction()
        }
    }
}
