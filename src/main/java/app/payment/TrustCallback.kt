package app.payment

import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * The trust check a TlsTrustSetup hands out once set up: a server's chain is trusted when the
 * setup's trust manager accepts it and the setup's own check passes it against [pins].
 */
class TrustCallback(
    private val setup: TlsTrustSetup,
    private val pins: ArrayList<*>,
) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        setup.trustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        setup.trustManager.checkServerTrusted(chain, authType)
        if (!setup.verifyChain(chain.map { it as Certificate }.toTypedArray(), pins)) {
            throw CertificateException("No certificate of the chain is pinned")
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = setup.trustManager.acceptedIssuers
}
