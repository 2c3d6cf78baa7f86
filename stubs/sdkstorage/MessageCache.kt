/*
 * Stand-in for the Carrot quest chat SDK's message cache (the SDK is not served here; see
 * app/lifecycle/AppContainer.kt). A loaded page of messages is kept in the SDK's message state
 * (chatstate) for lookups by id. The SDK would also save a pop-up's images into its file cache;
 * the stand-in keeps no file cache, so the images load from their URLs when shown.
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
