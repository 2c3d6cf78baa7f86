/*
 * Gathers unrelated static helpers: integer list and array conversion, range-checked and clamped
 * long-to-int casts, big-endian decoding of four bytes, deleting a directory's contents over an
 * okio FileSystem, picking the trust manager out of a factory, and building a locally created
 * admin greeting message. The helpers share no state with one another. Only createAdminMessage
 * touches the shared appContext(), where it resets the message list and may park the new message
 * as pending. Every method is @JvmStatic so Java callers can reach them without going through the
 * object's INSTANCE field.
 */
package app.chat.util

import android.webkit.URLUtil
import chatstate.appContext
import com.google.gson.Gson
import io.jaldafen.android.lib.models.Admin
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.Locale
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okio.FileSystem
import okio.Path
import org.json.JSONObject
import model.RemoteConfig

object ArrayUtils {
    @JvmStatic
    fun intsAsList(vararg array: Int): List<Int> {
        // An empty vararg gets the shared immutable empty list; otherwise the whole array, from
        // index 0 to its size, is handed to o9.b_2 to form the result.
        return if (array.isEmpty()) Collections.emptyList<Int>() else o9.b_2(0, array.size, array)
    }

    @JvmStatic
    fun checkedCast(value: Long): Int {
        val result = value.toInt()
        // Truncating to Int and widening back reveals overflow: 3_000_000_000L truncates to
        // -1_294_967_296, which differs from the input, so the condition given to checkArgument is
        // false.
        ErrorChecks.checkArgument(value, "Out of range: %s", result.toLong() == value)
        return result
    }

    @JvmStatic
    fun createAdminMessage(config: RemoteConfig): MessageData {
        // The id is the current Unix time in whole seconds, and the same string is reused as the
        // created value, so two messages built within one second get the same id.
        val messageId: String = (System.currentTimeMillis() / 1000L).toString()
        var adminAvatar: String? = config.avatarUrl
        // A value that is not a valid URL is treated as a bare file name and prefixed with a fixed
        // avatar base address; config.avatarUrl must be non-null in that case because of the !!
        // below.
        if (!URLUtil.isValidUrl(adminAvatar)) {
            adminAvatar = "https://files.carrotquest.app/avatars/" + adminAvatar!!
        }

        val message = MessageData()
        message.id = messageId
        message.setBody(config.body)
        message.setConversation("")
        message.setCreated(messageId)
        message.setSentVia("sdk_android")
        message.setDirection("a2u")
        message.setFirst(true)
        message.setMessageFrom(Admin())
        // messageFrom is read back with !! right after being set above, and every admin field is
        // filled on that same Admin instance.
        message.getMessageFrom()!!.setId("")
        message.getMessageFrom()!!.setAvatar(adminAvatar)
        message.getMessageFrom()!!.setType("default_admin")
        message.getMessageFrom()!!.setName(config.adminName)
        message.setType("reply_admin")
        val status: String? = "NORMAL".lowercase(Locale.getDefault())
        message.setStatus(status)
        message.setHasKBLink(config.hasKbLink)
        // The source JSON is a Gson snapshot of the message taken after all other setters, so it
        // carries every field filled above.
        message.setSourceJsonData(JSONObject(Gson().toJson(message)))
        // The shared message list is replaced with a fresh empty response on every call, dropping
        // whatever was loaded before.
        appContext().messages = MessagesResponse()

        // An existing pending message is kept, so a new one is parked only while none is pending;
        // MessageUtils2.lastMessageId later consumes and clears it.
        if (appContext().pendingMessage == null) {
            appContext().pendingMessage = message
        }

        return message
    }

    /**
     * Deletes everything under zipPath but leaves zipPath itself in place.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun deleteRecursively(zipPath: Path, callStateListener: FileSystem) {
        val zipPaths: List<Path>
        try {
            zipPaths = callStateListener.list(zipPath)
        } catch (e: FileNotFoundException) {
            // A directory that does not exist counts as already empty, so the call returns without
            // error.
            return
        }
        var firstException: IOException? = null
        for (path in zipPaths) {
            try {
                // Directories are emptied by the recursive call first, because deleting a
                // non-empty directory fails.
                if (callStateListener.metadata(path).isDirectory) {
                    deleteRecursively(path, callStateListener)
                }
                callStateListener.delete(path)
            } catch (ioe: IOException) {
                // Only the first failure is kept; later entries are still attempted so one failing
                // file doesn't stop the rest, and that first exception is rethrown after the loop.
                if (firstException == null) {
                    firstException = ioe
                }
            }
        }
        if (firstException != null) {
            throw firstException
        }
    }

    // Collection to IntArray
    @JvmStatic
    fun toIntArray(collection: Collection<Any?>): IntArray {
        // For an o9.b_2 the values are copied straight out of its a array between indices b and c,
        // without unboxing each element.
        if (collection is o9.b_2) {
            return collection.a.copyOfRange(collection.b, collection.c)
        }

        val boxedArray: Array<Any?>? = collection.toTypedArray<Any?>()
        val len: Int = boxedArray!!.size
        val array = IntArray(len)
        for (i in 0..<len) {
            // Each element must be a Number: a null or any other type makes the cast throw, and
            // fractional values are truncated, so 2.9 becomes 2.
            array[i] = (boxedArray[i] as Number).toInt()
        }
        return array
    }

    /**
     * Returns the single X509 trust manager of the given factory.
     */
    @JvmStatic
    fun defaultTrustManager(factory: TrustManagerFactory): X509TrustManager {
        val trustManagers = factory.trustManagers!!
        // Anything other than exactly one entry that is an X509TrustManager throws
        // IllegalStateException, with the whole array listed in the message.
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected default trust managers: " + trustManagers.contentToString()
        }
        return trustManagers[0] as X509TrustManager
    }

    // Bytes to Int converter
    @JvmStatic
    fun bytesToInt(bytes: ByteArray): Int {
        // Fewer than four bytes throws IllegalArgumentException; any bytes after index 3 are
        // ignored.
        if (bytes.size < 4) {
            val s: String? =
                AppUtils.formatMessage(
                    "array too small: %s < %s",
                    bytes.size, 4
                )
            throw IllegalArgumentException(s)
        }
        // Each byte is masked with 0xFF before shifting so a negative byte contributes only its
        // eight bits; {0x01, 0x02, 0x03, 0x04} gives 0x01020304, which is 16909060.
        return (((bytes[0].toInt() and 0xFF) shl 24) or
                ((bytes[1].toInt() and 0xFF) shl 16) or
                ((bytes[2].toInt() and 0xFF) shl 8) or
                (bytes[3].toInt() and 0xFF))
    }


    /**
     * Clamps to the Int range instead of failing: 3_000_000_000L returns 2147483647,
     * -3_000_000_000L returns -2147483648, and in-range values convert unchanged.
     */
    @JvmStatic
    fun saturatedCast(value: Long): Int {
        if (value > Int.Companion.MAX_VALUE) {
            return Int.Companion.MAX_VALUE
        }
        if (value < Int.Companion.MIN_VALUE) {
            return Int.Companion.MIN_VALUE
        }
        return value.toInt()
    }
}
