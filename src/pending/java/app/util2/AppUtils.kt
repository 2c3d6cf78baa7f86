/*
 * Groups unrelated helpers: hex encoding and decoding, character checks, serializer lookups with a
 * fallback, parsing an emoji list from a JSON stream, loading a Glide module by class name, and
 * setting a flag in stored server properties. The helpers share no state; only markUserFlag reads
 * and writes shared data, through RegionManager.
 */
package app.util2

import android.text.TextUtils
import app.messages.RegionManager
import app.support.AppUtils as SupportAppUtils
import com.bumptech.glide.module.GlideModule
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.experimental.xor
import org.json.JSONArray
import org.json.JSONObject

object AppUtils {

    /**
     * Each byte is masked to 0..255 and written as two lowercase hex digits, padding single digits
     * with a zero: bytes [10, -1] give "0aff". Null or empty input gives an empty string.
     */
    fun toHexString(src: ByteArray?): String {
        if (src == null || src.isEmpty()) {
            return ""
        }
        val stringBuilder = StringBuilder()
        for (i in src.indices) {
            val hex = Integer.toHexString(src[i].toInt() and 0xFF)
            if (hex.length == 1) {
                stringBuilder.append('0')
            }
            stringBuilder.append(hex)
        }
        return stringBuilder.toString()
    }

