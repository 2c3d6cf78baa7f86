/*
 * Builds a TLS client that trusts both the platform's default issuers and certificates bundled as
 * raw resources. It parses each resource as X.509 and adds the system trust manager's accepted
 * issuers. It loads them all into an empty in-memory key store and builds a new trust manager from
 * it. That trust manager initializes a TLS SSLContext, whose socket factory is wrapped with
 * layered connection settings into the returned dispatcher.
 */
package app.tls

import android.content.Context
import app.chat.util.ArrayUtils
import app.dispatch2.TaggedDispatcher
import app.network2.ConnectionSettings
import events.TlsSocketFactory
import com.cyroren.pz.R
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

object TlsClients {

    /**
     * These are always appended after the caller's certsList, so an ID passed in both is parsed
     * and stored twice under different aliases.
     */
    val caCertResIds = listOf(
        R.raw.global_sign,
        R.raw.ca_root_ext,
        R.raw.mc_root_ca
    )

    fun createTrustedClient(context: Context, certsList: List<Int>): TaggedDispatcher {
        // Bundled CA certificates are trusted alongside the system ones.
        val additionalCas = (certsList + caCertResIds).map { resId ->
            context.resources.openRawResource(resId).use { input ->
                CertificateFactory.getInstance("X.509")
                    .generateCertificate(input) as X509Certificate
            }
        }.toMutableList()
        val algorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tm = TrustManagerFactory.getInstance(algorithm)
        // A null key store makes the factory fall back to the platform's default trusted CAs,
        // whose issuers are copied next.
        tm.init(null as KeyStore?)

        val defaultTrustManager = ArrayUtils.defaultTrustManager(tm)
        val iss = defaultTrustManager.acceptedIssuers
        additionalCas += iss

        val aca = TrustManagerFactory.getInstance(algorithm)
        val ath = KeyStore.getInstance(KeyStore.getDefaultType())
            .apply { this.load(null, null) }
        // Aliases come from list position, such as item_0 and item_1, so duplicate certificates
        // never overwrite each other.
        additionalCas.withIndex().forEach { entry ->
            ath.setCertificateEntry("item_${entry.index}", entry.value)
        }
        aca.init(ath)
        val allTrustManager = ArrayUtils.defaultTrustManager(aca)

        val connectSettings = ConnectionSettings.withDefaults(
            ConnectionSettings.withDefaults(
                ConnectionSettings.withDefaults(ConnectionSettings(60000, 3000, false, true), 14),
                7
            ),
            11
        )

        val sc = SSLContext.getInstance("TLS")
        sc.init(null, arrayOf<TrustManager>(allTrustManager), SecureRandom())
        val factory = sc.socketFactory

        return TaggedDispatcher(TlsSocketFactory(factory, connectSettings), 21)
    }
}
