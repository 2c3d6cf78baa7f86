/*
 * Supplies a DataViewModel's load block, with kind selecting the work. Kind 0 fetches a default
 * config and, if one exists, runs ChatBackgroundJob with id 1, so that job takes its non-zero
 * path, under a 15-second limit while logging any exception. Any other kind collects the shared
 * store's conversations into a ResourceCollector for the view model.
 */
package app.conversation

import app.checkout.ResourceCollector
import app.chat.util.MessagingUtils
import app.di2.AppLogger
import app.messages.ConversationStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/** The list's load block, launched by app.ui.conversation.LoadOnceAction as (vm, null, 0). */
internal class ListViewModelLoadJob(
    private val vm: DataViewModel,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        if (kind == 0) {
            try {
                val item = MessagingUtils.fetchDefaultConfig()

                if (item != null) {
                    // Running past 15000 ms throws a timeout cancellation exception, which the
                    // catch below logs like any other failure.
                    withTimeout(15000L) {
                        ChatBackgroundJob(1, item).run()
                    }
                }

            } catch (e: Exception) {
                AppLogger.error(
                    "ListViewModel",
                    e.toString(),
                    e
                )
            } finally {
                // The flag is cleared after success, failure or a null config alike.
                vm.isLoading = false
            }

            return Unit
        }

        // Lazily create the shared store under a class lock.
        val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
            ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
        }

        // Collecting a state flow never completes.
        store.conversations
            .collect(
                ResourceCollector(vm, 11)
            )
    }
}