    public fun checkRadix(radix: Int) {
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
        }
    }

    public fun decimalDigitValue(c: Char): Int {
        // Character.digit returns -1 for anything that is not a base-10 digit; other Unicode
        // decimal digits are accepted too.
        val digit = Character.digit(c.code, 10)
        if (digit < 0) throw IllegalArgumentException("Char $c is not a decimal digit")
        return digit
    }

    public fun charsEqual(c1: Char, c2: Char, ignoreCase: Boolean): Boolean =
        when {
            c1 == c2 -> true
            !ignoreCase -> false
            else -> {
                // Comparing the lower-cased upper forms as well catches letters whose upper cases
                // differ but share a lower case.
                val upper1 = c1.uppercaseChar()
                val upper2 = c2.uppercaseChar()
                upper1 == upper2 || upper1.lowercaseChar() == upper2.lowercaseChar()
            }
        }

    /**
     * Returns the result of a for klassName, or, when that is null, whatever on.o0_2.g yields for
     * klassName and c().
     */
    fun <T : Any> on.b_2<T>.getSerializerOrThrow(selectorParams: nn.c, klassName: String?): kn.a_2<T> =
        a(selectorParams, klassName)
            ?: on.o0_2.g(klassName, c())

    fun <T : Any> on.b_2<T>.getSerializerForValue(selectorParams: nn.f_2, value: T): kn.h_2<T> =
        b(selectorParams, value)
            ?: on.o0_2.g(value::class.simpleName ?: value::class.toString(), c())

    fun hexToBytes(hexString: String?): ByteArray {
        // Null or empty input, or a failure while upper-casing, returns an empty array.
        if (TextUtils.isEmpty(hexString)) {
            return ByteArray(0)
        }
        var newString: String? = null
        try {
            newString = hexString?.uppercase(Locale.ENGLISH)
        } catch (e: Throwable) {
            SupportAppUtils.logError("HexUtil", "hex string toUpperCase exception : " + e.message)
            return ByteArray(0)
        }
        // Two characters make one byte, so with an odd length the last character is dropped.
        val byteArray = ByteArray(newString?.length!! / 2)
        try {
            val hex2byte = newString!!.toByteArray(charset("UTF-8"))
            for (n in byteArray.indices) {
                // Each digit is decoded on its own as 0x<digit>; the high one is shifted left by
                // four and XORed with the low one, which acts as OR since their bits never
                // overlap. "FA" gives 15 shl 4 = 0xF0, XOR 0xA = 0xFA.
                var pos = n * 2
                // High nibble from the first character, low nibble from the second
                byteArray[n] = ((java.lang.Byte.decode("0x" + String(
                    byteArrayOf(
                        hex2byte[pos]
                    ), charset("UTF-8")
                )).toInt() shl 4).toByte()).xor(
                    java.lang.Byte.decode("0x" + String(
                        byteArrayOf(
                            hex2byte[++pos]
                        ), charset("UTF-8")
                    ))
                )
            }
        } catch (e: UnsupportedEncodingException) {
            SupportAppUtils.logError("HexUtil", "hex string 2 byte array exception : " + e.message)
            return ByteArray(0)
        } catch (e: NumberFormatException) {
            // A character that is not a hex digit makes Byte.decode throw, so the result is empty
            // rather than partial.
            SupportAppUtils.logError("HexUtil", "hex string 2 byte array exception : " + e.message)
            return ByteArray(0)
        }
        return byteArray
    }

    fun Char.isWhitespaceOrSpace() = Character.isWhitespace(this) || Character.isSpaceChar(this)

    internal fun parseEmojiList(stream: InputStream): List<Emoji> {
        fun loadEmojiJSONString(): String? {
            // Lines are joined without separators, which JSON parsing tolerates because raw line
            // breaks can only sit between tokens; closing the reader also closes the stream.
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            val sb = StringBuilder()
            var line: String? = reader.readLine()
            while (line != null) {
                sb.append(line)
                line = reader.readLine()
            }
            reader.close()
            return sb.toString()
        }

        fun createEmojis(jsonArray: JSONArray): List<Emoji> {
            fun jsonToEmoji(jsonObject: JSONObject): Emoji? {
                val emoji = if(jsonObject.has("emoji")) jsonObject.getString("emoji")?.toByteArray(charset = Charsets.UTF_8) else null
                // Entries without an "emoji" value are skipped
                if (emoji == null) return null
                val description = if(jsonObject.has("description")) jsonObject.getString("description") else null
                val supportsFitzpatrick = if(jsonObject.has("supports_fitzpatrick")) jsonObject.getBoolean("supports_fitzpatrick") else false
                // aliases and tags are required, since getJSONArray throws JSONException when
                // either is missing; description may be absent and supports_fitzpatrick defaults
                // to false.
                val aliases = jsonObject.getJSONArray("aliases").let { jsonArray ->
                    (0 until jsonArray.length()).map {
                        jsonArray.getString(it)
                    }
                }
                val tags = jsonObject.getJSONArray("tags").let { jsonArray ->
                    (0 until jsonArray.length()).map {
                        jsonArray.getString(it)
                    }
                }
                return Emoji(description, supportsFitzpatrick, aliases, tags, emoji)
            }

            return (0 until jsonArray.length()).map {
                return@map jsonToEmoji(jsonArray.getJSONObject(it))
            }.filterNotNull()
        }

        fun loadEmojis(): List<Emoji> {
            val jsonString = loadEmojiJSONString()
            // The stream must hold a JSON array at its top level, or the JSONArray constructor
            // throws.
            val jsonArray = JSONArray(jsonString)
            return createEmojis(jsonArray)
        }
        return loadEmojis()
    }


    internal fun loadGlideModule(name: String): GlideModule {
        val clazz = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }

        val module: Any = try {
            // Needs a no-argument constructor; each reflective failure is rethrown as
            // RuntimeException by throwModuleInstantiationError, whose Nothing return type lets
            // the try be used as a value.
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwModuleInstantiationError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwModuleInstantiationError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwModuleInstantiationError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwModuleInstantiationError(clazz, e)
        }

        if (module is GlideModule) return module
        throw RuntimeException("Expected instanceof GlideModule, but found: $module")
    }

    fun throwModuleInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
    }

    // Sets the given flag to true inside the "user" object of the stored server properties
    public fun markUserFlag(name: String) {
        RegionManager.lock.getInstance().apply {
            val fromServerProperties = this.serverProperties
            // Nothing changes when there are no server properties or no "user" key; the root and
            // "user" must be JSON objects or the casts throw.
            if (fromServerProperties != null && (JsonParser.parseString(fromServerProperties.propertiesJson) as JsonObject).run {
                    this.has("user")
                }) {
                // Each parse makes a separate tree: the user object is edited in one and put into
                // another, whose text becomes the new propertiesJson.
                val newUser = (JsonParser.parseString(fromServerProperties.propertiesJson) as JsonObject).run {
                    (this.get("user") as JsonObject).apply {
                        this.addProperty(name, true)
                    }
                }
                val updateProperty = (JsonParser.parseString(fromServerProperties.propertiesJson) as JsonObject).let { json ->
                    json.add("user", newUser)
                    json.toString()
                }
                RegionManager.lock.getInstance().updateServerProperties(fromServerProperties.copy(propertiesJson = updateProperty))
            }
        }
    }
}
