package startup

import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the Carrot quest support chat SDK's start-up step that takes the user id its connect
 * answer gives (R8 lambda UserIdTask(id, null, 21), run on the IO dispatcher by ResumableTask case
 * 21). The stand-in SDK keeps no user, so the id goes nowhere.
 */
class UserIdTask(private val id: String?, private val continuation: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
