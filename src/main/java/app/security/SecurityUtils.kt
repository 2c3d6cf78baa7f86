/*
 * Groups several helpers behind one class whose algorithm selector switches behaviour: it creates
 * KeyAgreement or Mac engines, decodes stored Base64 text, turns bytes into Base64 or UTF-8 text,
 * and returns fixed default settings whatever JSON it is given. The companion holds a shared
 * instance slot, a lenient Base64 decoder, ByteString helpers and factories that build fragments
 * with their argument bundles. The suppressions let the file reach okio members hidden from other
 * modules, such as the ByteString constructor and checkOffsetAndCount.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

import android.util.Base64
import androidx.core.os.bundleOf
import app.offers.OffersSpecialsFragment
import app.ui.newsdetail.NewsDetailFragment
import groups.GroupsFragment
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.Provider
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.ByteString
import okio.Path
import okio.checkOffsetAndCount
import org.json.JSONObject
import com.google.crypto.tink.subtle.EngineWrapper
import codec.AssetReader
import codec.BytesDecoder
import sdk.error.ServiceException
import settings.AppSettings
import settings.FeatureFlagData
import settings.SessionData
import settings.SettingsParser

class SecurityUtils(val algorithm: Int) : EngineWrapper<Any>, AssetReader, BytesDecoder, SettingsParser, Callback {
     companion object {

        /**
         * Starts as null, and nothing in this class assigns it.
         */
        var instance: SecurityUtils? = null

         /**
          * True unless the name ends in .class in any letter case, so A.CLASS gives false.
          */
         inline fun Path.isNotClassFile(): Boolean {
            return !name.endsWith(".class", ignoreCase = true)
        }

         /**
          * Decodes standard or URL-safe Base64, skipping whitespace and trailing padding.
          * Returns null when the input holds an invalid character or length.
          */
         fun decodeBase64(string: String): ByteString? {
            var length = string.length

            // Trims trailing padding and whitespace before decoding, so "QQ==" followed by a
            // newline is read as "QQ".
            while (length > 0) {
                val stringLength = string.get(length - 1)
                if (stringLength != '=' && stringLength != '\n' && stringLength != '\r' && stringLength != ' ' && stringLength != '\t') break
                --length
            }

            // Upper bound on output size at six bits per remaining character: for example, 8
            // characters allow 6 bytes. Inner whitespace makes it an overestimate.
            val limit = (length.toLong() * 6L / 8L).toInt()
            val data = ByteArray(limit)
            var index = 0
            var pad = 0
            var buffer = 0
            var pos = 0
            while (pos < length) {
                val code = string.get(pos).code
                // Maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51 and digits to 52-61, and accepts both the
                // standard and URL-safe characters for 62 and 63. Inner whitespace is skipped
                // without counting as a character.
                val bits: Int = when {
                    code in 65..90 -> code - 65
                    code in 97..122 -> code - 71
                    code in 48..57 -> code + 4
                    code == 43 || code == 45 -> 62
                    code == 47 || code == 95 -> 63
                    code == 10 || code == 13 || code == 32 || code == 9 -> {
                        pos++
                        continue
                    }
                    else -> return null
                }
                // Each toByte keeps only the low 8 bits of its shift, so older bits that overflow
                // the top of the Int never reach the output.
                buffer = buffer shl 6 or bits
                pad++
                if (pad % 4 == 0) {
                    data[index++] = (buffer shr 16).toByte()
                    data[index++] = (buffer shr 8).toByte()
                    data[index++] = buffer.toByte()
                }
                pos++
            }

            // A lone leftover character can't form a byte, so it fails. Two characters give one
            // byte and three give two: for example, "QQ" leaves buffer 1040, which shifted left 12
            // and right 16 gives 65.
            when (pad % 4) {
                1 -> return null
                2 -> data[index++] = (buffer shl 12 shr 16).toByte()
                3 -> {
                    val thirdByte = buffer shl 6
                    data[index++] = (thirdByte shr 16).toByte()
                    data[index++] = (thirdByte shr 8).toByte()
                }
            }

            // A filled array is wrapped directly. When padding or whitespace left it short, a
            // trimmed copy is returned instead.
            if (index == limit) {
                return ByteString(data)
            }
            return ByteString(data.copyOf(index))
        }

         /** Default settings that expire one hour from now. */
         fun createCache(provider: Any?): AppSettings {
            return AppSettings(System.currentTimeMillis() + 3600000, SessionData(8), FeatureFlagData(true, false, false), 10.0, 1.2, 60)
        }

         fun encodeUtf8(input: String): ByteString {
            // Stores the input as the ByteString's cached text, so reading it back as UTF-8 skips
            // decoding.
            val data = ByteString(input.toByteArray(Charsets.UTF_8))
            data.utf8 = input
            return data
        }

        fun appendPrintString(printChamhaUseCase: SecurityUtils): GroupsFragment {
            // The argument is ignored, and the result is a group fragment with parent id -1 and no
            // name.
            return newParentFragment(-1L, null)
        }

         fun newParentFragment(parentId: Long, parentName: String?): GroupsFragment {
            val fragment = GroupsFragment()
            fragment.arguments = bundleOf(
                "args_parent_id" to parentId,
                "args_parent_name" to parentName
            )
            return fragment
        }

         fun newNewsDetailFragment(newsId: Long): NewsDetailFragment {
            val fragment = NewsDetailFragment()
            fragment.arguments = bundleOf("ARG_NEWS_ID" to newsId)
            return fragment
        }

         fun newTabFragment(tabId: Long, title: String, isOffer: Boolean): OffersSpecialsFragment {
            val fragment = OffersSpecialsFragment()
            fragment.arguments = bundleOf(
                "arg_tab_id" to tabId,
                "arg_title" to title,
                "arg_is_offer" to isOffer
            )
            return fragment
        }

        fun ByteArray.toByteString(): ByteString {
            // The bounds check always passes here, and the copy keeps later writes to this array
            // out of the ByteString.
            checkOffsetAndCount(size.toLong(), 0, size.toLong())
            return ByteString(copyOfRange(0, size))
        }

    }

     /** Selector 24 creates KeyAgreement instances, any other value Mac instances. */
     override fun getInstance(algorithm: String, provider: Provider?): Any {
        // The name argument picks the algorithm, and a null provider uses the platform's default
        // provider lookup.
        return when (this.algorithm) {
            24 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            else -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
        }
    }

     override fun read(serialized: String): ByteArray {
        return try {
            // Flag 0 is Base64.DEFAULT. Any decode error, including invalid input, is rethrown as
            // ServiceException with its message.
            Base64.decode(serialized, 0)
        } catch (e: Exception) {
            throw ServiceException("Base64 decode fail : " + e.message)
        }
    }

     /** Selector 5 encodes as Base64, any other value decodes as UTF-8. */
     override fun decode(encoded: ByteArray): String {
        return when (algorithm) {
            // Flag 2 is Base64.NO_WRAP, so the text has no line breaks.
            5 -> Base64.encodeToString(encoded, 2)
            else -> String(encoded, StandardCharsets.UTF_8)
        }
    }

     override fun parse(currentTimeProvider: Any?, json: JSONObject): AppSettings {
        // Ignores the JSON and returns new defaults with a fresh one-hour expiry on each call.
        return createCache(currentTimeProvider)
    }

     override fun onFailure(call: Call, e: IOException) {

    }

     override fun onResponse(call: Call, response: Response) {

    }
}
