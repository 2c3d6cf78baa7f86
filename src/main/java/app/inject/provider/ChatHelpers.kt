/*
 * Collects helpers that share no state apart from the message pager. parseErrorBody reads a
 * response body into an SPayErrorDto with Gson. throwIfNull turns a null into a
 * NullPointerException with the given message. isHuaweiDevice checks the build's maker and brand.
 * loadMessagesPage reads the page token in AppContainer.messageStore() and writes back the token
 * for the next call, so overlapping calls would send the same token.
 */
package app.inject.provider

import android.os.Build
import android.text.TextUtils

import app.lifecycle.AppContainer
import app.lifecycle.messageStore
import app.network.ApiProvider

import com.google.gson.Gson

import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessageData

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import spay.sdk.data.dto.response.SPayErrorDto

object ChatHelpers {

    fun parseErrorBody(body: ResponseBody?): SPayErrorDto? {

        // A null body returns null before Gson runs.
        val response = Gson().fromJson(body?.charStream() ?: return null, SPayErrorDto::class.java)

        return response
    }

    fun throwIfNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    fun isHuaweiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase()
        // The manufacturer is lowercased with the invariant locale and the brand with the default
        // one; a match in either gives true.
        val brand = Build.BRAND.lowercase(Locale.getDefault())

        return manufacturer.contains("huawei") || brand.contains("huawei")
    }

    suspend fun loadMessagesPage(conversation: DataConversation): List<MessageData> {
        // A conversation without an id gets an empty list and no request.
        val conversationId = conversation.id ?: return ArrayList()
        val nextPageToken = AppContainer.messageStore().pageToken

        // A null or empty token means there are no more pages.
        if (TextUtils.isEmpty(nextPageToken)) {
            return ArrayList()
        }

        val response = ApiProvider.getInstance().api.loadMessages(conversationId, nextPageToken)
        val meta = response.meta ?: throw Exception("Error load conversation by pagination: null meta")

        if (meta.error != null) {
            throw Exception("Error load conversation by pagination: ${meta.error}")
        }
        // A null data field clears the token, so the next call stops at the empty-token check.
        val messages = response.data ?: run {
            AppContainer.messageStore().pageToken = ""
            return ArrayList()
        }

        // A null nextAfter also clears the token; a value such as "abc" is what the next call
        // sends.
        AppContainer.messageStore().pageToken = meta.nextAfter ?: ""
        return withContext(Dispatchers.IO) {
            if (messages.isEmpty()) emptyList() else messages
        }
    }

}
