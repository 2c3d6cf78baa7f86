/*
 * Resolves the app's light or dark theme, decodes a layered Base64 string, checks tokens for
 * letters or non-ASCII characters and writes log lines. resolveTheme reads the stored mode from
 * AppContainer; for the web mode it checks RegionManager's settings, and for the device mode it
 * checks the context's night flag. isDarkTheme is built on resolveTheme. The debug and error
 * helpers pass tags through tagFor and log only when Log.isLoggable allows.
 */
package app.support

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.Base64
import android.util.Log
import app.lifecycle.AppContainer
import app.lifecycle.ThemeMode
import app.messages.RegionManager
import kotlin.enums.EnumEntries

internal object AppUtils {
    fun isDarkTheme(context: Context?): Boolean = resolveTheme(context) == ThemeMode.DARK

    fun resolveTheme(context: Context?): ThemeMode {
        // If no theme is stored, the result is LIGHT.
        val theme: ThemeMode = AppContainer.theme ?: return ThemeMode.LIGHT

        if (theme != ThemeMode.LIGHT) {
            if (theme == ThemeMode.DARK) return ThemeMode.DARK

            if (theme == ThemeMode.FROM_WEB) {
                // The result is DARK only when themeName equals "dark". Null settings or any other
                // name fall through to LIGHT.
                val regionSettings = RegionManager.lock.get().settings

                val isDark = regionSettings?.themeName == "dark"
                if (isDark) return ThemeMode.DARK
            } else if (theme == ThemeMode.FROM_DEVICE) {
                // If the context is null in device mode, the result is LIGHT.
                if (context != null) {
                    val current: Int =
                        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    val isDark = current == Configuration.UI_MODE_NIGHT_YES
                    if (isDark) return ThemeMode.DARK
                }
            }
        }
        return ThemeMode.LIGHT
    }

    fun decodeString(base64: String): String {
        // Any exception, such as invalid Base64 or fewer than four decoded bytes (copyOfRange
        // rejects an end below its start), returns an empty string.
        return runCatching {
            val decoded: ByteArray = Base64.decode(base64, Base64.DEFAULT)
            // Drop two bytes at each end, then reverse the remaining bytes
            val reversed: ByteArray = decoded.copyOfRange(2, decoded.size - 2).reversedArray()
            val xorKey = "MAX".toByteArray(Charsets.UTF_8)
            val deobfuscated: ByteArray =
                ByteArray(reversed.size).let { result ->
                    for (i in result.indices) {
                        // The key bytes are used in a cycle. For example, index 4 uses key byte 4
                        // % 3 = 1.
                        result[i] = (reversed[i].toInt() xor xorKey[i % xorKey.size].toInt()).toByte()
                    }
                    // The XOR output is Base64 text. It is decoded a second time and then read as
                    // UTF-8.
                    Base64.decode(result, Base64.DEFAULT)
                }

            val publicKey = String(deobfuscated, Charsets.UTF_8)
            publicKey
        }.getOrDefault("")
    }

    /**
     * ASCII letters also count, so "abc" gives true. An empty token gives false.
     */
    fun hasNonAsciiOrLetter(token: String): Boolean = token.any { char ->
        char.code >= 128 || char.isLetter()
    }

    fun logSecurityError(tag: String, message: String?) {
        Log.e("SecurityComp10300302: $tag", message)
    }

    fun logSecurityInfo(tag: String, message: String?) {
        Log.i("SecurityComp10300302: $tag", message)
    }

    fun logDebugFormatted(arg: Any?, tag: String, pattern: String) {
        val logTag: String = tagFor(tag)
        // The guard skips String.format when the level is disabled.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(pattern, arg))
        }
    }

    fun logErrorIfLoggable(tag: String, message: String?, throwable: Exception) {
        val logTag: String = tagFor(tag)
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, throwable)
        }
    }

    // Tags are limited to 23 characters before API 26
    fun tagFor(rawTag: String): String {
        // The prefix takes 9 characters, so before API 26 only the first 14 characters of rawTag
        // remain. For example, "NetworkComponentX" becomes "TRuntime.NetworkCompone".
        var tag = "TRuntime.$rawTag"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (tag.length > 23) {
                tag = tag.substring(0, 23)
            }
        }
        return tag
    }

    /**
     * The suppressions allow a call to the standard library's non-public enumEntries overload,
     * which wraps the given array.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun <E : Enum<E>> createEnumEntries(entries: Array<E>): EnumEntries<E> {
        return kotlin.enums.enumEntries(entries)
    }
}
