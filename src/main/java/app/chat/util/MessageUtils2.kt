/*
 * Groups static helpers for the chat data flow plus some byte and collection utilities.
 * applyMessage records a new last message on a conversation and saves it into a lazily created
 * shared ConversationStore. fetchMessage loads one message on the IO dispatcher and caches it in
 * appContext(), and lastMessageId hands over and clears the pending message that
 * ArrayUtils.createAdminMessage parks there. applySettingsToJson rewrites an app settings JSON
 * with the device language and current theme. readBigEndianInt and writeBigEndianInt are inverses
 * over four bytes at an offset, and the unmodifiable helpers return read-only copies shaped by
 * their input size.
 */
package app.chat.util

import android.content.Context
import chatstate.appContext
import com.google.gson.JsonObject
import app.messages.ConversationStore
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessageData
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.presenter.ConversationCoroutine
import app.lifecycle.ThemeMode
import app.support.AppUtils.resolveTheme as themeMode

object MessageUtils2 {
    @JvmStatic
    fun applyMessage(id: String, message: MessageData, conv: DataConversation) {
        conv.message = message
        conv.setPartLast(message)
        // partsCount must already be set, since the !! throws on null; the count grows by one for
        // each applied message.
        conv.partsCount = conv.partsCount!!.toInt() + 1

        // Lazily create the shared store with double-checked locking
        var store = ConversationStore.instance
        // The second read inside the lock stops two threads that both saw null from each creating
        // and publishing their own store.
        if (store == null) {
            synchronized(ConversationStore::class.java) {
                store = ConversationStore.instance
                if (store == null) {
                    store = ConversationStore()
                    ConversationStore.instance = store
                }
            }
        }
        store!!.saveConversation(id, conv)
    }

    @JvmStatic
    suspend fun fetchMessage(chatId: String?, id: String?): MessageData? {
        // The lookup runs on the IO dispatcher; id and chatId are passed to ConversationCoroutine
        // in that order, the reverse of this method's parameter order.
        val result: MessageData? =
            withContext(Dispatchers.IO, ConversationCoroutine(id, chatId, false, null, 1))

        // The result is handed to cacheMessage even when it is null.
        appContext().cacheMessage(result)

        return result
    }

    // Reads a big-endian int starting at offset i
    @JvmStatic
    fun readBigEndianInt(i: Int, bytes: ByteArray): Int {
        // Only the top byte is left unmasked because its sign extension is shifted out by 24:
        // {0x80, 0, 0, 1} read at 0 gives 0x80000001, which is -2147483647; i + 3 must lie inside
        // the array.
        return (bytes[i].toInt() shl 24) or
                ((bytes[i + 1].toInt() and 255) shl 16) or
                ((bytes[i + 2].toInt() and 255) shl 8) or
                ((bytes[i + 3].toInt() and 255))
    }

    @JvmStatic
    fun applySettingsToJson(jsonObject: JsonObject, context: Context) {
        // The app object is only edited when both app and settings exist; a missing key leaves
        // that part of the JSON untouched.
        if (jsonObject.has("app")) {
            val appObject = jsonObject.getAsJsonObject("app")
            if (appObject.has("settings")) {
                val settingsObject =
                    appObject.getAsJsonObject("settings")
                if (settingsObject.has("locale")) {
                    settingsObject.remove("locale")
                }
                // Only English and Russian pass through; any other device language, such as "de",
                // is written as "en".
                var currentLanguage: String = Locale.getDefault().language
                if (currentLanguage != "en" && currentLanguage != "ru") {
                    currentLanguage = "en"
                }
                if (settingsObject.has("messenger_theme")) {
                    settingsObject.remove("messenger_theme")
                }
                // The theme is "dark" only when resolveTheme returns ThemeMode.DARK, and "light"
                // for every other mode.
                settingsObject.addProperty(
                    "messenger_theme",
                    if (themeMode(context) === ThemeMode.DARK) "dark" else "light"
                )
                settingsObject.addProperty("locale", currentLanguage)
                // settingsObject is the same instance already edited in place, so removing and
                // re-adding it moves the key to the end of the key order without changing content;
                // the same holds for app below.
                appObject.remove("settings")
                appObject.add("settings", settingsObject)
            }
            jsonObject.remove("app")
            jsonObject.add("app", appObject)
        }
        if (jsonObject.has("knowledge_base_domain")) {
            val asString: String? = jsonObject.get("knowledge_base_domain").asString
            // Domains without a scheme become protocol-relative
            val domain: String? =
                if (asString != null &&
                    !asString.startsWith("http://", false) &&
                    !asString.startsWith("https://", false)
                ) {
                    "//$asString"
                } else {
                    asString
                }
            // For example "example.com" is stored as "//example.com"; the scheme check is
            // case-sensitive.
            jsonObject.remove("knowledge_base_domain")
            jsonObject.addProperty("knowledge_base_domain", domain)
        }
    }

    /**
     * Reading this property has side effects: a pending message is passed to handleMessage and
     * cleared, so a second read returns "" until a new one is parked.
     */
    @JvmStatic
    val lastMessageId: String
        get() {
            val pendingMessage: MessageData? = appContext().pendingMessage
            if (pendingMessage == null) {
                return ""
            }
            // A pending message with a null id is still handled and cleared but yields "".
            val messageStr = pendingMessage.id ?: ""
            appContext().handleMessage(pendingMessage)
            appContext().pendingMessage = null
            return messageStr
        }

    // Byte helper
    @JvmStatic
    fun writeBigEndianInt(i: Int, value: Int, bytes: ByteArray) {
        // Writes value big-endian at i..i+3, the inverse of readBigEndianInt; toByte keeps the low
        // eight bits of each shift, so 0x01020304 becomes 01 02 03 04.
        bytes[i] = (value ushr 24).toByte()
        bytes[i + 1] = (value ushr 16).toByte()
        bytes[i + 2] = (value ushr 8).toByte()
        bytes[i + 3] = value.toByte()
    }

    // Collection helpers
    @JvmStatic
    fun <T> unmodifiableList(list: List<T>): List<T> {
        // Lists of two or more are copied before wrapping, so later changes to the source don't
        // show through; one element goes into a singleton list and none gives the shared empty
        // list.
        return when (list.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(
                list.first()
            )

            else -> Collections.unmodifiableList(ArrayList(list))
        }
    }

    @JvmStatic
    fun <K, V> unmodifiableMap(map: Map<K, V>): Map<K, V> {
        // Larger maps are copied into a LinkedHashMap, keeping the source's iteration order,
        // before wrapping; a single entry becomes a one-entry read-only map and an empty map the
        // shared empty one.
        return when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry: Map.Entry<K, V> = map.entries.first()
                mapOf(entry.key to entry.value)
            }

            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }
    }
}
