package app.payment

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The SDK's manager of its payment lock; ContextBootstrap initializes it before the token store starts. */
object PaymentLockManager

/**
 * The token store's start-up on a context (ContextBootstrap launches it): the secure-token store is
 * read once, so it is open before the SDK's first request needs it.
 */
class ItemDialogHandler(
    private val context: Context,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.encryptedDataStore.data.first()
    }
}
