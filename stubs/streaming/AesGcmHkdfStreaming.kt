// Stand-in for the private parts of tink's com.google.crypto.tink.subtle.AesGcmHkdfStreaming
// (tink-android 1.17.0) that app.support2.MultiHelper's segment decrypter (kind 9) reads: its key
// material, HKDF algorithm, key size, header length and the per-segment GCM parameters.
package streaming

import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.crypto.spec.GCMParameterSpec

class AesGcmHkdfStreaming(
    @JvmField val ikm: ByteArray,
    @JvmField val hkdfAlgorithm: String,
    @JvmField val keySizeInBytes: Int
) {
    // 1 length byte, the salt (key size) and the 7-byte nonce prefix.
    fun headerLength(): Int = 1 + keySizeInBytes + NONCE_PREFIX_IN_BYTES

    companion object {
        const val NONCE_PREFIX_IN_BYTES = 7
        const val TAG_SIZE_IN_BYTES = 16

        // Nonce: the prefix, the segment number as 4 big-endian bytes, then 1 for the last segment.
        @JvmStatic
        fun paramsForSegment(prefix: ByteArray, segmentNr: Int, last: Boolean): GCMParameterSpec {
            val nonce = ByteBuffer.allocate(NONCE_PREFIX_IN_BYTES + 5).order(ByteOrder.BIG_ENDIAN)
            nonce.put(prefix)
            nonce.putInt(segmentNr)
            nonce.put((if (last) 1 else 0).toByte())
            return GCMParameterSpec(8 * TAG_SIZE_IN_BYTES, nonce.array())
        }
    }
}
