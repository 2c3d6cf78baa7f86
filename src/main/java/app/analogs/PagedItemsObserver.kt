package app.analogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * While the view is started, each page of analogues the view model builds goes to the screen's
 * item list (PagingDataCollector kind 0; a null value clears the list).
 */
class PagedItemsObserver(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    continuation: Continuation<*>?,
    private val fragment: AnalogsFragment,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(PagingDataCollector(fragment, 0) as FlowCollector<Any?>)
        }
    }
}
