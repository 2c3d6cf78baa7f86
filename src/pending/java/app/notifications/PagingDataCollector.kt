/*
 * Collects paging data while the view lifecycle is at least STARTED. Each page goes to
 * NotificationsCollector kind 0, which submits it to the fragment's paging adapter; a null page is
 * submitted as empty data.
 */
package app.notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class PagingDataCollector(private val flow: Flow<Any?>,
                          private val viewLifecycleOwner: LifecycleOwner,
                          private val fragment: NotificationsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(
            viewLifecycleOwner
                .lifecycle, Lifecycle.State.STARTED
        )
            .collect(NotificationsCollector(fragment, 0))
    }
}
