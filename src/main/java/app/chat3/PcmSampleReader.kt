package app.chat3

import app.audio.AudioUtils

/**
 * Reads one sample of a WAV data chunk at a byte offset. kind 0 is 16-bit PCM, 1 is 8-bit
 * (unsigned, centred on 128), 2 is 24-bit, 3 is 32-bit PCM and 4 is 32-bit float; all little-endian.
 */
class PcmSampleReader(
    private val bytes: ByteArray,
    private val kind: Int,
) : (Int) -> Number {

    override fun invoke(offset: Int): Number {
        return when (kind) {
            0 -> AudioUtils.get16(offset, bytes).toShort()
            1 -> (bytes[offset].toInt() and 0xFF) - 128
            2 -> ((bytes[offset].toInt() and 0xFF) or
                ((bytes[offset + 1].toInt() and 0xFF) shl 8) or
                (bytes[offset + 2].toInt() shl 16))
            3 -> AudioUtils.get32(offset, bytes)
            else -> java.lang.Float.intBitsToFloat(AudioUtils.get32(offset, bytes))
        }
    }
}
