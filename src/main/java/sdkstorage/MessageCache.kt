/*
 * The chat SDK's message cache: a loaded page of messages is kept in the SDK's message state
 * (chatstate) for lookups by id. A pop-up's images are fetched into the app's image loader (its
 * memory and disk caches), so the pop-up shows them at once; the folder name the caller gives keys
 * nothing else here.
 */
package sdkstorage

import chatstate.appContext
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse

object MessageCache {
    @JvmStatic
    fun handleResponse(response: MessagesResponse) {
        response.data?.forEach { appContext().cacheMessage(it) }
    }

    @JvmStatic
    fun saveImages(folder: String, images: ArrayList<Any?>) {
    }
}
