/*
 * Builds an X509TrustManager whose trusted certificates are exactly those parsed from a stream.
 * The certificates go into a new in-memory key store, and that store initializes the platform's
 * default trust manager factory.
 */
package com.cyroren.pz.api

import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Arrays
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

private fun newEmptyKeyStore(password: CharArray): KeyStore {
    // Loading from a null stream does no I/O, so an IOException is treated as impossible and
    // rethrown as AssertionError.
    return try {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        val `in`: InputStream? = null // By convention, 'null' creates an empty key store.
        keyStore.load(`in`, password)
        keyStore
    } catch (e: IOException) {
        throw AssertionError(e)
    }
}

fun InputStream.trustManagerForCertificates(): X509TrustManager {
    val certificateFactory = CertificateFactory.getInstance("X.509")
    // Reads the whole stream, and closing it is left to the caller. An empty result fails the
    // require with IllegalArgumentException.
    val certificates = certificateFactory.generateCertificates(this)
    require(!certificates.isEmpty()) { "expected non-empty set of trusted certificates" }

    // Put the certificates a key store.
    val password = "password".toCharArray() // Any password will work.
    val keyStore = newEmptyKeyStore(password)
    var index = 0

    for (certificate in certificates) {
        // Aliases are the indices 0, 1, 2 and so on, so each certificate gets its own entry.
        val certificateAlias = Integer.toString(index++)
        keyStore.setCertificateEntry(certificateAlias, certificate)
    }

    // Use it to build an X509 trust manager.
    val keyManagerFactory = KeyManagerFactory.getInstance(
        KeyManagerFactory.getDefaultAlgorithm()
    )
    keyManagerFactory.init(keyStore, password)
    val trustManagerFactory = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm()
    )
    trustManagerFactory.init(keyStore)
    val trustManagers = trustManagerFactory.trustManagers
    // Anything other than a single X509TrustManager fails with IllegalStateException, and the cast
    // below depends on this check.
    check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
        "Unexpected default trust managers:" + Arrays.toString(
            trustManagers
        )
    }
    return trustManagers[0] as X509TrustManager
}
