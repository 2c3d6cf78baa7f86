package ssl

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * A trust manager over several others, in the order given: a chain is trusted when any of them
 * trusts it. The app object builds it from the bundled CAs' managers followed by the system ones.
 */
class YouTubePlayerOwner(private val trustManagers: Array<X509TrustManager>) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        check(chain, authType) { manager -> manager.checkClientTrusted(chain, authType) }
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        check(chain, authType) { manager -> manager.checkServerTrusted(chain, authType) }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> =
        trustManagers.flatMap { it.acceptedIssuers.asList() }.toTypedArray()

    /** Returns at the first manager that accepts; rethrows the first refusal when none does. */
    private inline fun check(
        chain: Array<X509Certificate>,
        authType: String,
        checkOne: (X509TrustManager) -> Unit
    ) {
        var firstError: CertificateException? = null
        for (manager in trustManagers) {
            try {
                checkOne(manager)
                return
            } catch (e: CertificateException) {
                if (firstError == null) firstError = e
            }
        }
        throw firstError ?: CertificateException("No trust manager for $authType chain of ${chain.size}")
    }
}
