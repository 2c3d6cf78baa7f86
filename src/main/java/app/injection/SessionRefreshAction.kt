package app.injection

import app.data2.SessionRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block LazyDispatcher's logout action (kind 1) launches on its IO scope: kind 0 logs
 * the session out.
 */
class SessionRefreshAction(
    private val target: Any,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (target as SessionRepository).logout()
    }
}
