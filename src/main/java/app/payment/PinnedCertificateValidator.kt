/*
 * Checks hostnames against the list held in pinnedHashes and checks certificate chains against a
 * given list of pin strings.
 */
package app.payment

import app.audio.AppUtils
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import config.ContextHolder
import okhttp3.CertificatePinner.Companion.sha256Hash

class PinnedCertificateValidator(config: ContextHolder): TlsTrustSetup(config) {
	val pinnedHashes = AppUtils.newSafeLazy(LockSupplier.KEY_TABLE)

	override fun verifyHostname(hostname: String): Boolean {
		return (this.pinnedHashes.value as ArrayList<Any>).contains(hostname)
	}

	/**
	 * Returns true on the first certificate whose public key hash, written as "sha256/" plus
	 * base64, is in the list. An empty array gives false, and a certificate that is not X509
	 * throws ClassCastException.
	 */
	override fun verifyChain(certificates: Array<Certificate>, hostname: ArrayList<*>): Boolean {
		for (certificate in certificates) {
			val x509Certificate = certificate as X509Certificate
			if (hostname.contains("sha256/" + x509Certificate.sha256Hash().base64())) {
				return true
			}
		}
		return false
	}
}
