/*
 * Sets up TLS trust so that only chains ending at the bundled root certificate are accepted.
 * initTrust assigns every lateinit field, so none may be read before it runs. Subclasses supply
 * the chain and hostname checks, and the TrustCallback built last receives this instance and the
 * list.
 */
package app.payment

import config.ContextHolder
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import spay.sdk.R

/**
 * Builds a key store holding the bundled ROOT_YR certificate and a TLS
 * context whose trust managers validate against that key store.
 */
abstract class TlsTrustSetup(
    val context: ContextHolder
) {
    lateinit var keyStore: KeyStore

    lateinit var sslContext: SSLContext

    lateinit var trustManager: X509TrustManager

    lateinit var trustManages: Array<TrustManager>

    lateinit var callback: TrustCallback

    abstract fun verifyChain(chain: Array<Certificate>, list: ArrayList<*>): Boolean

    abstract fun verifyHostname(hostname: String): Boolean

    fun initTrust(list: ArrayList<*>) {
        val defaultType = KeyStore.getDefaultType()
        val ks = KeyStore.getInstance(defaultType)
        // Loading with nulls creates an empty key store, which must happen before any entry can be
        // set.
        ks.load(null, null)

        val factory = CertificateFactory.getInstance("X.509")
        val cert = context.appContext.resources
            .openRawResource(R.raw.root_yr)
            .use { factory.generateCertificate(it) as X509Certificate }

        // This is the store's only entry, so the trust managers accept only this certificate as an
        // anchor.
        ks.setCertificateEntry("ROOT_YR", cert)
        keyStore = ks

        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(ks)
        trustManages = tmf.trustManagers
        // Throws NoSuchElementException if the factory returns no X509TrustManager.
        trustManager = trustManages.first { it is X509TrustManager } as X509TrustManager

        val sslCtx = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered, and a null random source means
        // the default is used.
        sslCtx.init(null, trustManages, null)
        sslContext = sslCtx

        callback = TrustCallback(this, list)
    }
}
