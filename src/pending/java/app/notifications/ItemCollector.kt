/*
 * Collects loaded items while the fragment's own lifecycle, not its view lifecycle, is at least
 * STARTED. Each item goes to NotificationsCollector kind 2, which opens the item's details.
 */
package app.notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ItemCollector(private val flow: Flow<Item?>,
                    private val viewLifecycleOwner: NotificationsFragment,
                    private val fragment: NotificationsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(
            viewLifecycleOwner
                .lifecycle, Lifecycle.State.STARTED
        )
            .collect(NotificationsCollector(fragment, 2))
    }
}
