package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.cart.StateCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The block the SDK's screens launch in their lifecycle scope: each time [owner] reaches [state] it
 * collects [flow] into the screen collector that [kind] picks, which works on [receiver]. Kind 1 is
 * the sandbox bank screen's auth data (StateCollector kind 19 starts the payment screen with it),
 * kind 20 the loading screen's local session id; the collectors of the other kinds the SDK's screens name are declared nowhere, and those kinds throw.
 */
class LifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    completion: Continuation<*>?,
    private val receiver: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            when (kind) {
                1 -> flow.collect(StateCollector(receiver as FakeBankFragment, 19))
                // The loading screen's local session id, shown as it comes.
                20 -> flow.collect { id ->
                    ((receiver as LoadingFragment).binding ?: throw MissingBindingException).localSessionView.text = id as CharSequence?
                }
                else -> throw IllegalArgumentException("kind $kind")
            }
        }
    }
}
