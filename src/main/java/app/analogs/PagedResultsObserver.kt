package app.analogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the list's meta while the view is started, so the view model keeps it current for the
 * sort and filter buttons; the values themselves are read there, not here.
 */
class PagedResultsObserver(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { }
        }
    }
}
