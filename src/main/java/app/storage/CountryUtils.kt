package app.storage

import bankinfo.BankInfoResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.i18n.phonenumbers.PhoneNumberUtil
import country.CountryEntity
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import java.io.File
import java.util.Locale
import kotlin.reflect.KClass

object CountryUtils {
    fun String.parseKeyValue(): Pair<String, String>? {
        // Splits on the first ":" only, so "a: b: c" yields value "b: c".
        // "bank name: X" becomes ("BANK_NAME", "X").
        val parts = this.split(":", limit = 2).map { it.trim() }
        if (parts.size > 1 && parts.first().isNotEmpty()) {
            return Pair(parts.first().uppercase(Locale.ROOT).replace(" ", "_"), parts[1])
        }
        return null
    }

    /**
     * Reads "key: value" lines from the file and keeps only the needed keys.
     * Returns an empty map if the file can't be read.
     */
    fun readNeededValues(filePath: String, neededKeys: Set<String>): Map<String, String> =
        runCatching {
            // Any read failure gives an empty map. With duplicate keys, the last line wins through
            // toMap.
            File(filePath).readLines()
                .mapNotNull { it.parseKeyValue() }
                .toMap()
                .filterKeys { neededKeys.contains(it) }
        }.getOrDefault(emptyMap())

    fun String.parseBankInfo(gson: Gson): List<*> =
        gson.fromJson<BankInfoResponse>(this, object : TypeToken<BankInfoResponse>() {}.type).dictionary

    fun createCountryEntity(countryCode: String, phoneUtil: PhoneNumberUtil): CountryEntity {
        // libphonenumber returns 0 for a region it does not know.
        val phoneCode = phoneUtil.getCountryCodeForRegion(countryCode.uppercase(Locale.ROOT))
        val displayCountry: String = Locale("", countryCode).displayCountry
        var flag: String? = null
        if (countryCode.length == 2) {
            val upper = countryCode.uppercase(Locale.ROOT)
            // shift latin letters into the regional indicator symbols block
            val first = Character.codePointAt(upper, 0) + 127397
            val second = Character.codePointAt(upper, 1) + 127397
            // Non-letter codes such as "1A" leave flag null, even though the code points were
            // already computed.
            if (Character.isLetter(upper[0]) && Character.isLetter(upper[1])) {
                flag = String(Character.toChars(first)) + String(Character.toChars(second))
            }
        }
        return CountryEntity(displayCountry, flag, countryCode, phoneCode)
    }

    fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
        // Ordering is strict, so equal zoom levels also throw.
        if (minZoom >= midZoom) {
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        }
        if (midZoom >= maxZoom) {
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun <T : Any, E : T?> createFlowSerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> =
        ArraySerializer(kClass, elementSerializer)

    fun <T> createArraySerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
        ListSerializer(elementSerializer)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> KSerializer<T>.toNullableSerializer(): KSerializer<T?> =
        if (descriptor.isNullable) this as KSerializer<T?> else this.nullable

    /**
     * Only the text before the first "." is checked (the scheme and the host's first label of an
     * NSPK link: "https://qr" of https://qr.nspk.ru/...). With no ".", the whole string is checked.
     */
    val String.isQrCode get() = this.substringBefore(".").contains("qr", ignoreCase = true)
    val String.isSubPrefix get() = this.substringBefore(".").contains("sub", ignoreCase = true)
}
