package app.stories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.ui.stories.StoriesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow into the activity's first subscriber while the activity is at least started
fun StoriesStateCollector(
  flow: Flow<Any?>,
  activity: StoriesActivity,
  host: StoriesActivity
): suspend CoroutineScope.() -> Unit = {
  val lifecycleFlow = flow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
  lifecycleFlow.collect(ClientSubscriber(host, 0))
}
