/*
 * Provides combinatorial helpers, a size-capped byte loader for URLs and local files, and a WAV
 * parser that turns raw bytes into normalized peak values plus a duration. Every helper is a
 * static function in the companion object, and none calls the abstract members, so no subclass
 * instance is needed. A typical path is localOrIp loading bytes, then extractWaveform walking RIFF
 * chunks with matchesTag, get16 and get32 and sampling frames through a PcmSampleReader. binomial
 * feeds widthsValue, which ranks a sequence of element widths.
 */
package app.audio

import app.chat3.PaymentUiState
import app.chat3.PcmSampleReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs

/**
 * Subclasses supply the four stream-style members below; nothing in the companion calls them.
 */
abstract class AudioUtils {
    abstract fun hasMore(): Boolean

    @Throws(IOException::class)
    abstract fun readInto(dest: ByteArray, offset: Int, max: Int): Int

    abstract fun position(): Int

    @Throws(IOException::class)
    abstract fun available(): Int

    companion object {
        /**
         * Multiplies n down to max(k, n-k)+1 and divides by 1, 2, … along the way; each division
         * is exact because a product of i consecutive integers is divisible by i!. For n=5, k=2:
         * 5/1=5, then 20/2=10. The result is exact only while intermediate products fit in an Int.
         */
        @JvmStatic
        fun binomial(n: Int, k: Int): Int {
            val smallerPart = minOf(k, n - k)
            val largerPart = maxOf(k, n - k)
            var result = 1
            var divisor = 1
            var factor = n
            // Divide while multiplying to keep the intermediate product small
            while (factor > largerPart) {
                var currentNum = factor
                result *= currentNum
                if (divisor <= smallerPart) {
                    result /= divisor
                    divisor++
                }
                factor--
            }
            while (divisor <= smallerPart) {
                result /= divisor
                divisor++
            }
            return result
        }

        // Combinatorial value of a sequence of element widths, limited to maxWidth per element
        @JvmStatic
        fun widthsValue(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
            // n starts as the sum of all widths and shrinks by each settled element, so it holds
            // the width still to spread over the remaining elements.
            var n = 0
            for (width in widths) {
                n += width
            }
            val count = widths.size
            var bar = 0
            var value = 0
            var narrowMask = 0
            // For each element but the last, every smaller width it could have taken adds the
            // count of sequences that sort earlier. With maxWidth 8 and noNarrow false, [2,1]
            // gives 1 and [1,2] gives 0.
            while (true) {
                val last = count - 1
                if (bar >= last) {
                    return value
                }
                // The bit stays set only while the element is tried at width 1, so a zero mask
                // means every element so far is wider than 1.
                val barBit = 1 shl bar
                narrowMask = narrowMask or barBit
                var elementWidth = 1
                while (elementWidth < widths[bar]) {
                    val remaining = n - elementWidth
                    val remainingElements = count - bar
                    val chooseCount = remainingElements - 2
                    var subValue = binomial(remaining - 1, chooseCount)
                    // With noNarrow, splits where no remaining element is narrow are removed, but
                    // only if all earlier elements were wide and enough width remains for such a
                    // split.
                    if (noNarrow && narrowMask == 0) {
                        val afterThis = remainingElements - 1
                        if (remaining - afterThis >= afterThis) {
                            subValue -= binomial(remaining - remainingElements, chooseCount)
                        }
                    }
                    // Removes splits where a later element would exceed maxWidth; with one element
                    // left there is a single split, dropped if it exceeds maxWidth.
                    if (remainingElements - 1 > 1) {
                        var lessValue = 0
                        var widestElement = remaining - chooseCount
                        while (widestElement > maxWidth) {
                            lessValue += binomial(remaining - widestElement - 1, remainingElements - 3)
                            widestElement--
                        }
                        subValue -= (last - bar) * lessValue
                    } else if (remaining > maxWidth) {
                        subValue--
                    }
                    value += subValue
                    elementWidth++
                    narrowMask = narrowMask and barBit.inv()
                }
                n -= elementWidth
                bar++
            }
        }

        /**
         * Truncates fractions and never wraps minutes into hours: 125.7 gives "2:05", 3725 gives
         * "62:05".
         */
        @JvmStatic
        fun formatDuration(seconds: Float): String {
            val secs = (seconds % 60).toInt()
            val mins = (seconds / 60).toInt()
            return String.format("%d:%02d", mins, secs)
        }

        @JvmStatic
        fun localOrIp(sourceAddress: String): ByteArray? {
            return try {
                val stream = if (sourceAddress.startsWith("http://") || sourceAddress.startsWith("https://")) {
                    val connection = URL(sourceAddress).openConnection() as HttpURLConnection
                    connection.connectTimeout = 15000
                    connection.readTimeout = 15000
                    connection.inputStream
                } else {
                    val path = sourceAddress.removePrefix("file://")
                    val file = File(path)
                    if (!file.exists()) return null
                    FileInputStream(file)
                }
                stream.use { input ->
                    val buffer = ByteArray(16384)
                    val output = ByteArrayOutputStream()
                    var read = input.read(buffer)
                    while (read >= 0) {
                        // Give up on anything larger than 30 MiB
                        if (output.size() + read > 30 * 1024 * 1024) return null
                        output.write(buffer, 0, read)
                        read = input.read(buffer)
                    }
                    output.toByteArray()
                }
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * Returns null for a short or untagged header, a missing fmt or data chunk, zero channels,
         * rate or bit depth, no whole frames, or any format other than tag 1 at 8, 16, 24 or 32
         * bits and tag 3 at 32 bits.
         */
        @JvmStatic
        fun extractWaveform(target: Int, bytes: ByteArray): PaymentUiState? {
            if (bytes.size < 44) return null
            if (!matchesTag(0, "RIFF", bytes) || !matchesTag(8, "WAVE", bytes)) return null

            var dataChunkStart: Int
            // Chunks begin after the 12-byte RIFF header, each with a 4-byte tag and a
            // little-endian 4-byte size.
            var position = 12
            var dataSize = 0
            var audioFormat = 0
            var channels = 0
            var sampleRate = 0
            var bitsPerSample = 0
            var foundData = -1
            // Walk the RIFF chunks until both the format and the data chunk are known
            while (true) {
                if (position + 8 > bytes.size) break
                val chunkSize = get32(position + 4, bytes)
                if (matchesTag(position, "fmt ", bytes) && position + 24 <= bytes.size) {
                    audioFormat = get16(position + 8, bytes)
                    channels = get16(position + 10, bytes)
                    sampleRate = get32(position + 12, bytes)
                    bitsPerSample = get16(position + 22, bytes)
                } else if (matchesTag(position, "data", bytes)) {
                    dataChunkStart = position + 8
                    // Clamping to the bytes present lets a truncated file still yield its whole
                    // frames.
                    dataSize = minOf(chunkSize, bytes.size - dataChunkStart)
                    foundData = dataChunkStart
                }
                if (foundData >= 0 && sampleRate > 0) break
                // Odd-sized chunks carry one padding byte; a size of zero or below ends the walk.
                position += 8 + chunkSize + (chunkSize and 1)
                if (chunkSize <= 0) break
            }
            if (foundData < 0 || sampleRate <= 0 || channels <= 0 || bitsPerSample <= 0) return null
            val bytesPerSample = bitsPerSample / 8
            if (bytesPerSample <= 0) return null
            val frameSize = bytesPerSample * channels
            if (frameSize <= 0) return null
            val totalFrames = dataSize / frameSize
            if (totalFrames <= 0) return null
            val reader: (Int) -> Number = when {
                audioFormat == 1 && bitsPerSample == 16 -> PcmSampleReader(bytes, 0)
                audioFormat == 1 && bitsPerSample == 8 -> PcmSampleReader(bytes, 1)
                audioFormat == 1 && bitsPerSample == 24 -> PcmSampleReader(bytes, 2)
                audioFormat == 1 && bitsPerSample == 32 -> PcmSampleReader(bytes, 3)
                audioFormat == 3 && bitsPerSample == 32 -> PcmSampleReader(bytes, 4)
                else -> return null
            }
            val buckets = FloatArray(target)
            val start = foundData.toLong()
            // Peak amplitude per bucket, sampling at most about 1000 frames each
            for (i in 0 until target) {
                // Bounds are computed in Long so the product cannot overflow. With 10000 frames
                // and target 4, bucket 1 spans 2500 to 5000 with stride 2, reading 1250 frames,
                // each from the first channel only.
                val first = (i * totalFrames.toLong() / target).toInt()
                val second = ((i + 1) * totalFrames.toLong() / target).toInt()
                val third = maxOf(1, (second - first) / 1000)
                var j = first
                var k = 0f
                while (j < second) {
                    val offset = (j.toLong() * frameSize.toLong() + start).toInt()
                    if (offset + bytesPerSample > bytes.size) {
                        break
                    }
                    val amplitude = abs(reader(offset).toFloat())
                    if (amplitude > k) k = amplitude
                    j += third
                }
                buckets[i] = k
            }
            val highest = buckets.maxOrNull() ?: 0f
            val waveForm = ArrayList<Float>(target)
            if (highest <= 0f) {
                for (i in 0 until target) waveForm.add(0.08f)
            } else {
                // Scales by the loudest bucket and clamps to at least 0.08; an all-silent file
                // gives 0.08 everywhere, e.g. 44100 frames at 44100 Hz also give 1000 ms.
                for (i in 0 until target) waveForm.add((buckets[i] / highest).coerceIn(0.08f, 1f))
            }
            val durationMs = (totalFrames * 1000L / sampleRate).toInt()

            return PaymentUiState(durationMs, waveForm)
        }

        /**
         * Unsigned little-endian: bytes 0x34 0x12 give 0x1234.
         */
        @JvmStatic
        fun get16(offset: Int, bytes: ByteArray): Int {
            return (bytes[offset + 0].toInt() and 0xFF) or
                    ((bytes[offset + 1].toInt() and 0xFF) shl 8)
        }

        /**
         * A top byte of 0x80 or more makes the result negative.
         */
        @JvmStatic
        fun get32(offset: Int, bytes: ByteArray): Int {
            return (bytes[offset + 0].toInt() and 0xFF) or
                    ((bytes[offset + 1].toInt() and 0xFF) shl 8) or
                    ((bytes[offset + 2].toInt() and 0xFF) shl 16) or
                    ((bytes[offset + 3].toInt() and 0xFF) shl 24)
        }

        /**
         * A tag that would run past the array's end counts as a mismatch rather than throwing.
         */
        @JvmStatic
        fun matchesTag(offset: Int, str: String, bytes: ByteArray): Boolean {
            if ((str.length + offset) > bytes.size) {
                return false
            }
            for (index in str.indices) {
                if (bytes[offset + index].toInt() != str[index].code) {
                    return false
                }
            }
            return true
        }
    }
}
