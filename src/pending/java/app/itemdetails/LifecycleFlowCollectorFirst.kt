/*
 * Builds a coroutine block that collects the flow only while the owner's lifecycle is at least
 * STARTED, stopping below it and restarting on return, and hands each value to an
 * ItemDetailsCollector built with 0.
 */
package app.itemdetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal fun collectFirstFlow(
    flow: Flow<Any?>,
    lifecycleOwner: LifecycleOwner,
    fragment: ItemDetailsFragment,
): suspend CoroutineScope.() -> Unit = {
    flow.flowWithLifecycle(
        lifecycleOwner.lifecycle,
        Lifecycle.State.STARTED,
    ).collect(ItemDetailsCollector(fragment, 0))
}
