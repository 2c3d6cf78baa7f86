/*
 * Round-trips AES-SIV parameters and keys through SessionsCryptoAdapter's serialization and checks
 * that nothing is lost on the way back.
 */
package app.analytics3

import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.daead.AesSivKey
import com.google.crypto.tink.daead.AesSivParameters
import com.google.crypto.tink.util.SecretBytes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The AES-SIV proto serialization of SessionsCryptoAdapter: parameters and keys survive a round trip. */
class SessionsCryptoAdapterTest {

    private val adapter = SessionsCryptoAdapter(0)

    @Test
    fun parametersRoundTripKeepsSizeAndVariant() {
        // A 64-byte key is the size AES-SIV uses for its two 256-bit halves. The CRUNCHY variant
        // checks that a prefixed output type survives the round trip.
        val parameters = AesSivParameters.builder()
            .setKeySizeBytes(64)
            .setVariant(AesSivParameters.Variant.CRUNCHY)
            .build()

        val serialization = adapter.serializeParameters(parameters)

        // The serialized template must name the AES-SIV key type URL so it can be parsed back.
        assertEquals("type.googleapis.com/google.crypto.tink.AesSivKey", serialization.keyTemplate.typeUrl)
        assertEquals(parameters, adapter.parseParameters(serialization))
    }

    @Test
    fun keyRoundTripKeepsBytesAndIdRequirement() {
        val access = InsecureSecretKeyAccess.get()
        // A key with the TINK variant needs an id requirement. The value 1234 checks that this id
        // comes back after parsing.
        val key = AesSivKey.builder()
            .setParameters(AesSivParameters.builder().setKeySizeBytes(64).setVariant(AesSivParameters.Variant.TINK).build())
            .setKeyBytes(SecretBytes.randomBytes(64))
            .setIdRequirement(1234)
            .build()

        val parsed = adapter.parseKey(adapter.serializeKey(key, access), access) as AesSivKey

        // equalsKey also compares the secret key bytes, so random bytes must survive the round
        // trip.
        assertTrue(parsed.equalsKey(key))
    }
}
