package app.home

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The menu's block over the feedback row's clicks, launched in the view lifecycle scope: while the
 * view is at least STARTED each click opens the feedback screen, or the sign-in for a guest
 * (MenuFlowCollector, HomeFlowReceiver kind 3).
 */
class SharedFlowCollector(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val completion: Continuation<*>?,
    private val fragment: MenuFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MenuFlowCollector(flow, owner, fragment).start()
    }
}
