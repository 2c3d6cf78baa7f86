package app.messages

import app.stories.StoryViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8's merged background block, by kind; StoryFragment launches kind 3 (its only caller) in the
 * story view model's scope each time a story is shown: the story is reported viewed to the server
 * (ApiService.setViewed, POST /v2/stories/view) with the device token the stories were fetched
 * with. A failed report is dropped; cancellation propagates.
 */
class BackgroundTask(
    private val kind: Int,
    private val argument: Any?,
    private val target: Any?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val repository = (target as StoryViewModel).storiesRepository
                try { repository.apiService.setViewed(argument as Long, repository.identifyUtils.deviceId()) }
                catch (e: CancellationException) { throw e }
                catch (e: Exception) { }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
