/*
 * Converts OkHttp request bodies, form fields, query parameters and multipart parts into text,
 * mostly shaped like JSON, and signs strings with HMAC-SHA256 under SECRET. String.encrypt is the
 * public signing call; the private encrypt computes the MAC and bytesToHexString renders it as
 * hex. For multipart requests, getDataPart reads the part named data.
 * partsToJsonAndRemoveFormParts gathers the text and JSON parts into a map, writes the map with
 * Gson and removes those parts from the caller's list, so that list must be mutable.
 */
package com.cyroren.pz.api.base

import okio.Buffer
import com.google.gson.Gson
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.LinkedHashMap
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

private const val SECRET = "YOUR_HMAC_SECRET"
/**
 * Both the key and the message are encoded with this charset before hashing.
 */
private val CHARSET = Charset.forName("UTF-8")

/**
 * Writes the body into a memory buffer and decodes it with the content type's charset, or UTF-8 if
 * none is given; a write error is printed and whatever reached the buffer is returned.
 */
fun RequestBody.bodyToString(): String {
    val buffer = Buffer()
    try {
        this.writeTo(buffer)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    var charset = Charset.forName("UTF-8")
    val contentType = this.contentType()
    if (contentType != null) {
        charset = contentType.charset(charset)
    }
    return buffer.readString(charset!!)
}

/**
 * Names are quoted and values are appended as given: fields a=1 and b=2 give {"a":1,"b":2}, and an
 * empty form gives {}.
 */
fun FormBody.bodyToString(): String {
    val sb = StringBuilder("{")
    for (i in 0..(this.size - 1)) {
        sb.append("\"").append(this.name(i)).append("\":").append(this.value(i))
        if (i != (this.size - 1)) {
            sb.append(",")
        }
    }
    sb.append("}")
    return sb.toString()
}

/**
 * Query parameters get the same shape: ?x=5&y=7 gives {"x":5,"y":7}, and a parameter without a
 * value appears as null.
 */
fun HttpUrl.urlToJson(): String {
    val builder = StringBuilder("{")
    for (i in 0..(this.querySize - 1)) {
        builder.apply {
            append("\"").append(this@urlToJson.queryParameterName(i)).append("\":")
            append(this@urlToJson.queryParameterValue(i))
            if (i != (this@urlToJson.querySize - 1)) {
                append(",")
            }
        }
    }
    builder.append("}")
    return builder.toString()
}

/**
 * Returns the 32-byte HMAC-SHA256 of message under key as 64 uppercase hex characters; if the
 * algorithm is missing or the key is rejected, it prints the error and returns an empty string.
 */
private fun encrypt(key: String, message: String): String {
    var sha256_HMAC: Mac? = null
    try {
        sha256_HMAC = Mac.getInstance("HmacSHA256")
        val secretKeySpec = SecretKeySpec(key.toByteArray(CHARSET), "HmacSHA256")
        sha256_HMAC!!.init(secretKeySpec)
        return bytesToHexString(sha256_HMAC.doFinal(message.toByteArray(CHARSET))).uppercase(Locale.ROOT)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: InvalidKeyException) {
        e.printStackTrace()
    }
    return ""
}

private fun bytesToHexString(bytes: ByteArray): String {
    val hexString = StringBuilder()
    for (b in bytes) {
        // Masking maps a signed byte to 0..255, so -1 gives ff rather than ffffffff; 10 gives a,
        // which is padded to 0a so that every byte becomes two characters.
        val hex = Integer.toHexString(0xFF and b.toInt())
        if (hex.length == 1) {
            hexString.append('0')
        }
        hexString.append(hex)
    }
    return hexString.toString()
}

/**
 * Signs the receiver with SECRET through the HMAC above.
 */
fun String.encrypt(): String {
    return encrypt(SECRET, this)
}

/**
 * Returns the UTF-8 text of the first qualifying part named data, or an empty string when no such
 * part is found.
 */
fun List<MultipartBody.Part>.getDataPart(): String {
    var result = ""
    for (part in this) {
        val body = part.body
        val headers = part.headers
        var mediaType: MediaType? = body.contentType()
        // A part qualifies if it has no content type, a text type or a json subtype: text/plain
        // and application/json pass, but image/png does not.
        if (mediaType == null || "text"==mediaType.type||"json" == mediaType.subtype) {
            var contentDisposition = headers!!["Content-Disposition"] ?: break
            // For form-data; name="data", nameStart lands just past the six-character marker and
            // nameEnd on the closing quote, which gives the name data.
            val nameStart = contentDisposition.indexOf("name=\"", startIndex = 0, ignoreCase = false) + 6
            val nameEnd = contentDisposition.indexOf("\"", startIndex = nameStart, ignoreCase = false)

            val name = contentDisposition.substring(nameStart, nameEnd)

            if ("data" == name) {
                val buffer = Buffer()
                try {
                    body.writeTo(buffer)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                result = buffer.readUtf8()
                break
            }
        }
    }
    return result;
}

/**
 * Собирает текстовые и JSON-части multipart-запроса в MAP для подписи запроса.
 * Значения в кавычках сохраняются без кавычек, остальные разбираются как числа.
 * Обработанные части удаляются из переданного списка.
 *
 * @param parts                 части из POST-запроса
 *
 * @return MAP, где ключ — имя части, значение — её содержимое
 */
private fun getKeyValueMapFromPartsAndRemoveFormParts(parts: MutableList<MultipartBody.Part>): MutableMap<String, Any> {
    // Insertion order is kept, so Gson writes the keys in part order; a repeated name overwrites
    // the value but keeps its first position.
    val result: MutableMap<String, Any> = LinkedHashMap()
    // Parts are removed through the iterator, so the walk can go on after each removal.
    val partsIterator = parts.iterator()
    while (partsIterator.hasNext()) {
        val part = partsIterator.next()
        val body = part.body
        val headers = part.headers
        val mediaType: MediaType? = body.contentType()
        if (mediaType == null || "text"==mediaType.type||"json" == mediaType.subtype) {
            val contentDisposition = headers!!["Content-Disposition"] ?: break
            val nameStart = contentDisposition.indexOf("name=\"", startIndex = 0, ignoreCase = false) + 6
            val nameEnd = contentDisposition.indexOf("\"", startIndex = nameStart, ignoreCase = false)
            val name = contentDisposition.substring(nameStart, nameEnd)
            val buffer = Buffer()
            try {
                body.writeTo(buffer)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val data = buffer.readUtf8()
            // A quoted value loses its quotes; anything else must parse whole as a number in the
            // root locale or is left out.
            if (data.startsWith("\"") && data.endsWith("\"")) {
                result[name] = data.substring(1, data.length - 1)
            } else {
                try {
                    val pos = ParsePosition(0)
                    // For example, 42 yields a Long and 3.5 a Double, while 12ab stops at index 2
                    // of 4 and is dropped.
                    val number = NumberFormat.getInstance(Locale.ROOT).parse(data, pos)
                    if (number != null && pos.index == data.length) {
                        result[name] = number
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Every qualifying part is removed, even one whose value was dropped.
            partsIterator.remove()
        }
    }
    return result
}

/**
 * Parts id=5 and title="A" give {"id":5,"title":"A"}; when no part qualifies the result is an
 * empty string, not {}.
 */
fun MutableList<MultipartBody.Part>.partsToJsonAndRemoveFormParts(): String {
    val sb = StringBuilder()
    val map = getKeyValueMapFromPartsAndRemoveFormParts(this)
    if (map.isNotEmpty()) {
        val gson = Gson()
        val json = gson.toJson(map)
        sb.append(json)
    }
    return sb.toString()
}

private fun isNumeric(str: String): Boolean {
    val pos = ParsePosition(0)
    val formatter = NumberFormat.getInstance()
    formatter.parse(str, pos)
    return str.length == pos.index
}
