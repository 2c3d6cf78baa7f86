/*
 * Runs one background step chosen by id: id 0 submits the wrapped value through ApiCalls and
 * returns true, while any other id switches to the IO dispatcher with an AppCoroutine element
 * built from the store's account id and that value.
 */
package app.conversation

import app.api.ApiCalls
import app.async.AppCoroutine
import app.messages.ConversationStore
import app.model.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatBackgroundJob(
    private val id: Int,
    private val value: ApiResult
) {

    suspend fun run(): Any {
        // The return type is Any because the branches return true and Unit.
        if (id == 0) {
            val item = value.value

            ApiCalls.submit(item)

            return true
        }

        val data = value.value

        // Lazily create the shared store under a class lock.
        val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
            ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
        }

        withContext(
            Dispatchers.IO,
            AppCoroutine(17, null, store.accountId, data)
        )

        return Unit
    }
}
