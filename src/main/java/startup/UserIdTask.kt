package startup

import kotlinx.coroutines.CoroutineScope

/**
 * The chat SDK's start-up step that takes the user id its connect answer gives (R8 lambda
 * UserIdTask(id, null, 21), run on the IO dispatcher by ResumableTask case 21). No file launches
 * that case or shows what the step does with the id (the connect itself saves the user it brings),
 * so the step does nothing further.
 */
class UserIdTask(private val id: String?, private val continuation: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
