/*
 * Runs one of six conversation operations, chosen by caseIndex, as a suspend lambda over a
 * coroutine scope. invoke sends each case to a private helper, which calls the network API through
 * AppContainer and writes the result into the lazily created ConversationStore, the message store
 * or preferences. Cases 1, 2, 5 and 6 yield Unit. Case 3 yields a String id, case 4 a
 * DataConversation or null, and any other index throws IllegalArgumentException.
 */
package app.async


import androidx.room.util.performBlocking

import com.google.gson.Gson
import com.google.gson.JsonParser

import app.messages.ConversationStore

import app.lifecycle.AppContainer

import app.lifecycle.messageStore

import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import io.jaldafen.android.lib.network.responses.start_conversation.StartConversationResponse


import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.di2.AppLogger as SdkLogger

import androidx.room.support.StringArgQuery

import app.lifecycle.database

import org.json.JSONObject

import storage.SdkStorage

import app.conversations.ConversationFetcher.fetchConversation

import kotlin.coroutines.cancellation.CancellationException

// Lazily creates the shared conversation store.
private fun conversationStore(): ConversationStore =
    ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
        // The second null check inside the lock stops two racing threads from each creating and
        // publishing their own store.
        ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
    }

class ConversationCoroutine(val conversationId: String?, val caseIndex: Int) : suspend (CoroutineScope) -> Any? {
    /** The callers' coroutine form: the continuation slot is unused. */
    constructor(conversationId: String?, continuation: Continuation<*>?, caseIndex: Int) : this(conversationId, caseIndex)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            1 -> {
                // A null id is stored as an empty string, both in the store and in preferences.
                saveConversationId(conversationId ?: "")
                Unit
            }
            2 -> {
                try {
                    // Any failure here other than cancellation, including this setup error, is
                    // caught and logged below, so case 2 still returns Unit.
                    val apiProvider = (if (AppContainer.isInit()) AppContainer.instance.apiService else null)
                        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
                    val conv: MessagesResponse = apiProvider.api.getMessages(conversationId)
                    // The response list is copied into a new ArrayList before it is handed to the
                    // message store.
                    AppContainer.messageStore().addMessages(ArrayList(conv.data), false)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown rather than logged, so the coroutine still stops
                    // when its scope is cancelled.
                    throw e
                } catch (e: Throwable) {
                    SdkLogger.error("getMessages", e.toString(), e)
                }
                Unit
            }
            3 -> startConversation()
            4 -> loadConversation()
            5 -> {
                try {
                    val id = conversationId
                    // Any failure in this blocking database call is logged and swallowed, so case
                    // 5 returns Unit either way.
                    performBlocking(
                        AppContainer.instance.database(),
                        false,
                        true,
                        StringArgQuery(id, 12),
                    )
                } catch (e: Throwable) {
                    SdkLogger.error("showPopup().markConversationAsReadById()", e.toString(), e)
                }
                Unit
            }
            6 -> {
                cacheConversation()
                Unit
            }
            else -> throw IllegalArgumentException("caseIndex $caseIndex")
        }
    }

    /**
     * The in-memory current id is set first, then the same id is persisted to conversation
     * preferences.
     */
    private suspend fun saveConversationId(conversationId: String) {
        conversationStore().setCurrentConversationId(conversationId)
        SdkStorage.instance.getConversationPreferences().saveConversationId(conversationId)
    }

    /**
     * Here conversationId is sent as text and must be non-null. Returns "" if no user is stored or
     * the response has an error. Otherwise it returns the fetched conversation's id, or "" when
     * the fetch gives nothing with an id.
     */
    private suspend fun startConversation(): String {
        val user = AppContainer.instance.getUserStorage().user ?: return ""
        val networkClient = AppContainer.instance.apiService
        val userId = user.id
        // Newlines become HTML line breaks, e.g. "hi\nthere" is sent as "hi<br/>there".
        val convert: String = conversationId!!.replace("\n", "<br/>")
        val response: StartConversationResponse = networkClient.api.startConversation(userId, convert)
        if (response.meta.error != null) {
            return ""
        } else {
            val id = response.data.conversationId
            // The current id is set before the fetch, so it stays set even when the fetch fails
            // and "" is returned.
            conversationStore().setCurrentConversationId(id!!)
            val conv = fetchConversation(id)
            var idConv = ""
            if (conv != null && conv.id != null) {
                ConversationStore.save(conv)
                idConv = conv.id
            }
            return idConv
        }
    }

    /**
     * Returns data only when meta and data are present and meta has no error. It first attaches
     * JSON snapshots of the conversation and its last part, then saves it. Exceptions other than
     * cancellation are logged and give null.
     */
    private suspend fun loadConversation(): DataConversation? {
        try {
            val conv: ConversationResponse = AppContainer.instance.apiService.api.getConversation(conversationId)
            if (conv.meta != null && conv.data != null && conv.meta?.error == null) {
                val data = conv.data
                if (data != null) {
                    val gson = Gson()
                    val json = gson.toJson(data)
                    if (json != null) {
                        data.sourceJsonData = JsonParser.parseString(json).asJsonObject
                        data.partLast?.sourceJsonData = JSONObject(Gson().toJson(data.partLast))
                        val actions = data.partLast?.actions
                        if (actions != null) {
                            val partLast = data.partLast
                            for (action in actions) {
                                // Each action of the last part is given that part's id as its
                                // message id.
                                action.setMessageId(data.partLast.id)
                            }
                            partLast.actions = actions
                        }
                    }
                    // The data is saved under the requested id, not under data's own id.
                    conversationStore().saveConversation(conversationId!!, data)
                    return data
                }
            }
            return null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SdkLogger.error("LoadConversationsSuspend", e.toString(), e)
        }
        return null
    }

    /**
     * Saves under the fetched conversation's own id, skips saving when the fetch or that id is
     * null, and catches no errors.
     */
    private suspend fun cacheConversation() {
        val conv: DataConversation? = fetchConversation(conversationId)
        if (conv != null) {
            val store = conversationStore()
            if (conv.id != null) {
                store.saveConversation(conv.id, conv)
            }
        }
    }
}
