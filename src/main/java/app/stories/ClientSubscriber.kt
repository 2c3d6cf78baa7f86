package app.stories

import com.cyroren.pz.ui.stories.StoriesActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stories screen's collectors of its view model's flows: [kind] 0 takes the state, which the
 * screen shows nothing for; any other kind takes an effect, and every effect closes the screen.
 */
class ClientSubscriber(private val activity: StoriesActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> Unit
            else -> activity.finish()
        }
    }
}
