/*
 * The chat SDK's message cache: a loaded page of messages is kept in the SDK's message state
 * (chatstate) for lookups by id. A pop-up's images are fetched into the app's image loader (its
 * memory and disk caches), so the pop-up shows them at once; the folder (the base URL the caller
 * resolved relative image paths against) is not needed again.
 */
package sdkstorage

import app.lifecycle.AppContainer
import chatstate.appContext
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse

object MessageCache {
    @JvmStatic
    fun handleResponse(response: MessagesResponse) {
        response.data?.forEach { appContext().cacheMessage(it) }
    }

    /** Fetches the pop-up's image URLs (absolute, resolved against [folder] by the caller). */
    @JvmStatic
    fun saveImages(folder: String, images: ArrayList<Any?>) {
        val cache = AppContainer.instance.component.cache
        for (url in images) {
            if (url is String) cache.preload(url)
        }
    }
}
